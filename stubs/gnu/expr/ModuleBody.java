// Stand-in for Kawa's gnu.expr.ModuleBody: a compiled module's procedure table, keyed by selector.
// A subclass overrides matchK to accept the calls it knows and applyK to run them.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    public int match0(ModuleMethod proc, CallContext ctx) {
        return -1;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return -1;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return -1;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return -1;
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        return -1;
    }

    /**
     * This throws at once, whereas Kawa's apply0 to apply4 fall back to applyN, which calls the
     * fixed-count apply matching the argument count or throws WrongArguments.
     */
    public Object apply0(ModuleMethod proc) throws Throwable {
        throw noCase(proc);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw noCase(proc);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw noCase(proc);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw noCase(proc);
    }

    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        throw noCase(proc);
    }

    private static IllegalStateException noCase(ModuleMethod proc) {
        return new IllegalStateException("no case for " + proc + " (selector " + proc.selector + ")");
    }
}
