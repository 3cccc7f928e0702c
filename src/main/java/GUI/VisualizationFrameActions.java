/*
 * Carries out the menu commands of a VisualizationFrame: closing with a save prompt, saving,
 * loading a save or a template, and importing the output of two converter dialogs. Saving and
 * plain loading run inside InfiniteTask instances, whose doTask does the work and whose passed and
 * stopped hooks react to the outcome. close waits for a save through a secondary event loop, so
 * the window is disposed only after the save has passed. The converter imports reset the frame and
 * store the converted file as its tmp_file, which later saves move to a chosen location.
 */
package GUI;

import ObroZo.ExceptionSending;

import DataBase.Save;
import DataBase.SaveReader;
import DataBase.SaveWriter;

import GUI.components.InfiniteTask;
import GUI.components.SavingLoadingDialog.FileLoadChooser;
import GUI.components.SavingLoadingDialog.FileSaveChooser;
import GUI.components.TemplateLoadingDialog.TemplateLoadingDialog;

import SolsaVo.KMillsDialog;
import SolsaVo.MyFile;

import QuataLor.ToDiagramDialog;

import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class VisualizationFrameActions {

    /**
     * Created on first use and then reused, so the same dialog object is shown on every later
     * call.
     */
    KMillsDialog kMillsDialog = null;

    /**
     * Close the frame, asking first whether an unsaved visualization should be saved.
     *
     * @param parent the frame to close
     * @throws java.io.IOException
     * @throws java.lang.Exception
     */
    public void close(final VisualizationFrame parent) throws IOException, Exception {
        // The frame stays on top while prompting. The flag is reset only when the frame stays
        // open, because otherwise the frame is disposed.
        parent.setAlwaysOnTop(true);

        // Only a frame with no saved file is prompted about.
        if (!parent.isSaved() && !parent.isEmpty()) {
            int answer = JOptionPane.showConfirmDialog(parent, "You launched a new visualization.\n Do you want to save it?", "Warning", JOptionPane.YES_NO_CANCEL_OPTION);
            // NO, or dismissing the dialog, falls through and closes without saving. YES closes
            // only once the save has passed: the window stays while the save runs, and after a
            // cancelled chooser or a failed save.
            if (answer == JOptionPane.YES_OPTION) {
                final InfiniteTask task = saveas(parent);
                if (task != null) {
                    // The secondary loop keeps dispatching events, so the progress display and the
                    // task's hooks can run, while blocking here until the task is done.
                    final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
                    task.addPropertyChangeListener(new PropertyChangeListener() {
                        public void propertyChange(PropertyChangeEvent evt) {
                            if (task.isDone()) loop.exit();
                        }
                    });
                    // Checking isDone before entering avoids waiting forever when the task
                    // finished before the listener was added.
                    if (!task.isDone()) loop.enter();
                }
                if (task == null || !task.get()) {
                    parent.setAlwaysOnTop(false);
                    return;
                }
            } else if (answer == JOptionPane.CANCEL_OPTION) {
                parent.setAlwaysOnTop(false);
                return;
            }
        }

        // The converter file is deleted here as well as in the frame's windowClosed listener;
        // deleting a file that is already gone has no effect.
        if (parent.hasTmpFile()) {
            parent.tmp_file.delete();
        }

        parent.dispose();

    }

    /**
     * @return the running save, or null when nothing is saved (empty visualization, chooser
     * cancelled)
     */
    public InfiniteTask saveas(final VisualizationFrame parent) throws Exception {
        if (parent.isEmpty()) {
            JOptionPane.showMessageDialog(parent, "The visualization is empty and will not be saved.", "Error", JOptionPane.ERROR_MESSAGE);
            return null;
        }
        // The chooser supplies two paths: a CSV file for the data and a DVT file for the save
        // itself.
        final FileSaveChooser fc = new FileSaveChooser(parent);
        fc.setVisible(true);
        if (fc.isApproveOption()) {
            InfiniteTask task = new InfiniteTask(parent) {

                @Override
                public boolean doTask() throws Exception {
                    // With a converter file present, the data file of the first database category
                    // is moved to the chosen CSV path and the category is pointed at it, so the
                    // save refers to the new location.
                    if (parent.hasTmpFile()) {
                        try {
                            File file = fc.getCSVFile();
                            this.setProgress(10);
                            MyFile.move(parent.getItemChooser().getItemsSelected().getCategory().getDataBaseCategory(0).getFile(), file);
                            this.setProgress(50);
                            parent.getItemChooser().getItemsSelected().getCategory().getDataBaseCategory(0).setFile(file);
                        } catch (Exception e) {
                            // The cause is replaced by this message.
                            throw new Exception("An error occured while writing the data file.");
                        }
                    }
                    // Set before SaveWriter.save, which receives only the frame; the stopped hook
                    // puts it back to null when the save does not pass.
                    parent.setSavedFile(fc.getDVTFile());
                    this.setProgress(75);
                    return SaveWriter.save(parent);
                }

                @Override
                protected void passed() throws Exception {
                    parent.updateTitle();
                    JOptionPane.showMessageDialog(parent, "Save done.", "", JOptionPane.INFORMATION_MESSAGE);
                    // After Exit, close() has disposed the frame; the message made it displayable
                    // again, which would keep the program running with no window.
                    if (!parent.isVisible()) {
                        parent.dispose();
                    }
                }

                @Override
                protected void stopped() throws Exception {
                    parent.savedFile = null;
                }

            };
            task.execute();
            // Returned so that close can wait for the outcome.
            return task;
        }
        return null;
    }

    public void save(final VisualizationFrame parent) throws Exception {
        if (parent.isEmpty()) {
            return;
        }
        // A first save goes through saveas, and its task is not awaited.
        if (!parent.isSaved()) {
            JOptionPane.showMessageDialog(parent, "It is the first time you save this configuration. You have to save it under a new file.", "Warning", JOptionPane.WARNING_MESSAGE);
            saveas(parent);
        } else {

            new InfiniteTask(parent) {

                @Override
                public boolean doTask() throws Exception {
                    this.setProgress(50);
                    return SaveWriter.save(parent);
                }

                @Override
                protected void passed() throws Exception {
                    JOptionPane.showMessageDialog(parent, "Save done.", "", JOptionPane.INFORMATION_MESSAGE);
                }
            }.execute();
        }
    }

    public void displayAllElements(final VisualizationFrame parent) throws Exception {
        parent.getCategoryWindow().displayAllElements();
    }

    public void load(final VisualizationFrame parent) throws Exception {
        final FileLoadChooser fc = new FileLoadChooser(parent);
        fc.setVisible(true);
        if (fc.isApproveOption()) {
            if (!fc.isTemplateSelected()) {
                new InfiniteTask(parent) {

                    @Override
                    public boolean doTask() throws Exception {
                        // The file is parsed in doTask; only the frame update below is handed to
                        // the event thread.
                        final Save save = SaveReader.load(fc.getSelectedFile());
                        // The frame rebuilds its components, which Swing allows on its own thread only.
                        final Exception[] failure = new Exception[1];
                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                try {
                                    parent.load(save);
                                } catch (Exception ex) {
                                    failure[0] = ex;
                                }
                            }
                        });
                        // A failure inside the event-thread update is rethrown so the task sees it
                        // as its own failure.
                        if (failure[0] != null)
                            throw failure[0];
                        // Recorded after load(save), because that call resets the frame and clears
                        // savedFile.
                        parent.setSavedFile(fc.getSelectedFile());
                        parent.updateTitle();
                        return true;
                    }

                }.execute();
            } else {
                // A template is read right away, and the frame is filled only if the user confirms
                // the template dialog.
                Save save = SaveReader.load(fc.getSelectedFile());

                TemplateLoadingDialog dialog = new TemplateLoadingDialog(parent, save.getCategory().getDataBaseCategories());
                dialog.setVisible(true);
                if (dialog.isOKOption()) {
                    parent.load(save);
                    // Left unsaved, so the first Save of a template goes through saveas and cannot
                    // overwrite the template.
                    parent.setSavedFile(null);
                }
            }

        }
    }

    public void KMillsConverter(final VisualizationFrame parent) throws Exception {
        if (kMillsDialog == null) {
            kMillsDialog = new KMillsDialog(parent);
        }
        kMillsDialog.setVisible(true);
        // The frame is changed only for a zero hasStopped result.
        if (kMillsDialog.hasStopped() == 0) {
            parent.reset();
            parent.setItemChooserTab();
            try {
                // Assigned before the files are added, so the reset in the catch block deletes the
                // converted file too.
                parent.tmp_file = kMillsDialog.getTransormedFile();
                parent.addPreConfiguredFiles(parent.tmp_file, kMillsDialog.getConnectionFile(), kMillsDialog.getTopologyFile());
                parent.updateTitle();
            } catch (Exception e) {
                parent.reset();
                ExceptionSending.display(e);
            }
        }

    }

    public void quataLor(final VisualizationFrame parent) {
        try {
            ToDiagramDialog dialog = new ToDiagramDialog(parent);
            dialog.setVisible(true);
            // Same flow as KMillsConverter with a single converted file; on failure the frame is
            // not reset.
            if (dialog.hasStopped() == 0) {
                parent.reset();
                parent.setItemChooserTab();
                parent.tmp_file = dialog.getTransormedFile();
                parent.addPreConfiguredFiles(parent.tmp_file);
                parent.updateTitle();
            }
        } catch (Exception ex) {
            ExceptionSending.display(ex, "Error");
        }
    }
   

}
