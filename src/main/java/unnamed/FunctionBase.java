package unnamed;

/**
 * Base of function objects; arity is the number of arguments the function takes.
 */
public abstract class FunctionBase {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
