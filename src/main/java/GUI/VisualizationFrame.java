/*
 * Main application window with two tabs, one for choosing database items and one for the
 * visualization built from them, plus File, Converters, Elements and Help menus. Menu actions call
 * frame methods that hand the work to a VisualizationFrameActions instance and show any exception
 * through ExceptionSending.display. The frame tracks two files. savedFile is the save it is tied
 * to, which drives the title and whether closing prompts to save. tmp_file is a converter output
 * that is deleted on reset, on close and when the window is disposed. Closing the window is routed
 * through the actions object, which may refuse to dispose it.
 */
package GUI;

import ObroZo.ExceptionSending;

import DataBase.Save;

import DataBaseAccess.CategoriesPack.VisuCategory;

import GUI.ItemChooserPack.ItemChooser;
import GUI.TabbedPane.ui.component.MTabbedPane;
import GUI.VisuWindowPack.CategoryWindow;
import GUI.components.InfiniteTask;
import GUI.lookAndFeel.LookAndFeelOptions;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;

import org.jdesktop.application.Action;
import org.jdesktop.layout.GroupLayout;

public class VisualizationFrame extends JFrame {

    /**
     * Holds the logic behind the menu commands; there is one per frame, created after the
     * components exist.
     */
    VisualizationFrameActions actions;
    /**
     * Null until a save or a non-template load succeeds; isSaved and updateTitle depend on it, and
     * reset clears it.
     */
    File savedFile;
    public File currentDirectory = new File(".");
    /**
     * Data file produced by a converter; the frame deletes it on reset and after disposal, so it
     * must not point at a file that has to survive.
     */
    public java.io.File tmp_file;

    public VisualizationFrame() {
        ImageIcon image = new ImageIcon(getClass().getResource("/Images/icon.ico"));
        this.setIconImage(image.getImage());
        // Must run before anything below, since it creates itemChooser1 and the other components
        // that the later lines use.
        initComponents();
        actions = new VisualizationFrameActions();
        savedFile = null;
        itemChooser1.getAccessibleContext().setAccessibleParent(this);
        new LookAndFeelOptions(this);
        this.addWindowListener(
                new WindowListener() {

                    @Override
                    public void windowOpened(WindowEvent e) {
                    }

                    // The default close operation is DO_NOTHING_ON_CLOSE, so the close button ends
                    // up here and close decides whether the frame is disposed.
                    @Override
                    public void windowClosing(WindowEvent e) {
                        try {
                            actions.close(VisualizationFrame.this);
                        } catch (Exception ex) {
                            ExceptionSending.display(ex);
                        }
                    }

                    @Override
                    public void windowClosed(WindowEvent e) {
                        // Fires only after dispose, and removes a converter file that is still
                        // referenced.
                        if (hasTmpFile()) {
                            tmp_file.delete();
                        }
                    }

                    @Override
                    public void windowIconified(WindowEvent e) {
                    }

                    @Override
                    public void windowDeiconified(WindowEvent e) {
                    }

                    @Override
                    public void windowActivated(WindowEvent e) {
                        // Several frames can be open; dialogs given no parent are placed relative
                        // to the frame most recently activated.
                        JOptionPane.setRootFrame(VisualizationFrame.this);
                    }

                    @Override
                    public void windowDeactivated(WindowEvent e) {
                    }
                });
    }

    /**
     * Shows the visualization tab first, then fills the category window inside an InfiniteTask;
     * its stopped hook returns to the item tab and clears the partly built window.
     */
    public void launchVisu(final VisuCategory category) {
        setVisualizationTab();
        new InfiniteTask(this, this.categoryWindow1) {

            @Override
            public boolean doTask() throws Exception {
                categoryWindow1.init(category);
                return true;
            }

            @Override
            protected void stopped() throws Exception {
                setItemChooserTab();
                categoryWindow1.reset();
            }
        }.execute();
    }
    @Action
    public void save() {
        // Exceptions are shown in a dialog instead of escaping into the Swing event handler; the
        // other wrappers below follow the same pattern.
        try {
            actions.save(this);
        } catch (Exception ex) {
            ExceptionSending.display(ex);
        }
    }

    @Action
    public void saveas() {
        try {
            actions.saveas(this);
        } catch (Exception ex) {
            ExceptionSending.display(ex);
        }
    }

    @Action
    public void load() {
        try {
            actions.load(this);
        } catch (Exception ex) {
            ExceptionSending.display(ex);
        }
    }

    @Action
    public void KMillsConverter() {
        try {
            actions.KMillsConverter(this);
        } catch (Exception ex) {
            ExceptionSending.display(ex, "Error");
        }
    }
    
    @Action
    public void quataLor(){
        // No try block here, because actions.quataLor catches and displays its own exceptions.
        actions.quataLor(this);
    }

    @Action
    public void displayAllElements() {
        try {
            actions.displayAllElements(this);
        } catch (Exception ex) {
            ExceptionSending.display(ex);
        }
    }

    @Action
    public void showAboutBox() {
        JDialog aboutBox = new AboutBox(this);
        aboutBox.setLocationRelativeTo(this);
        aboutBox.setVisible(true);
    }

    @Action
    public VisualizationFrame launchNewVisualization() {
        // Each new frame has its own state, files and close handling, independent of this one.
        VisualizationFrame newVisu = new VisualizationFrame();
        newVisu.setVisible(true);
        return newVisu;
    }

    @Action
    public VisualizationFrame loadInNewWindow() {
        // The file chooser opens for the new frame, so this frame's contents stay as they are.
        VisualizationFrame newVisu = launchNewVisualization();
        newVisu.load();
        return newVisu;
    }


    /**
     * Exit menu action; it takes the same path as the window close button, so the save prompt
     * applies there too.
     */
    class ExitAction extends AbstractAction {

        protected ExitAction(VisualizationFrame userProg) {
            super("ExitAction");
        }

        public void actionPerformed(ActionEvent e) {
            try {
                actions.close(VisualizationFrame.this);
            } catch (Exception ex) {
                ExceptionSending.display(ex);
            }
        }
    }

    public void addPreConfiguredFiles(File file1, File file2, File file3) throws Exception {
        itemChooser1.addPreConfiguredFiles(file1, file2, file3);
    }

    public void addPreConfiguredFiles(File file1) throws Exception {
        itemChooser1.addPreConfiguredFiles(file1);
    }

    /**
     * Deletes the converter file, forgets both files, empties the chooser and clears the
     * visualization window.
     */
    public void reset() {
        removeAllFiles();
        categoryWindow1.reset();
    }

    /**
     * The file on disk is deleted before its reference is dropped; savedFile is cleared too, so
     * the next updateTitle shows the default title.
     */
    public void removeAllFiles() {
        if (hasTmpFile()) {
            tmp_file.delete();
        }
        tmp_file = null;
        savedFile = null;
        itemChooser1.removeAllFiles();
    }

    /**
     * Order matters. reset first deletes any converter file and empties both tabs, then the saved
     * tab index is selected and the category, elements, items and associations are loaded. reset
     * leaves savedFile null, so the title set here is the default one until the caller records the
     * file and updates the title again.
     */
    public void load(Save save) throws Exception {
        reset();
        this.setTab(save.position);
        this.getItemChooser().load(save.getCategory());
        this.getCategoryWindow().load(save.getAllEltData(), save.getAllItems(), save.getAssociations());
        updateTitle();
    }

    /**
     * A frame saved as run.dvt shows "run.dvt"; an unsaved one shows the default title.
     */
    public void updateTitle() {
        String title;
        if (isSaved()) {
            title = savedFile.getName();
        } else {
            title = "DiVisa";
        }
        setTitle(title);
    }

    /**
     * Does it has a file saved for this VisualisationFrame
     *
     * @return true if it has a file saved for this VisualisationFrame
     */
    public boolean isSaved() {
        if (savedFile != null) {
            return true;
        }
        return false;
    }

    /**
     * Always false, so close always prompts for an unsaved frame and the empty branches in the
     * save actions are never taken.
     */
    public boolean isEmpty() {
        return false;
    }

    public void addFile(File file) throws Exception {
        getItemChooser().addFile(file);
    }

    /**
     * Index 0 is the item tab and 1 the visualization tab, in the order they are added in
     * initComponents.
     */
    public void setTab(int tab) {
        mTabbedPane1.setSelectedIndex(tab);
    }

    public void setItemChooserTab() {
        mTabbedPane1.setSelectedComponent(itemChooser1);
    }

    public void setVisualizationTab() {
        mTabbedPane1.setSelectedComponent(categoryWindow1);
    }

    public ItemChooser getItemChooser() {
        return itemChooser1;
    }

    public CategoryWindow getCategoryWindow() {
        return categoryWindow1;
    }

    public MTabbedPane getTabbedPane() {
        return mTabbedPane1;
    }

    public File getSavedFile() {
        return savedFile;
    }

    public void setSavedFile(File savedFile) {
        this.savedFile = savedFile;
    }

    /**
     * Does it have a temporary file.
     *
     * @return true if it has a temporary file.
     */
    public boolean hasTmpFile() {
        if (tmp_file != null) {
            return true;
        }
        return false;
    }

    /**
     * Opens a frame directly, without the splash screen or the Java version check done by Main.
     */
    public static void main(String args[]) {
        VisualizationFrame frame = new VisualizationFrame();

        frame.setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        mTabbedPane1 = new GUI.TabbedPane.ui.component.MTabbedPane();
        itemChooser1 = new ItemChooser();
        categoryWindow1 = new CategoryWindow();
        jMenuBar1 = new JMenuBar();
        JMenu fileMenu = new JMenu();
        jMenu6 = new JMenu();
        jMenuItem3 = new JMenuItem();
        jMenuItem6 = new JMenuItem();
        jMenuItem1 = new JMenuItem();
        jSeparator2 = new JSeparator();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();
        jSeparator1 = new JSeparator();
        JMenuItem exitMenuItem = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem10 = new JMenuItem();
        jMenuItem18 = new JMenuItem();
        jMenu5 = new JMenu();
        jMenuItem17 = new JMenuItem();
        JMenu helpMenu = new JMenu();
        JMenuItem aboutMenuItem = new JMenuItem();

        // Needed so that a close request can be cancelled by the save prompt in the windowClosing
        // listener.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("DiVisa");
        // pack at the end resizes the frame to its preferred size, so only the position from these
        // bounds remains.
        setBounds(new Rectangle(0, 0, 2000, 950));

        // A zero preferred size keeps the item chooser from inflating the packed size, leaving the
        // 1285 by 832 preferred size from the layout below.
        itemChooser1.setPreferredSize(new Dimension(0, 0));
        mTabbedPane1.addTab("DataBase Items", itemChooser1);
        mTabbedPane1.addTab("Visualization", categoryWindow1);

        fileMenu.setMnemonic('F');
        fileMenu.setText("File");

        jMenu6.setMnemonic('N');
        jMenu6.setText("New");

        // Each menu item wraps a frame method in an unnamed action; setAction copies the action's
        // empty name and mnemonic into the item, so the mnemonic and text have to be set after it.
        jMenuItem3.setAction(new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                launchNewVisualization();
            }
        });
        jMenuItem3.setMnemonic('N');
        jMenuItem3.setText("New Visualization");
        jMenu6.add(jMenuItem3);

        jMenuItem6.setAction(new javax.swing.AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                loadInNewWindow();
            }
        });
        jMenuItem6.setMnemonic('N');
        jMenuItem6.setText("Load");
        jMenu6.add(jMenuItem6);

        fileMenu.add(jMenu6);

        jMenuItem1.setAction(new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                load();
            }
        });
        jMenuItem1.setMnemonic('L');
        jMenuItem1.setText("Load");
        fileMenu.add(jMenuItem1);
        fileMenu.add(jSeparator2);

        jMenuItem4.setAction( new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
        jMenuItem4.setMnemonic('S');
        jMenuItem4.setText("Save");
        fileMenu.add(jMenuItem4);

        jMenuItem5.setAction(new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                saveas();
            }
        });
        jMenuItem5.setMnemonic('a');
        jMenuItem5.setText("Save As");
        fileMenu.add(jMenuItem5);
        fileMenu.add(jSeparator1);

        // The action's name is replaced by the Exit text set just after.
        exitMenuItem.setAction(new ExitAction(this));
        exitMenuItem.setMnemonic('x');
        exitMenuItem.setText("Exit");
        fileMenu.add(exitMenuItem);

        jMenuBar1.add(fileMenu);

        jMenu2.setMnemonic('A');
        jMenu2.setText("Converters");

        jMenuItem10.setAction( new AbstractAction(){

            public void actionPerformed(ActionEvent e) {
                KMillsConverter();
            }

        });
        jMenuItem10.setMnemonic('K');
        jMenuItem10.setText("T. Ward Files");
        jMenu2.add(jMenuItem10);

        jMenuItem18.setAction(new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                quataLor();
            }
        });
        jMenuItem18.setMnemonic('D');
        jMenuItem18.setText("Diagram Converter");
        jMenu2.add(jMenuItem18);

        jMenuBar1.add(jMenu2);

        jMenu5.setMnemonic('E');
        jMenu5.setText("Elements");

        jMenuItem17.setAction( new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                displayAllElements();
            }
        });
        jMenuItem17.setMnemonic('D');
        jMenuItem17.setText("Display all");
        jMenu5.add(jMenuItem17);

        jMenuBar1.add(jMenu5);

        helpMenu.setMnemonic('H');
        helpMenu.setText("Help");

        aboutMenuItem.setAction( new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                showAboutBox();
            }
        });
        aboutMenuItem.setMnemonic('A');
        aboutMenuItem.setText("About");
        helpMenu.add(aboutMenuItem);

        jMenuBar1.add(helpMenu);

        setJMenuBar(jMenuBar1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tabbed pane fills the content pane and grows without limit in both directions.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(mTabbedPane1, GroupLayout.DEFAULT_SIZE, 1285, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(mTabbedPane1, GroupLayout.DEFAULT_SIZE, 832, Short.MAX_VALUE)
        );

        pack();
    }

    private CategoryWindow categoryWindow1;
    private ItemChooser itemChooser1;
    private JMenu jMenu2;
    private JMenu jMenu5;
    private JMenu jMenu6;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem10;
    private JMenuItem jMenuItem17;
    private JMenuItem jMenuItem18;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private GUI.TabbedPane.ui.component.MTabbedPane mTabbedPane1;

}
