package ObroZo;

/**
 * Provides routines for comparing equality and order between double numbers.
 */
public class CompareDouble {

	/**
	 * Relative tolerance. It is multiplied by |a|, so for a = 1e6 two values count as equal when
	 * they differ by less than 1e-9.
	 */
	static final double epsilon = 1.0e-15;
	
	/**
	 * Compares whether two double numbers are equal.
	 * 
	 * @param a
	 *            The first double number.
	 * @param b
	 *            The second double number.
	 * @return <b>true</b> if and only if the two numbers are identical or the absolute value of
	 *         the difference between the two numbers is less than {CompareDouble#epsilon} times
	 *         the absolute value of the double a.
	 */
	public static boolean equal(double a, double b) {
		// The tolerance scales with a only, so equal(a, b) can differ from equal(b, a). When a is
		// 0, only an exact match counts as equal. The a == b test also covers equal infinities,
		// where the subtraction would give NaN.
		if (a == b || Math.abs(a - b) < Math.abs(a) * epsilon)
			return true;
		else
			return false;
	}

	/**
	 * Compares whether two Number numbers are equal.
	 * 
	 * @param a
	 *            The first double number.
	 * @param b
	 *            The second double number.
	 * @return <b>true</b> if and only if the two numbers are identical or the absolute value of
	 *         the difference between the two numbers is less than {CompareDouble#epsilon} times
	 *         the absolute value of the double a.
	 */
	public static boolean equal(Number a, Number b) {
		// Same rule as the double version, applied to the doubleValue() of each Number. Null
		// arguments are not accepted.
		if (a.doubleValue() == b.doubleValue()
				|| Math.abs(a.doubleValue() - b.doubleValue()) < Math.abs(a.doubleValue()) * epsilon)
			return true;
		else
			return false;
	}

	/**
	 * Compares whether the first double is less than the second.
	 * 
	 * @param a
	 *            The first double number.
	 * @param b
	 *            The second double number.
	 * @return <b>true</b> if and only if {CompareDouble#equal(double, double)}
	 *         returns <b>false</b> and <i>a</i> is less than <i>b</i>.
	 */
	public static boolean inf(double a, double b) {
		// Values within tolerance are never "less", even if a < b holds bitwise.
		if (equal(a, b))
			return false;
		if (a < b)
			return true;
		else
			return false;
	}

	/**
	 * Compares whether the first double is less than the second or equal to it.
	 * 
	 * @param a
	 *            The first double number.
	 * @param b
	 *            The second double number.
	 * @return <b>true</b> if and only if {CompareDouble#equal(double, double)}
	 *         returns <b>true</b> or <i>a</i> is less than <i>b</i>.
	 */
	public static boolean infOrEqual(double a, double b) {
		// Values within tolerance count as equal even when a is slightly greater than b.
		if (equal(a, b))
			return true;
		if (a < b)
			return true;
		else
			return false;
	}
}
