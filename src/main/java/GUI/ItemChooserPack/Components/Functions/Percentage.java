/*
 * Gives the first double as a percentage of the second, shown as "Percentage" with the symbol "*
 * 100 /".
 */
package GUI.ItemChooserPack.Components.Functions;

public class Percentage  implements FunctionInterface{
    
    String name = "Percentage", symbole = "* 100 /";
    
    @Override
    public double getValue(double a, double b) {
        // For example, a=25 and b=200 give 2500/200 = 12.5; b of zero gives Infinity or NaN.
        return ( (a * 100) / b);
    }
    
    public String toString(){
        return name;
    }
    
    @Override
    public String getSymbole(){
        return symbole;
    }  
}
