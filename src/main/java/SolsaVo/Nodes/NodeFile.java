package SolsaVo.Nodes;

import java.io.File;

public class NodeFile extends File {
	
	public NodeFile(String pathName) {
		super(pathName);
	}
	
	public NodeFile(File file) {
		super(file.getPath());
	}
	
	/**
	 * Returns true if the name of the file is correct.
	 */
	public boolean isNameCorrect() {
		try {
			toString();
			return true;
		}
		catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * The method returns the Mesodebugger name of the node (example 2.3).
	 */
	@Override
	public String toString() {
		String text="";
		if(getName().startsWith("Backbone"))
			text= "Backbone";
		else if(getName().startsWith("Subnet"))
			text= "Subnet";
		else if(getName().startsWith("Leaf"))
			text= "Leaf";
		
		int last= getName().lastIndexOf("Run");
		// "Backbone2.3Run1" gives "2.3". Without "Run" this throws, which isNameCorrect reports as
		// false.
		return getName().substring(text.length(), last);
	}
}
