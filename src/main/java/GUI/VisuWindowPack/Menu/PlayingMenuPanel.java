package GUI.VisuWindowPack.Menu;

import ObroZo.ExceptionSending;
import ObroZo.PlayingModeInfo;
import ObroZo.Range.RangeNumber;

import DataBaseAccess.ItemsPack.ItemType.TimeItem;

import GUI.VisuWindowPack.CategoryWindow;
import GUI.components.VisualAttribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Playing Commands: play and pause, one step back or forth, the time slider over the steps of the
 * time range, the speed, and the accuracy (the number of time steps the time range is cut into).
 * PlayingModeInfo is the model; every move of the time goes to CategoryWindow.updateViews.
 */
public class PlayingMenuPanel extends JPanel {

    CategoryWindow parent;
    VisualAttribute time;
    PlayingModeInfo playingModeInfo = new PlayingModeInfo();
    /** While the play button is down, each tick plays one step. */
    Timer timer;
    /**
     * The controls reach the window only once init has run, and not while fill sets them.
     */
    boolean listening = false;

    /** Creates new form PlayingMenuPanel */
    public PlayingMenuPanel() {
        initComponents();
        timer = new Timer(0, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    step(1);
                } catch (Exception ex) {
                    playButton.setSelected(false);
                    ExceptionSending.display(ex);
                }
            }
        });
    }

    /**
     * Stops playing and starts again at the beginning of the time range, with the default speed
     * and accuracy of PlayingModeInfo.
     */
    public void init(CategoryWindow parent, VisualAttribute time) throws Exception {
        listening = false;
        playButton.setSelected(false);
        speedSlider.setValue(10);
        this.parent = parent;
        this.time = time;
        playingModeInfo = new PlayingModeInfo();
        playingModeInfo.init(getTimeValues(), time.getRange());
        fill();
    }

    /**
     * Follows a new time range: the steps are counted again and the time is kept inside.
     */
    public void update() throws Exception {
        playingModeInfo.update(getTimeValues(), time.getRange());
        fill();
    }

    public double getTime() {
        return playingModeInfo.getTime();
    }

    public double getStepDuration() {
        return playingModeInfo.getStepDuration();
    }

    @SuppressWarnings("unchecked")
    private TreeSet<Double> getTimeValues() {
        return ((TimeItem) time.getItem()).getAllData();
    }

    /**
     * At speed 1 a step lasts its share of PlayingModeInfo.PlayingDurationDefault.
     */
    private int getStepMillis() {
        return (int) (playingModeInfo.getStepDuration() / playingModeInfo.getSpeed());
    }

    /**
     * Sets the sliders and titles from the model. The time slider counts the steps from the start
     * of the time range.
     */
    private void fill() throws Exception {
        listening = false;
        RangeNumber<Double> range = time.getRange();
        accuracySlider.setMaximum(playingModeInfo.getNbTimeSteps());
        accuracySlider.setValue(playingModeInfo.getNbTimeStepsDisplayed());
        timeSlider.setMaximum((int) Math.round(range.getExtent() / playingModeInfo.getStepDuration()));
        timeSlider.setValue((int) Math.round((getTime() - range.getMin()) / playingModeInfo.getStepDuration()));
        jPanelTime.setBorder(BorderFactory.createTitledBorder("Time = " + time.getItem().getData_String(getTime())));
        jPanelSpeed.setBorder(BorderFactory.createTitledBorder("Speed x" + playingModeInfo.getUserSpeed()));
        jPanelAccuracy.setBorder(BorderFactory.createTitledBorder("Accuracy: " + playingModeInfo.getNbTimeStepsDisplayed() + " steps"));
        listening = true;
    }

    /**
     * Moves both views to the time, the main view over the duration in milliseconds.
     */
    private void moveTo(double t, int duration) throws Exception {
        playingModeInfo.setTime(t);
        fill();
        parent.updateViews(t, duration);
    }

    /**
     * One step forward (1) or back (-1), kept inside the time range. Playing stops at the end.
     */
    private void step(int direction) throws Exception {
        RangeNumber<Double> range = time.getRange();
        double t = getTime() + direction * playingModeInfo.getStepDuration();
        if (!(t < range.getMax())) {
            t = range.getMax();
            playButton.setSelected(false);
        }
        if (t < range.getMin())
            t = range.getMin();
        moveTo(t, getStepMillis());
    }

    /**
     * Playing from the end starts again at the beginning.
     */
    private void playButtonItemStateChanged(ItemEvent evt) throws Exception {
        playButton.setText(playButton.isSelected() ? "Pause" : "Play");
        if (!playButton.isSelected())
            timer.stop();
        else if (listening) {
            if (!(getTime() < time.getRange().getMax()))
                moveTo(time.getRange().getMin(), 0);
            timer.setDelay(getStepMillis());
            timer.start();
        }
    }

    private void timeSliderStateChanged(ChangeEvent evt) throws Exception {
        double t = time.getRange().getMin() + timeSlider.getValue() * playingModeInfo.getStepDuration();
        moveTo(Math.min(t, time.getRange().getMax()), 0);
    }

    /**
     * The slider gives the user speed in tenths: 10 is speed 1.
     */
    private void speedSliderStateChanged(ChangeEvent evt) throws Exception {
        playingModeInfo.setUserSpeed(speedSlider.getValue() / 10.);
        timer.setDelay(getStepMillis());
        fill();
    }

    /**
     * A new number of steps gives a new step duration, which the time view's curves follow.
     */
    private void accuracySliderStateChanged(ChangeEvent evt) throws Exception {
        playingModeInfo.update(accuracySlider.getValue());
        fill();
        parent.updateAccuracySliderChange();
    }

    /**
     * Hands the event to the handler once init has run; errors are displayed.
     */
    private abstract class Handler implements ActionListener, ChangeListener, ItemListener {
        abstract void handle(Object evt) throws Exception;

        private void run(Object evt) {
            try {
                handle(evt);
            } catch (Exception ex) {
                ExceptionSending.display(ex);
            }
        }

        public void actionPerformed(ActionEvent evt) {
            if (listening)
                run(evt);
        }

        public void stateChanged(ChangeEvent evt) {
            if (listening)
                run(evt);
        }

        public void itemStateChanged(ItemEvent evt) {
            run(evt);
        }
    }

    private JButton backButton;
    private JButton forwardButton;
    private JPanel jPanelAccuracy;
    private JPanel jPanelSpeed;
    private JPanel jPanelTime;
    private JToggleButton playButton;
    private JSlider accuracySlider;
    private JSlider speedSlider;
    private JSlider timeSlider;

    /**
     * Vertical stack: the buttons in a row, then the time, speed (0.1 to 10) and accuracy sliders,
     * each in a titled panel.
     */
    private void initComponents() {
        backButton = new JButton("<");
        playButton = new JToggleButton("Play");
        forwardButton = new JButton(">");
        jPanelTime = new JPanel();
        timeSlider = new JSlider(0, 0);
        jPanelSpeed = new JPanel();
        speedSlider = new JSlider(1, 100, 10);
        jPanelAccuracy = new JPanel();
        accuracySlider = new JSlider(1, 1);

        backButton.setToolTipText("One step back");
        backButton.addActionListener(new Handler() {
            void handle(Object evt) throws Exception {
                step(-1);
            }
        });
        playButton.addItemListener(new Handler() {
            void handle(Object evt) throws Exception {
                playButtonItemStateChanged((ItemEvent) evt);
            }
        });
        forwardButton.setToolTipText("One step forward");
        forwardButton.addActionListener(new Handler() {
            void handle(Object evt) throws Exception {
                step(1);
            }
        });
        timeSlider.addChangeListener(new Handler() {
            void handle(Object evt) throws Exception {
                timeSliderStateChanged((ChangeEvent) evt);
            }
        });
        speedSlider.addChangeListener(new Handler() {
            void handle(Object evt) throws Exception {
                speedSliderStateChanged((ChangeEvent) evt);
            }
        });
        accuracySlider.addChangeListener(new Handler() {
            void handle(Object evt) throws Exception {
                accuracySliderStateChanged((ChangeEvent) evt);
            }
        });

        jPanelTime.setBorder(BorderFactory.createTitledBorder("Time"));
        jPanelTime.setLayout(new java.awt.BorderLayout());
        jPanelTime.add(timeSlider);
        jPanelSpeed.setBorder(BorderFactory.createTitledBorder("Speed"));
        jPanelSpeed.setLayout(new java.awt.BorderLayout());
        jPanelSpeed.add(speedSlider);
        jPanelAccuracy.setBorder(BorderFactory.createTitledBorder("Accuracy"));
        jPanelAccuracy.setLayout(new java.awt.BorderLayout());
        jPanelAccuracy.add(accuracySlider);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(backButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(playButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(forwardButton))
            .add(jPanelTime, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jPanelSpeed, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jPanelAccuracy, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(backButton)
                    .add(playButton)
                    .add(forwardButton))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanelTime, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(jPanelSpeed, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(jPanelAccuracy, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
    }
}
