package GUI.ItemChooserPack.Components.PropertySheet.Item;

import DataBaseAccess.CategoriesPack.VisuCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/** This class combines a PopupMenu and a PropertyEditor
 * to let the user choose the variables composing the created item
 */
public class ItemCreatedEditor extends JPopupMenu implements PropertyEditor{

    /** The category used to create a list of the variables in the database hierarchically, and for each of them a JMenuItem
     */
    public static VisuCategory category;

    /**
     * A left-button release on this component opens the variable menu.
     */
    public ItemCreatedEditor() {
        super();
        addMouseListener(new MouseHandler());
    }

    /**
     * Built fresh on every click from the static category, so it lists the variables present at
     * that moment. category must be set first.
     */
    protected JPopupMenu createPopupMenu() {
        JPopupMenu menu = new JPopupMenu();
        
        for(DatabaseCategory c : category.getDataBaseCategories()){
            JMenu submenu=new JMenu(c.getFile().getName());
            menu.add(submenu);
            for(DataBaseVariable i : c.getVariables() ){
                JMenuItem menuItem= new JMenuItem(i.getName());
                submenu.add(menuItem);
                menuItem.getAccessibleContext().setAccessibleDescription(i.getName());
                menuItem.addActionListener(new AbstractAction(){
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The action command defaults to the menu item's text, which is the
                        // variable name.
                        text=e.getActionCommand();
                        // Two files may both have a variable of that name: keep the one picked.
                        chosen=i;
                        // tells the sheet that the variable is chosen
                        listeners.firePropertyChange("item1ForCreated", oldItem, null);
                    }
                });

            }
        }

        
        return menu;
    }

    /*** Extend MouseAdapter to pop up menu. */
    protected class MouseHandler extends MouseAdapter
    {
        @Override
        public void mouseReleased(MouseEvent me)
        {
            if (me.getButton() == MouseEvent.BUTTON1) {
                Point p = me.getPoint();
                JPopupMenu popup = createPopupMenu();
                popup.show((Component) me.getSource(), p.x, p.y);
            }
        }
    }


DataBaseVariable oldItem;
/** The variable picked in the menu, or the one set; null shows as "no item". */
private DataBaseVariable chosen;
private String text;
/** The listeners of this editor (the sheet), apart from those of the component. */
private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

@Override
public void setValue( Object value )
{
    // Throws ClassCastException for anything but a DataBaseVariable. A null value shows as "no
    // item".
    oldItem=(DataBaseVariable) value;
    chosen=oldItem;
    if(oldItem!=null)
        text=oldItem.getName();
    else
        text="no item";

}

@Override
public Object getValue( )
{
      // Returns the variable picked or set if a database category still holds it; with none
      // picked or set, the first variable whose name is text. Otherwise null.
      for(DatabaseCategory c : category.getDataBaseCategories()){
          for(DataBaseVariable i : c.getVariables() ){
              if(chosen != null ? i == chosen : i.getName().equals(text)){
                  firePropertyChange("oldItem", oldItem, i);
                  return i;
              }
          }
      }
      return null;
  }


@Override
public boolean isPaintable( )
{
    return true;
}

@Override
public void paintValue( Graphics gfx, Rectangle box )
{
    throw new UnsupportedOperationException("Not supported yet.");
}

@Override
public String getJavaInitializationString( )
{
    throw new UnsupportedOperationException("Not supported yet.");
}

@Override
public String getAsText( )
{
    throw new UnsupportedOperationException("Not supported yet.");
}

@Override
public void setAsText( String text ) throws IllegalArgumentException
{
    throw new UnsupportedOperationException("Not supported yet.");
}

@Override
public String[] getTags( )
{
    throw new UnsupportedOperationException("Not supported yet.");
}

@Override
public Component getCustomEditor( )
{
    // The popup is itself the editor component.
    return this;
}

@Override
public boolean supportsCustomEditor( )
{
    return true;

}

@Override
public void addPropertyChangeListener(PropertyChangeListener listener) {
    // JPopupMenu's constructor lets the look (Nimbus, GTK+) add its own listeners before this
    // field is set: those stay with the component.
    if (listeners == null)
        super.addPropertyChangeListener(listener);
    else
        listeners.addPropertyChangeListener(listener);
}

@Override
public void removePropertyChangeListener(PropertyChangeListener listener) {
    super.removePropertyChangeListener(listener);
    if (listeners != null)
        listeners.removePropertyChangeListener(listener);
}


}
