// Stand-in for Kawa's gnu.mapping.Procedure: a Scheme procedure, applied to an array of arguments.
package gnu.mapping;

public abstract class Procedure {
    public abstract Object applyN(Object[] args) throws Throwable;
}
