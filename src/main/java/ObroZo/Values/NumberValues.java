/*
 * Contract shared by numeric item and link values: scale them onto the display attributes, then
 * check them against those attributes' ranges.
 */
package ObroZo.Values;

import GUI.components.Associations;

public interface NumberValues {

	public abstract NumberValues setScaledValues(Associations associations)
			throws Exception;

	public abstract boolean areValuesInRange(Associations associations)
			throws Exception;

}
