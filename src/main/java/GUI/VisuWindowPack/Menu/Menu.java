/*
 * Builds the side menu as three collapsible task-pane groups: association parameters, playing
 * commands and options, stacked in a scroll pane with thin scrollbars. The constructor only
 * creates the three sub-panels and lays them out. init must be called afterwards with the window,
 * items and associations to wire each panel, and updatePlayingPanel refreshes the playing panel.
 * main shows the menu on its own in a frame.
 */
package GUI.VisuWindowPack.Menu;

import Computation.AllItems;

import GUI.VisuWindowPack.CategoryWindow;
import GUI.VisuWindowPack.Menu.AssociationPanelPack.AssociationTabbbedPane;
import GUI.components.Associations;

import com.l2fprod.common.swing.JTaskPane;
import com.l2fprod.common.swing.JTaskPaneGroup;
import com.l2fprod.common.swing.plaf.custom.CustomTaskPaneGroupUI;
import com.l2fprod.common.swing.plaf.windows.WindowsOutlookBarUI;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import org.jdesktop.layout.GroupLayout;

public class Menu extends JPanel {
    
    /**
     * Public and also reachable through getters; these are the same instances DemoPanel displays,
     * so init on them configures what is on screen.
     */
    public AssociationTabbbedPane associationPanel;
    public OptionsPanel optionsPanel;
    public PlayingMenuPanel playingMenuPanel;
        
    public Menu() {
        setLayout(new BorderLayout());
        associationPanel= new AssociationTabbbedPane();
        optionsPanel = new OptionsPanel();
        playingMenuPanel = new PlayingMenuPanel();
        DemoPanel demo = new DemoPanel(associationPanel, optionsPanel, playingMenuPanel);
            add(demo);
    }

    static class DemoPanel extends JTaskPane {

        public DemoPanel(AssociationTabbbedPane associationPanel, OptionsPanel optionsPanel, PlayingMenuPanel playingMenuPanel) {
           
            // The groups go into this inner task pane, which is then wrapped in a scroll pane and
            // centered in the DemoPanel itself.
            JTaskPane taskPane = new JTaskPane();         

            JTaskPaneGroup parametersGroup = new JTaskPaneGroup();
            parametersGroup.setUI(new CustomTaskPaneGroupUI());
            parametersGroup.setTitle("Parameters");
            parametersGroup.setToolTipText("The Parameters");
            parametersGroup.add(associationPanel);
            taskPane.add(parametersGroup);
            
            JTaskPaneGroup playingGroup = new JTaskPaneGroup();
            playingGroup.setUI(new CustomTaskPaneGroupUI());
            playingGroup.setTitle("Playing Commands");
            playingGroup.setToolTipText("The OPlaying Commands");
            playingGroup.add(playingMenuPanel);
            
         
            // Makes the group scroll itself into view when it is expanded, so a long playing panel
            // is not left below the visible area.
            playingGroup.setScrollOnExpand(true);
            
            taskPane.add(playingGroup);
            
            JTaskPaneGroup optionsGroup = new JTaskPaneGroup();
            optionsGroup.setUI(new CustomTaskPaneGroupUI());
            optionsGroup.setTitle("Options");
            optionsGroup.setToolTipText("The Options");
            optionsGroup.add(optionsPanel);
            optionsGroup.setScrollOnExpand(true);
            
            // Only the options group is expanded explicitly; the other two keep the task pane
            // group's default state.
            optionsGroup.setExpanded(true);
            taskPane.add(optionsGroup);

            JScrollPane scroll = new JScrollPane(taskPane);
            // Both scrollbars use the thin Outlook-bar style so they take little width beside the
            // task groups.
            scroll.getHorizontalScrollBar().setUI(new WindowsOutlookBarUI.ThinScrollBarUI());
            scroll.getVerticalScrollBar().setUI(new WindowsOutlookBarUI.ThinScrollBarUI());
            scroll.setBorder(null);

            setLayout(new BorderLayout());
            add(
                       BorderLayout.CENTER, scroll);
            setBorder(null);
        }
    }
     /**
      * Wires the three panels in a fixed order; the playing panel gets its time source from
      * associations. Any exception from a panel's init stops the remaining steps and propagates to
      * the caller.
      */
     public void init(CategoryWindow parent, AllItems items, Associations associations) throws Exception{
         associationPanel.init(parent, items, associations);
         optionsPanel.init(parent);
         playingMenuPanel.init(parent, associations.getTime());
     }
    
    public void updatePlayingPanel() throws Exception{
        playingMenuPanel.update();
    }

    /**
     * Shows the menu with the system look and feel but without calling init, so the panels appear
     * only in their constructed state.
     */
    public static void main(String[] args) throws Exception {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        JFrame frame = new JFrame("JTaskPane / JTaskPaneGroup");
        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add(BorderLayout.CENTER, new Menu());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        
        frame.setLocation(200, 200);

        frame.setVisible(true);
    }

    public AssociationTabbbedPane getAssociationPanel() {
        return associationPanel;
    }

    public PlayingMenuPanel getPlayingMenuPanel() {
        return playingMenuPanel;
    }

    
    private void initComponents() {
        setMinimumSize(new Dimension(300, 0));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 300, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 300, Short.MAX_VALUE)
        );
    }
}
