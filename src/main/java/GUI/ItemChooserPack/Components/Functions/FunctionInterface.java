package GUI.ItemChooserPack.Components.Functions;

/**
 * this interface defines what each function should implement.
 * The objects must have a name showing what operation they do, 
 * and should have a symbol that defines their operation
 */
public interface FunctionInterface extends java.io.Serializable {
    /**
     * Operand order matters: Divide, Substract and Percentage give different results when a and b
     * swap.
     */
    double getValue(double a, double b);
    
    String toString();
    
    String getSymbole();
}
