/*
 * Builds a popup menu with a single Hide entry. Choosing it asks the view's category window to
 * hide node. Any exception thrown while doing so is passed to ExceptionSending.display instead of
 * propagating out of the listener.
 */
package GUI.VisuWindowPack.TimeView.Component;

import ObroZo.ExceptionSending;

import Computation.AllElementData;
import Computation.AllItems;

import GUI.VisuWindowPack.CommonComponents.componentsInterface.PopupInterface;
import GUI.VisuWindowPack.CommonComponents.interfaces.CategoryView;
import GUI.VisualizationFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class PopupMenuOptions extends PopupInterface{

    public PopupMenuOptions(VisualizationFrame parent, final AllItems data, final AllElementData allEltsData, final CategoryView view)
    {
        super(parent);

        JMenuItem hide_option = new JMenuItem();
        hide_option.setText("Hide");
        add(hide_option);
        hide_option.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                try
                {
                    // node is read when the entry is clicked, not when the menu is built, so it
                    // holds whatever value is set at that moment.
                    view.getCategoryWindow().setHideElement(true,node);
                }
                catch(Exception e){ExceptionSending.display(e);}
            }
        });
    }
}
