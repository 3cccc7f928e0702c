package ObroZo;

import java.io.Serializable;

/**
 * Uses to store the two elements of a link.
 * 
 * @param <T> Class of the two components of the list.
 */
public class LinkElements<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	T eltFrom;
	T eltTo;
	
	/**
	 * Default Constructor
	 * @param eltFrom first component of the list.
	 * @param eltTo    second component of the list.
	 */
	public LinkElements(T eltFrom, T eltTo) {
		this.eltFrom = eltFrom;
		this.eltTo = eltTo;
	}
		
	/** @return the first component of the list. */
	public T getEltFrom() {
		return eltFrom;
	}
	
	/** @return The second component of the list. */
	public T getEltTo() {
		return eltTo;
	}
	
	/**
	 * Defines equality by comparing the string forms of the components fixed at the construction of the list.
	 * The order of the components matters.
	 */
	@Override 
	public boolean equals(Object obj) {
		// A non-LinkElements argument, null, or a null element throws inside the try and yields
		// false. Order matters, so [a, b] does not equal [b, a].
		try {
			@SuppressWarnings("unchecked")
			LinkElements<T> elt = (LinkElements<T>) obj;
			if(this.eltFrom.toString().equals(elt.eltFrom.toString()) && this.eltTo.toString().equals(elt.eltTo.toString())) return true;
			else return false;
		} catch (Exception e) {
			return false;
		}
	}

	@Override public int hashCode() {
		int hash = 7;
		// Built from the string forms, as equals compares them. Null elements contribute 0.
		// Example: string hashes h1, h2 give 47*(47*7 + h1) + h2.
		hash = 47 * hash + (this.eltFrom != null ? this.eltFrom.toString().hashCode() : 0);
		hash = 47 * hash + (this.eltTo != null ? this.eltTo.toString().hashCode() : 0);
		return hash;
	}

	@Override public String toString() {
		return "[" + eltFrom + ", " + eltTo + "]";
	}
}
