/*
 * Starts the program by checking the running Java version, showing a splash window centred on the
 * default screen, and then building and showing the main visualization frame while the splash is
 * up. The splash is made visible on the Swing event thread, and the frame is created on a separate
 * thread. The splash is disposed once that thread finishes, whether or not creation failed, and
 * errors go to ExceptionSending.display.
 */
package GUI;

import ObroZo.ExceptionSending;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class Main extends JFrame {

    public Main(final GraphicsDevice gd) {
        String javaVersion = System.getProperty("java.version");
        // The leading number is read: "1.6.0_45" gives 1.6, "17.0.2" gives 17.0 and a bare "21" or
        // "21-ea" gives 21, so later major versions pass the check.
        double version = Double.valueOf(javaVersion.replaceAll("^(\\d+(\\.\\d+)?).*", "$1"));
        if(version < 1.6){
           JOptionPane.showMessageDialog(gd.getFullScreenWindow(), "This program need the 1.5 or higher version of Java.\n Your version of java is "+javaVersion+". Please upgrate it.", "Old version of Java", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }
        final JWindow splashScreen = new SplashScreen(gd.getDefaultConfiguration().getBounds());
        try {
            // The constructor only schedules this work and returns; the splash is shown later on
            // the event dispatch thread.
            SwingUtilities.invokeLater(new Runnable(){
                 public void run(){
                    splashScreen.setVisible(true);
                    try  {
                        // The frame is built on its own thread so the event thread stays free to
                        // paint the splash in the meantime.
                        Thread t = new Thread() {

                            public void run() {
                                try {
                                    VisualizationFrame frame = new VisualizationFrame();
                                    frame.setVisible(true);
                                } catch (Exception ex) {
                                    ExceptionSending.display(ex);
                                    this.interrupt();
                                } finally {
                                    // Runs after success and failure alike, so the splash never
                                    // outlives the attempt to build the frame.
                                    splashScreen.dispose();
                                }
                            }
                        };
                        t.start();
                    } catch (Exception ex) {
                        ExceptionSending.display(ex);
                        System.exit(0);
                    }
                }
            });
        } catch (Exception ex) {
            ExceptionSending.display(ex);
            System.exit(0);
        }
        
    }

    public static void main(String args[]) {
        // Turns off bold fonts in Swing's Metal look and feel; it has to be set before any
        // component is created.
        UIManager.put("swing.boldMetal", Boolean.FALSE);       
        new Main(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice());

    }
}
