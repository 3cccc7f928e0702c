package GUI.components;

import ObroZo.ExceptionSending;

import GUI.VisualizationFrame;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutionException;

import javax.swing.JDialog;
import javax.swing.SwingWorker;

/**
 * This class can be extended and use all its methods (mainly done method) in
 * order to create a child task background for a given frame. This will invite
 * the user to wait while process is running. This class is useful for any
 * non-interactive lenghty task.
 */
@SuppressWarnings("empty-statement")
public class InfiniteTask extends SwingWorker<Boolean, Integer> implements PropertyChangeListener {

    /**
     * Spinner shown over the frame or dialog from construction until done() stops it.
     */
    InfiniteProgress infiniteProgress;
    Component computingObject = null;
    
    /**
     * Constructor; start the spinner and put the frame ungrabbable.
     * @param frame : the component on which we will redirect the waiting effect
     * @param computingObject : the object which is performing the task
     */
    public InfiniteTask(VisualizationFrame frame, Component computingObject){
        // The "progress" listener is registered before the spinner starts, so progress fired by
        // computingObject goes to propertyChange, which relays it to the spinner.
        this.computingObject = computingObject;
        if(computingObject != null)
            computingObject.addPropertyChangeListener("progress", this);
        
        infiniteProgress = new InfiniteProgress(frame);
        
        // The spinner starts at construction, not at execute(); only done() stops it, so an
        // instance never executed leaves it running.
        infiniteProgress.start();
    }

    /**
     * Constructor; start the spinner and put the frame ungrabbable.
     * @param frame : the component on which we will redirect the waiting effect
     */
    public InfiniteTask(VisualizationFrame frame){
        this(frame, null);
    }
    
    /**
     * Constructor; start the spinner and put the frame ungrabbable.
     * @param frame : the dialog on which we will redirect the waiting effect
     * @param computingObject : the object which is performing the task
     */
    public InfiniteTask(JDialog frame, Component computingObject){
        this.computingObject = computingObject;
        if(computingObject != null)
            computingObject.addPropertyChangeListener("progress", this);
        
        infiniteProgress = new InfiniteProgress(frame);
        
        infiniteProgress.start();
    }

    /**
     * Constructor; start the spinner and put the frame ungrabbable.
     * @param frame : the dialog on which we will redirect the waiting effect
     */
    public InfiniteTask(JDialog frame){
        this(frame, null);
    }
    
    @Override
    protected Boolean doInBackground() throws Exception {
        // Any exception from doTask is shown and turned into false, so done() calls stopped()
        // instead of get() throwing ExecutionException.
        try{
            return doTask();
        }catch(Exception ex) {  ExceptionSending.display(ex); }
        return false;
    }

    /**
     * The method to define, to do the task
     * @return a boolean to know if the task succeed or not
     * @throws Exception 
     */
    protected boolean doTask() throws Exception{
        // Subclasses must override this; otherwise this exception is displayed by doInBackground
        // and the task ends through stopped().
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("progress".equals(evt.getPropertyName())) {
            // Assumes the new value is an Integer; any other type throws ClassCastException.
            infiniteProgress.setPerc((Integer) evt.getNewValue());
        }
    }
    
    @Override
    public void done() {
        if(computingObject != null)
            computingObject.removePropertyChangeListener("progress", this);
        
        // CLOSE THE SPINNER
        infiniteProgress.stop();
        
        // done() runs after doInBackground has finished, so get() returns at once here.
        try {
            if(get())
                passed();
            else
                stopped();
        } catch (InterruptedException ex) {
            ExceptionSending.display(ex);
        } catch (ExecutionException ex) {
            ExceptionSending.display(ex);
        } catch (Exception ex) {
            // Also catches the CancellationException get() throws when the task was cancelled, and
            // exceptions from passed() or stopped().
            ExceptionSending.display(ex);
        }
    }
    
    
    /*
    To redefine if we want to do something when the task ended with true
    */
    protected void passed() throws Exception{}
    
    /*
    To redefine if we want to do something when the task ended with false
    */
    protected void stopped() throws Exception{}
}
