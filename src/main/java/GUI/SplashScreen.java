/*
 * Borderless window that shows splash.png from the /Images classpath folder, sized to the image
 * and centred on the screen area passed in.
 */
package GUI;

import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

public class SplashScreen extends JWindow{

    private JLabel splashLabel = null;
    public SplashScreen(Rectangle screenRect) {
        splashLabel = new JLabel(createImageIcon("splash.png", ""));
        getContentPane().add(splashLabel);

        pack();

        // Centres the window: for a screen at x 0 that is 1920 wide and a 400-wide image, x is 0 +
        // 960 - 200 = 760.
        setLocation(screenRect.x + screenRect.width / 2 - getSize().width / 2,
                screenRect.y + screenRect.height / 2 - getSize().height / 2);
    }

    public ImageIcon createImageIcon(String filename, String description) {
        String path = "/Images/"+filename;
        return new ImageIcon(getClass().getResource(path));
    }

    private void initComponents(){
        setAlwaysOnTop(true);
        setName("Form");
    }
}
