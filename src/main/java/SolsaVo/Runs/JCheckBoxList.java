/*
 * A Swing list that draws each row as a check box and keeps a checked state apart from the
 * ordinary list selection. Mouse clicks toggle row indexes in a sorted set, the inner renderer
 * reads that set to tick each box, and every change is announced to registered checked listeners
 * as a ListSelectionEvent. Replacing the model empties the set so stored indexes never refer to
 * rows of an earlier model. When checkedMode is 0, checking a row replaces whatever was checked
 * before.
 */
package SolsaVo.Runs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.EventListener;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;

/**
 * A List using a CheckBox renderer
 *
 */
public class JCheckBoxList extends JList { 

	/**
	 * Read once from the current look and feel when the class loads; the renderer switches between
	 * these pairs for selected and unselected rows.
	 */
	static Color listForeground, listBackground, listSelectionForeground, listSelectionBackground;
	static {
		UIDefaults uid = UIManager.getLookAndFeel().getDefaults();
		listForeground = uid.getColor("List.foreground");
		listBackground = uid.getColor("List.background");
		listSelectionForeground = uid.getColor("List.selectionForeground");
		listSelectionBackground = uid.getColor("List.selectionBackground");
	}

	/**
	 * Sorted indexes of checked rows, so first() is the lowest checked index and getCheckedValues
	 * returns values in list order.
	 */
	TreeSet<Integer> checkedCache = new TreeSet<Integer>();
        // 0 allows a single checked item, any other value allows several
        private int checkedMode = 2;
        private ListCheckedListener checkedListener;

	public JCheckBoxList() {
		// Selection only sets the highlight colors; which rows are ticked is decided by
		// checkedCache alone.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setCellRenderer(new CheckBoxListCellRenderer());
		addMouseListener(
			new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					int index = locationToIndex(e.getPoint());
					// An empty list gives -1: there is no row to check.
					if (index < 0)
						return;
					// Clicking a ticked row unticks it in either mode, so single mode can end with
					// nothing checked.
					if (checkedCache.contains(index))
						checkedCache.remove(index);
					else {
                                                // Example: mode 0 with {2} checked, clicking row 5
                                                // leaves {5}, repaints the whole list and fires a
                                                // full-range event, then the event below fires again
                                                // for row 5.
                                                if(checkedMode == 0){
                                                    setCheckedIndex(index);
                                                }else{
                                                    checkedCache.add(index);
                                                }
                                        }
					Rectangle rect = getCellBounds(index, index);
					repaint(rect);
					// Reports only the clicked row, as first and last index both equal to index.
					fireCheckedValueChanged(index, index, false);
				}
			}
		);
	}

	@Override
	public void setModel(ListModel model) {
		super.setModel(model);
		// Indexes from the previous model would tick the wrong rows or point past the new model's
		// end.
		checkedCache.clear();
	}


	
	public void setCheckedIndex(int index) {
		checkedCache.clear();
		checkedCache.add(index);
		repaint();
		// Covers every row, because the clear may have unticked any of them; an empty model gives
		// the range 0 to -1.
		fireCheckedValueChanged(0, getModel().getSize()-1, false);
	}

	public void setCheckedAll() {

		// Adds to the current set without clearing it and ignores checkedMode, so single mode can
		// end with every row checked.
		int size = getModel().getSize();
		for (int i=0; i<size; i++)
			checkedCache.add(i);
		repaint();
		fireCheckedValueChanged(0, size-1, false);
	}

	public int getCheckedIndex() {
		// TreeSet.first throws NoSuchElementException when nothing is checked; call isCheckedEmpty
		// first.
		return checkedCache.first();
	}

	public Object getCheckedValue() {
		if (!checkedCache.isEmpty())
			return getModel().getElementAt(checkedCache.first());
		else
			return null;
	}

	/**
	 * Returns null, not an empty array, when nothing is checked.
	 */
	public Object[] getCheckedValues() {
		if (!checkedCache.isEmpty()) {
			Object[] values = new Object[checkedCache.size()];
			int k=0;
			for (int i: checkedCache)
				values[k++] = getModel().getElementAt(i);
			return values;
		}
		else
			return null;
	}
	
	public boolean isCheckedEmpty(){
	    return checkedCache.isEmpty();
	}
    public int getCheckedMode() {
        return checkedMode;
    }

    public void setCheckedMode(int checkedMode) {
        this.checkedMode = checkedMode;
    }

        /**
     * Allows to add a listener to the JCheckBoxList component.
     * 
     * @param listener 
     */
    public void addListCheckedListener(ListCheckedListener listener) {
        // Stored in the component's shared listenerList under this class key, so
        // fireCheckedValueChanged can pick these out from other listener types.
        listenerList.add(ListCheckedListener.class, listener);
    }

    /**
     * Notifies all listeners that have registered interest for notification on
     * this event type.
     */
    protected void fireCheckedValueChanged(int firstIndex, int lastIndex, boolean isAdjusting) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        ListSelectionEvent e = null;
        // The array holds class and listener in alternating slots, so the loop steps by two and
        // reads the listener at i+1.
        for (int i = listeners.length - 2; i >= 0; i-=2) {
            if (listeners[i] == ListCheckedListener.class) {
                // Lazily create the event:
                if (e == null) {
                    e = new ListSelectionEvent(this, firstIndex, lastIndex, isAdjusting);
                }
                ((ListCheckedListener) listeners[i+1]).valueChanged(e);
            }
        }
    }

/**
 * Standalone demo that shows eight items in a scrolling window.
 */
public static void main(String[] args) {
     JList list = new JCheckBoxList();
	 DefaultListModel defModel = new DefaultListModel();
	 list.setModel(defModel);


	 String[] listItems = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5", "Item 6", "Item 7", "Item 8" }; 
	 Iterator it = Arrays.asList(listItems).iterator(); 
     while( it.hasNext() ) { 
    	 defModel.addElement(it.next()); 
     } 

		JScrollPane scroller = new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		JFrame frame = new JFrame("Checkbox JList");
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		frame.getContentPane().add(scroller);
		frame.pack();
		frame.setVisible(true);
	
	}	 
 
	/**
	 * One check box instance paints every row; each call resets colors, tick state, font and text
	 * so no state carries over from the previous row.
	 */
	class CheckBoxListCellRenderer extends JCheckBox implements ListCellRenderer {

		public CheckBoxListCellRenderer() {
			setBackground(UIManager.getColor("List.textBackground"));
			setForeground(UIManager.getColor("List.textForeground"));
		}

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			if (isSelected) {
				setForeground(listSelectionForeground);
				setBackground(listSelectionBackground);
			} else {
				setForeground(listForeground);
				setBackground(listBackground);
			}
			setSelected(checkedCache.contains(index));
			setFont(list.getFont());
			setText(value.toString());
			return this;
		}
	}

      public interface ListCheckedListener extends EventListener {

        public void valueChanged(ListSelectionEvent lse);
    }

    private void initComponents() {

        

    }

}
