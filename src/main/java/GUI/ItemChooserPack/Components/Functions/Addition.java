/*
 * Adds two doubles as a FunctionInterface operation, shown by the name "Addition" and the symbol
 * "+".
 */
package GUI.ItemChooserPack.Components.Functions;

public class Addition implements FunctionInterface{
    
    String name = "Addition", symbole = "+";
    
    @Override
    public double getValue(double a, double b) {
        return (a+b);
    }
    
    public String toString(){
        return name;
    }
    
    @Override
    public String getSymbole(){
        return symbole;
    }    
}
