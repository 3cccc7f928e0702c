/*
 * Common view over a category: getVariables returns its variable list.
 */
package DataBaseAccess.CategoriesPack.subCategories;

import java.util.ArrayList;

/**
 * representation d'une categorie
 */
public interface Category {
 abstract ArrayList getVariables();
}
