/*
 * Multiplies two doubles, shown by the name "Multiply" and the symbol "x" rather than "*".
 */
package GUI.ItemChooserPack.Components.Functions;

public class Multiply implements FunctionInterface{
    
    String name = "Multiply", symbole = "x";
    
    @Override
    public double getValue(double a, double b) {
        return (a*b);
    }
    
    public String toString(){
        return name;
    }
    
    @Override
    public String getSymbole(){
        return symbole;
    }  
}
