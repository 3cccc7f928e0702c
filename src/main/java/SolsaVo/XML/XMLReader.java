/*
 * Parses an XML description once with the Xerces DOM parser and keeps every CATEGORY and FILE
 * element in document order. A category has a NAME attribute, and the text of each of its element
 * children is a column name. A file entry's text is a name prefix, and its CATEGORY attribute
 * names a category. The constructor copies the column names of the categories "FlowClassMeasures"
 * and "LongLivedFlowMeasures" into arrays. A data file is then resolved to its entry by name
 * prefix, and from the entry to its category and column names. Any parse or lookup failure in the
 * constructor becomes an IllegalArgumentException.
 */
package SolsaVo.XML;

import org.apache.xerces.parsers.DOMParser;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLReader {
	public static final String CATEGORY = "CATEGORY";
	public static final String FILE = "FILE";
	/**
	 * Indices taken by the methods below are positions in these two document-order lists.
	 */
	NodeList categories,files;
	protected Document doc;
	
	public XMLReader(File xmlFile){
		try {
			DOMParser parser = new DOMParser();
			// external entities are not resolved
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.parse (xmlFile.getPath());
			doc = parser.getDocument();
			categories = doc.getElementsByTagName(CATEGORY);
			files = doc.getElementsByTagName(FILE);
			for(int i = 0 ; i < categories.getLength() ; i++){
				Node category = categories.item(i);
				if(category.getNodeType() == Node.ELEMENT_NODE){
					if(getNameOfCategory(category).matches("FlowClassMeasures")){
						// If the document has no category of this name, the array stays null and
						// its getter returns null.
						flowClassColumns = new String[getNumberOfColumns(i)];
						for(int j = 0 ; j < getNumberOfColumns(i) ; j++){
							flowClassColumns[j] = getNameOfColumn("FlowClassMeasures",j);
						}
					}
					else if(getNameOfCategory(category).matches("LongLivedFlowMeasures")){
						longLivedFlowColumns = new String[getNumberOfColumns(i)];
						for(int j = 0 ; j < getNumberOfColumns(i) ; j++){
							longLivedFlowColumns[j] = getNameOfColumn("LongLivedFlowMeasures",j);
						}
					}
				}
			}
		} catch (Exception e) {
			// The original exception is kept as the cause.
			throw new IllegalArgumentException(xmlFile.getPath() + " is not a readable XML description: " + e.getMessage(), e);
		}
	}

	public int getNumberOf(String parent) {
		return XmlUtils.getSize(doc, parent);
	}
	public String getValueAt(int rowIndex, String columnName){
		Element e = XmlUtils.getElement(doc, FILE, rowIndex);
		return XmlUtils.getValue(e, columnName);
	}
	
	//Columns
	public int getNumberOfCategories(){
		return (getNumberOf(CATEGORY));
	}
	public int getNumberOfColumns(String categoryName){
		return(getNumberOfColumns(getIndexOfCategory(categoryName)));
	}
	
	/**
	 * Only element children count, not whitespace text or comments. A category holding two column
	 * elements on separate lines has five child nodes, which gives 2.
	 */
	public int getNumberOfColumns(int categoryIndex){
		NodeList children = getCategoryAt(categoryIndex).getChildNodes();
		int number = 0;
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE){
				number++;
			}
		}
		return number;
	}
	
	public int getIndexOfCategory(String categoryName){
		for (int i = 0; i < categories.getLength(); i++){
			// The document's category name is used as the regular expression, so names containing
			// regex metacharacters may not match themselves. An unknown name gives -1.
			if (categoryName.matches(getNameOfCategory(categories.item(i)))) return i;
		}
		return -1;
	}
	public Node getCategoryAt(int categoryIndex){
		return categories.item(categoryIndex);
	}
	public String getNameOfCategory(Node flowMeasureCategory){
		// getNamedItem returns null when there is no NAME attribute, so such a category makes this
		// throw a NullPointerException.
		return flowMeasureCategory.getAttributes().getNamedItem("NAME").getNodeValue();
	}
	public	String getNameOfColumn(Node flowMeasureType){
		return flowMeasureType.getTextContent();
	}
	/**
	 * column counts element children only, so it matches the numbering used by getNumberOfColumns.
	 * The result is null when the index is past the last column.
	 */
	public String getNameOfColumn(String categoryName, int column){
		Node node = getCategory(categoryName);
		NodeList children = node.getChildNodes();
		int number = 0;
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE){
				if(number == column){
					return children.item(i).getTextContent();
				}
			number++;
			}
		}
		return null;
	}
	
	public Node getCategory(String name){
		for(int i = 0 ; i < categories.getLength() ; i++){
			if(name.matches(categories.item(i).getAttributes().getNamedItem("NAME").getNodeValue())){
				return categories.item(i);
			}
		}
		return null;
	}
	String[] flowClassColumns;
	String[] longLivedFlowColumns;
	public String[] getFlowClassColumns(){
		return flowClassColumns;
	}
	public String[] getLongLivedFlowColumns(){
		return longLivedFlowColumns;
	}
	
	public String[] getColumnsNames(File file) {
		String cat = getCategoryOfFile(file);
		// A file with no entry gives a null category, and cat.matches then throws. A file whose
		// category is neither of the two gets a single column, named by its path.
		if(cat.matches("FlowClassMeasures")){
			return getFlowClassColumns();
		}else if(cat.matches("LongLivedFlowMeasures")){
			return getLongLivedFlowColumns();
		}else{
			return new String[] {file.toString()};
		}	
	}
	
	//Flow Files
	public int getNumberOfFiles(){
		return (getNumberOf(FILE));
	}
	public String getNameOfFile(int i){
		return files.item(i).getTextContent();
	}
	public String getCategoryOfFile(int i){
		return files.item(i).getAttributes().getNamedItem("CATEGORY").getNodeValue();
	}
	public int getIndexOfFile(File f){
		for(int i = 0 ; i < files.getLength() ; i++){
			// An entry with text "flows" matches "flowsRun3.csv" but not "flows3.csv". The first
			// matching entry wins.
			if(f.getName().startsWith(files.item(i).getTextContent()+"Run")) return i;
		}
		return -1;
	}
	public String getCategoryOfFile(File f){
		if(getIndexOfFile(f) != -1){
			return getCategoryOfFile(getIndexOfFile(f));
		}else{
			return null;
		}
	}
	public boolean isUsed(File file) {
		String cat = getCategoryOfFile(file);
		// A file counts as used only when it has an entry and that entry's category is not exactly
		// "NotUsed".
		if(cat != null && !cat.matches("NotUsed")){
			return true;
		}else{
			return false;
		}
	}
}
