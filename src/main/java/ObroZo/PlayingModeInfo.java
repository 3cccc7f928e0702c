package ObroZo;

import ObroZo.Range.RangeNumber;

import java.util.TreeSet;

/**
 * Uses to store and manage information about Time steps.
 */
public class PlayingModeInfo {

	public static final int NbTimeDisplayedDefault = 50;
	public static final int PlayingDurationDefault = 30000;
	/** The current time step displayed. */
	public double time;
	private double stepDuration;
	private int NbTimeStepsDisplayed;
	private double initSpeed;
	private double userSpeed=1;
	
	private RangeNumber<Double> currentTimeRange;
	private int NbTimeSteps;
	
	/**
	 * Initialize the default value of the play mode.
	 * @param timeValues The complete set of time values.
	 * @param timeRange The time range chosen by the user.
	 */
	public void init(TreeSet<Double> timeValues, RangeNumber<Double> timeRange) {
		// Must be set first, because setNbTimeStepsDisplayed clamps against NbTimeSteps.
		NbTimeSteps = timeValues.size();
		setNbTimeStepsDisplayed(NbTimeDisplayedDefault);	
		currentTimeRange = timeRange;
		// Divides by N-1 so that the first and last steps land on min and max. For example, an
		// extent of 49 with 50 steps gives 1.0. With a single time value the divisor is 0 and the
		// double result is infinite or NaN.
		stepDuration = timeRange.getExtent() / (NbTimeStepsDisplayed-1);
		setTime(timeRange.getMin());
		// At userSpeed 1, the whole range spans PlayingDurationDefault.
		initSpeed = timeRange.getExtent() / PlayingDurationDefault;
	}
	
	/**
	 * Update the nb of Time steps displayed and the duration of each time step according to the new range of Time values.
	 * @param timeValues The complete set of time values.
	 * @param range The new time range chosen by the user.
	 */
	public void update(TreeSet<Double> timeValues, RangeNumber<Double> range) throws Exception {

		// Both bounds are inclusive.
		NbTimeSteps = timeValues.subSet(range.getMin(), true, range.getMax(), true).size();
		currentTimeRange = range;

		// Too few values: recompute the count and duration. Otherwise keep stepDuration and derive
		// the count; for example, an extent of 100 with duration 2 gives 51.
		if(NbTimeSteps < NbTimeStepsDisplayed) update(NbTimeStepsDisplayed);
		else NbTimeStepsDisplayed = (int) (range.getExtent() / stepDuration) + 1;
		
		// Clamps the current time into the new range.
		if(getTime() < range.getMin()) setTime(range.getMin());
		if(getTime() > range.getMax()) setTime(range.getMax());
	}

	/**
	 * Update the duration of each time step according to the number of Time steps displayed.
	 * Used when the user change the number of time steps by using the slider in the interface.
	 * @param NbTimeStepsDisplayed The time steps number displayed.
	 */
	public void update(int NbTimeStepsDisplayed) {
		setNbTimeStepsDisplayed(NbTimeStepsDisplayed);
		// N-1, as in init, so that the first and last steps land on min and max. A range holding
		// no time value gives 0 steps: the divisor stays 0, as for one step, not a negative one.
		stepDuration = currentTimeRange.getExtent() / Math.max(this.NbTimeStepsDisplayed-1, 0);
	}

	/** @return The current time. */
	public double getTime() {
		return time;
	}

	/** @param val The new value of time. */
	public void setTime(double val) {
		time = val;
	}

	/** @return The select duration of a time period. */
	public double getStepDuration() {
		return stepDuration;
	}
	
	/** @return The number of time steps in the range of time selected by the user. */	
	public int getNbTimeSteps() {
		return NbTimeSteps;
	}

	/** @param NbTimeSteps The new number of time steps in the range of time selected by the user. */
	public void setNbTimeSteps(int NbTimeSteps) {
		this.NbTimeSteps=NbTimeSteps;
	}
	
	/** @return The time steps displayed user by user. */
	public int getNbTimeStepsDisplayed() {
		return NbTimeStepsDisplayed;
	}
	
	private void setNbTimeStepsDisplayed(int NbTimeStepsDisplayed) {
		// Never exceeds the number of available time values.
		this.NbTimeStepsDisplayed = NbTimeStepsDisplayed < NbTimeSteps ? NbTimeStepsDisplayed : NbTimeSteps;
	}

	/** @return the speed rate of the global simulation. */
	public double getSpeed() {
		return initSpeed*userSpeed;
	}
	
	/** @return the speed rate of the global simulation according to user changes. */
	public double getUserSpeed() {
		return userSpeed;
	}
	
	/** @param speed : the new speed rate of the global simulation according to user changes. */
	public void setUserSpeed(double speed) {
		userSpeed = speed;
	}
}
