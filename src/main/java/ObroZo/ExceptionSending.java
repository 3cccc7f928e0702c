package ObroZo;

import javax.swing.JOptionPane;

/**
 * Uses for sending and displaying Exception.
 */
public class ExceptionSending {

	/**
	 * Send an Exception with a new root cause and a new error message.
	 * @param errorString The new error message.
	 * @param e The Exception that becomes the cause of the new one.
	 * @throws Exception Thrown once this fonction is called.
	 */
	public static Exception send(String errorString, Exception e) throws Exception {
		// Always throws, so the Exception return type is never actually returned. The new
		// exception's cause is e itself, so its message and stack trace are kept.
		throw new Exception(errorString, e);
	}
	
	/**
	 * Send an Exception with a simple error message.
	 * @param errorString The error message.
	 * @throws Exception Thrown once this fonction is called.
	 */
	public static Exception send(String errorString) throws Exception {
		// Always throws, so nothing is ever returned.
		throw new Exception(errorString);
	}
	
	/**
	 * Display an error message in a frame.
	 * @param message The displayed error message.
	 */
	public static void display(String message) {
		JOptionPane.showMessageDialog(
				JOptionPane.getRootFrame(),
				message,
				"Error",
				JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Display an Exception in a frame.
	 * @param e The Exception to display.
	 */
	public static void display(Exception e) {
		// The trace is printed to standard error as well as shown in the dialog.
		e.printStackTrace();
		ErrorDialog.display(JOptionPane.getRootFrame(), e.getMessage(), e.getLocalizedMessage(), e.getStackTrace());
	}

	/**
	 * Display an Exception in a frame.
	 * @param e The Exception to display.
	 * @param message The new displayed error message.
	 */
	public static void display(Exception e, String message) {
		e.printStackTrace();
		// The caller's text comes first, then the exception message, which may print as "null".
		ErrorDialog.display(JOptionPane.getRootFrame(), message +"\n\nError: "+e.getMessage(), e.getLocalizedMessage(), e.getStackTrace());
	}
	
	/**
	 * Display an Exception in a frame.
	 * @param e The Exception to display.
	 * @param message The new displayed error message.
	 * @param title The new displayed error title.
	 */
	public static void display(Exception e, String message, String title) {
		e.printStackTrace();
		// The title argument does not reach the dialog, which keeps its own "Error" title.
		ErrorDialog.display(JOptionPane.getRootFrame(), message +"\n\nError: "+e.getMessage(), e.getLocalizedMessage(), e.getStackTrace());
	}
}
