/*
 * Static transition durations: one for item changes, and zero for instant ones.
 */
package configClasses;

public class Transitions {
	
	public static final int ItemChangeTransitionDuration = 1000;
	public static final int InstantTransitionDuration = 0;
	
}
