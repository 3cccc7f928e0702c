/*
 * Divides the first double by the second, shown by the name "Divide" and the symbol "/".
 */
package GUI.ItemChooserPack.Components.Functions;

public class Divide  implements FunctionInterface{
    
    String name = "Divide", symbole = "/";
    
    @Override
    public double getValue(double a, double b) {
        // A zero divisor gives Infinity, or NaN for 0/0, and never throws.
        return (a/b);
    }
    
    public String toString(){
        return name;
    }
    
    @Override
    public String getSymbole(){
        return symbole;
    }  
}
