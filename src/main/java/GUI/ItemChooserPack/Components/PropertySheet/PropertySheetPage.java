/*
 * Swing panel that shows and edits either a category or a variable on an l2fprod property sheet.
 * Each displayInfo call wraps its target in a bean, gets its BeanInfo from a
 * DefaultBeanInfoResolver and adjusts some descriptors' editors. It then loads the values into the
 * sheet with the name-keyed handlers detached, and reattaches them afterwards. On each edit the
 * handlers update both the bean and the underlying model object, and some re-fire the change from
 * this panel. The shown item, category and bean are shared fields replaced by each call.
 */
package GUI.ItemChooserPack.Components.PropertySheet;

import DataBaseAccess.CategoriesPack.VisuCategory;
import DataBaseAccess.CategoriesPack.subCategories.Category;
import DataBaseAccess.CategoriesPack.subCategories.CreatedVariablesCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.VariablePack.ComposedVariable;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;
import DataBaseAccess.ItemsPack.VariablePack.VariableDescr;

import GUI.ItemChooserPack.Components.Functions.FunctionInterface;
import GUI.ItemChooserPack.Components.PropertySheet.Category.CategoryBean;
import GUI.ItemChooserPack.Components.PropertySheet.Category.DefaultBeanInfoResolver;
import GUI.ItemChooserPack.Components.PropertySheet.Item.FunctionItemCreatedEditor;
import GUI.ItemChooserPack.Components.PropertySheet.Item.ItemBean;
import GUI.ItemChooserPack.Components.PropertySheet.Item.ItemCreatedEditor;
import GUI.ItemChooserPack.Components.PropertySheet.Item.ItemLinkEditor;

import com.l2fprod.common.propertysheet.Property;
import com.l2fprod.common.propertysheet.PropertySheet;
import com.l2fprod.common.swing.LookAndFeelTweaks;
import com.l2fprod2.common.propertysheet.DefaultProperty;
import com.l2fprod2.common.propertysheet.KeyButton;
import com.l2fprod2.common.propertysheet.NumericButton;
import com.l2fprod2.common.propertysheet.PropertySheetPanel;

import java.awt.BorderLayout;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class PropertySheetPage extends JPanel {

	private VisuCategory category;

	ItemBean data;
	CategoryBean categoryData;

	PropertySheetPanel sheet;
	DefaultBeanInfoResolver resolver;
	BeanInfo beanInfo;
	VariableDescr item;
	Category currentCategory;
	
	/**
	 * Edit handlers keyed by property name. addListeners and removeListeners look up each shown
	 * property here, including the category property "dynamicCategory".
	 */
	HashMap<String , PropertyChangeListener> itemListeners;
	HashMap<String , PropertyChangeListener> categoryListeners;
	
	/**
	 * Sorting is turned off so categories and properties keep the descriptors' order. The handlers
	 * are registered once here, before any property is shown.
	 */
	public PropertySheetPage() {

		setLayout(LookAndFeelTweaks.createVerticalPercentLayout());

		sheet = new PropertySheetPanel();
		sheet.table.getColumnModel().getColumn(0).setPreferredWidth(10);
		sheet.setMode(PropertySheet.VIEW_AS_CATEGORIES);
		sheet.setDescriptionVisible(false);
		sheet.setSortingCategories(false);
		sheet.setSortingProperties(false);
		
		add(sheet, "*");
		
		itemListeners = new HashMap<String, PropertyChangeListener>();
		setListeners();
		

	}

	/**
	 * Shows a database category: the bean's descriptors become the sheet's properties, and the
	 * category's variables are handed to the sheet table as currentItems.
	 */
	public void displayInfo(DatabaseCategory category) {

		currentCategory = category;
		
		categoryData = new CategoryBean(category);
		resolver = new DefaultBeanInfoResolver();
		beanInfo = resolver.getBeanInfo(categoryData);
		
		sheet.table.currentItems = category.getVariables();
		sheet.setProperties(beanInfo.getPropertyDescriptors());
		// Handlers are detached while values are loaded from the bean, so loading does not run
		// them and write back. They are reattached afterwards to react to user edits.
		removeListeners();
		sheet.readFromObject(categoryData);
		addListeners();
	}

	/**
	 * Shows the created-variables category with the same steps; the try block exists because
	 * setWriteMethod can throw IntrospectionException.
	 */
	public void displayInfo(CreatedVariablesCategory category) {
		
		try {
			this.currentCategory = category;
			categoryData = new CategoryBean(category);
			resolver = new DefaultBeanInfoResolver();
			beanInfo = resolver.getBeanInfo(categoryData);
			
			
			// Make the third property read-only
			beanInfo.getPropertyDescriptors()[2].setWriteMethod(null);
			sheet.setProperties(beanInfo.getPropertyDescriptors());
			removeListeners();
			sheet.readFromObject(categoryData);
			addListeners();
		} catch (IntrospectionException ex) {
			Logger.getLogger(PropertySheetPage.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
	/**
	 * Shows a variable's properties. The descriptor positions used below (6, 7, 8, 10, 11) assume
	 * the order in which the resolver returns ItemBean's descriptors.
	 */
	public void displayInfo(VariableDescr item) {

		this.item = item;
		data = new ItemBean(item);
		resolver = new DefaultBeanInfoResolver();
		beanInfo = resolver.getBeanInfo(data);
		
		
		if(item instanceof DataBaseVariable) {
				sheet.table.currentItem = (DataBaseVariable) item;
		}
		
		// Link variables edit descriptors 10 and 11 with ItemLinkEditor, whose shared static list
		// is filled from the parent category's variables; the cast assumes a link item is a
		// DataBaseVariable. For other variables these descriptors have their editor class cleared.
		if (item.linkItem) {
			ItemLinkEditor.items = ((DataBaseVariable)item).categoryParent.getVariables();
			beanInfo.getPropertyDescriptors()[10].setPropertyEditorClass(ItemLinkEditor.class);
			beanInfo.getPropertyDescriptors()[11].setPropertyEditorClass(ItemLinkEditor.class);
		} else {
			beanInfo.getPropertyDescriptors()[10].setPropertyEditorClass(null);
			beanInfo.getPropertyDescriptors()[11].setPropertyEditorClass(null);
		}
		
		// Created variables get custom editors for descriptors 6 to 8. ItemCreatedEditor reads its
		// category from a static field copied from the one given to setCategory, so setCategory
		// must be called first.
		if(item.createdItem) {
			
			ItemCreatedEditor.category = category;
			
			beanInfo.getPropertyDescriptors()[6].setPropertyEditorClass(ItemCreatedEditor.class);
			beanInfo.getPropertyDescriptors()[7].setPropertyEditorClass(ItemCreatedEditor.class);
			beanInfo.getPropertyDescriptors()[8].setPropertyEditorClass(FunctionItemCreatedEditor.class);
			
		}
		sheet.setCurrentVariable(item);
		sheet.setProperties(beanInfo.getPropertyDescriptors());

		removeListeners();
		sheet.readFromObject(data);
		sheet.repaint();
		addListeners();
		
	}
	
	
	private void addListeners(){
		
		for(Property p : sheet.getProperties()){
			
			p.addPropertyChangeListener(itemListeners.get(p.getName()));
		}
		
		
	}
	
	private void removeListeners(){
		
		for(Property p : sheet.getProperties()){
			
			p.removePropertyChangeListener(itemListeners.get(p.getName()));
		}
		
		
	}

	/**
	 * Each handler first writes the edited value into the bean, then applies it to the variable or
	 * category. Several then re-fire the change from this panel with a null old value, which Swing
	 * never suppresses as unchanged.
	 */
	private void setListeners() {

		
		itemListeners.put("name", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {

				Property prop = (Property) evt.getSource();
				prop.writeToObject(data);
				// Renaming changes the formula of a created item, so property 9 is refreshed.
				item.name = (String) prop.getValue();
				// Runs after the name is assigned, so the formula read from getFormule reflects
				// the new name.
				if(item instanceof CreatedVariable) sheet.getProperties()[9].setValue(((CreatedVariable) item).getFormule());
				firePropertyChange(prop.getName(), null, prop.getValue());
			}
		});

		itemListeners.put("numeric", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {

				Property prop = (Property) evt.getSource();
				prop.writeToObject(data);
                // The property value is a NumericButton, whose selection state becomes the
                // variable's numeric flag.
                boolean numeric=((NumericButton) prop.getValue()).isSelected();
                item.setNumeric(numeric);
				
			}
		});

		itemListeners.put("dynamic", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {

				Property prop = (Property) evt.getSource();
				prop.writeToObject(data);
				item.dynamic= (Boolean) prop.getValue();
				
			}
		});

		// Sets the composed variable's first used item from the selected DataBaseVariable and
		// re-fires the change; the next handler does the same for the second item.
		itemListeners.put("item1ForCreated", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {

				Property prop = (Property) evt.getSource();
				prop.writeToObject(data);
				DataBaseVariable var = (DataBaseVariable) prop.getValue();
				((ComposedVariable) item).setItem1(var);
				firePropertyChange(prop.getName(), null, prop.getValue());
				
			}
		});

		itemListeners.put("item2ForCreated", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {

				Property prop = (Property) evt.getSource();
				prop.writeToObject(data);
				DataBaseVariable var = (DataBaseVariable) prop.getValue();
				((ComposedVariable) item).setItem2(var);
				firePropertyChange(prop.getName(), null, prop.getValue());

			}
		});

		// Changing the function changes the formula, so property 9 is refreshed; unlike the name
		// handler, no change is re-fired.
		itemListeners.put("functionForCreated", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {

				Property prop = (Property) evt.getSource();
				prop.writeToObject(data);
				((CreatedVariable) item).functionName = (FunctionInterface) prop.getValue();
				sheet.getProperties()[9].setValue(((CreatedVariable) item).getFormule());

			}
		});

		// Only a DataBaseVariable can become a link, and toggling the flag resets its visual
		// attribute to "Not Selected". For other items a message is shown and false is re-fired,
		// with nothing written to the bean or the variable.
		itemListeners.put("link", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {

				if(item instanceof DataBaseVariable) {
					Property prop = (Property) evt.getSource();
					prop.writeToObject(data);
					((DataBaseVariable) item).setLinkVariable((Boolean) prop.getValue());
					
					item.setVisualAttribute("Not Selected");
					firePropertyChange(prop.getName(), null, prop.getValue());
				} else {
					
					JOptionPane.showMessageDialog(sheet , "This option is not available yet for Created Variables.");
					Property prop = (Property) evt.getSource();
					firePropertyChange(prop.getName(), null, false);
				}

			}
		});

		// Departure and arrival nodes map to the composed variable's first and second used items.
		itemListeners.put("departureNodeForLink", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {

				Property prop = (Property) evt.getSource();
				prop.writeToObject(data);
				((ComposedVariable) item).setItem1((DataBaseVariable) prop.getValue());
				firePropertyChange(prop.getName(), null, prop.getValue());

			}
		});

		itemListeners.put("arrivalNodeForLink", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {

				Property prop = (Property) evt.getSource();
				prop.writeToObject(data);
				((ComposedVariable) item).setItem2((DataBaseVariable) prop.getValue());
				firePropertyChange(prop.getName(), null, prop.getValue());

			}
		});
		
		// Category handler: the KeyButton value carries both the dynamic flag and the key variable
		// for the current DatabaseCategory, and the write goes to categoryData rather than the
		// item bean.
		itemListeners.put("dynamicCategory", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {

				Property prop = (Property) evt.getSource();
				prop.writeToObject(categoryData);
				KeyButton button = (KeyButton) prop.getValue();
				((DatabaseCategory)currentCategory).setDynamic(button.isSelected());
				((DatabaseCategory)currentCategory).setKeyVariable(button.getKeyItem());
				firePropertyChange(prop.getName(), null, prop.getValue());

			}
		});

	}

	public void setCategory(VisuCategory category) {

		this.category = category;
	}

	/**
	 * Property that neither reads from nor writes to its object.
	 */
	static class NoReadWriteProperty extends DefaultProperty {

		public void readFromObject(Object object) {
			// nothing
		}

		public void writeToObject(Object object) {
			// nothing
		}
	}

	/**
	 * Minimal bean with one boolean property, val, which toString shows as "true" or "false".
	 */
	public static class Beanful {

		private boolean val;

		public void setVal(boolean val) {
			this.val = val;
		}

		public boolean isVal() {
			return val;
		}

		public String toString() {
			return String.valueOf(val);
		}
	}

	/**
	 * Boolean property named "numeric" to match its handler key, filed under a "General" category
	 * property.
	 */
	public static class NumericProperty extends DefaultProperty {

		public NumericProperty() {

			DefaultProperty category = new DefaultProperty();
			category.setName("General");
			category.setDisplayName("General");
			category.setType(null);

			setName("numeric");
			setCategory(category);
			setDisplayName("Numeric");
			setShortDescription("color.desc");
			setType(boolean.class);
		}
	}

	/**
	 * Boolean property named to match the "departureNodeForLink" handler, under a "link" category
	 * property whose value starts as false. LinkItemToProperty below does the same for
	 * "arrivalNodeForLink".
	 */
	public static class LinkItemFromProperty extends DefaultProperty {

		public LinkItemFromProperty() {

			DefaultProperty category = new DefaultProperty();
			category.setName("link");
			category.setDisplayName("Link Item");
			category.setValue(false);
			category.setType(boolean.class);

			setName("departureNodeForLink");
			setCategory(category);
			setDisplayName("Departure Nodes");
			setShortDescription("color.desc");
			setType(boolean.class);
		}
	}

	public static class LinkItemToProperty extends DefaultProperty {

		public LinkItemToProperty() {

			DefaultProperty category = new DefaultProperty();
			category.setName("link");
			category.setDisplayName("Link Item");
			category.setValue(false);
			category.setType(boolean.class);

			setName("arrivalNodeForLink");
			setCategory(category);
			setDisplayName("Arrival Nodes");
			setShortDescription("color.desc");
			setType(boolean.class);
		}
	}

	/**
	 * Int property whose display name and description are the given name with ".name" and ".desc"
	 * appended; for example "red" gives "red.name".
	 */
	public static class ColorComponentProperty extends DefaultProperty {

		public ColorComponentProperty(String name) {

			setName(name);
			setDisplayName(name + ".name");
			setShortDescription(name + ".desc");
			setType(int.class);
		}
	}

	/**
	 * Standalone demo: shows the panel for a new CreatedVariable in a frame that exits the program
	 * when closed.
	 */
	public static void main(String[] args) throws Exception {

		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		LookAndFeelTweaks.tweak();

		PropertySheetPage sheet = new PropertySheetPage();
		
		VariableDescr item = new CreatedVariable("toto");
		sheet.displayInfo(item);

		JFrame frame = new JFrame("PropertySheet");
		frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add("Center", sheet);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		
		frame.setLocation(100, 100);
		frame.setVisible(true);
	}
}
