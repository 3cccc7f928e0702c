/*
 * Subtracts the second double from the first, shown as "Substract" with "-", so the order matters:
 * 5 and 3 give 2.
 */
package GUI.ItemChooserPack.Components.Functions;

public class Substract implements FunctionInterface{
    
    String name = "Substract", symbole = "-";
    
    @Override
    public double getValue(double a, double b) {
        return (a-b);
    }
    
    public String toString(){
        return name;
    }
    
    @Override
    public String getSymbole(){
        return symbole;
    }
    
}
