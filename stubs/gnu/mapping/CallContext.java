// Stand-in for Kawa's gnu.mapping.CallContext: what a module's match method hands to its apply method.
package gnu.mapping;

public class CallContext {
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Object[] values;
    public Procedure proc;
    /** How apply is to be called: 0, 1, 2 or 4 arguments, or 5 for applyN with values. */
    public int pc;
}
