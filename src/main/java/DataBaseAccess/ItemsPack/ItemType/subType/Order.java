package DataBaseAccess.ItemsPack.ItemType.subType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Associe a chaque String sa position dans la liste donnee et compare deux
 * String selon ces positions, dans l'ordre inverse (la String placee le plus
 * loin dans la liste passe en premier).
 */
public class Order implements Comparator<String> {

	HashMap<String, Integer> order;

	/**
	 * A value that appears twice in the list keeps its last position.
	 */
	public Order(ArrayList<String> values) {
		order = new HashMap<String, Integer>();

		for (int i = 0; i < values.size(); i++) {
			order.put(values.get(i), i);
		}
	}

	/**
	 * Both strings must be in the list, otherwise unboxing a null position throws.
	 */
	public int compare(String o1, String o2) {
		return order.get(o2) - order.get(o1);
	}

}
