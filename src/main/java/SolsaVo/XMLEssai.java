/*
 * Declares an empty public class with no members.
 */
package SolsaVo;

public class XMLEssai {
}
