/*
 * Holds a captured value, $progress, and two zero-argument procedures that compare it with
 * constants from youtube through runtime.callYailPrimitive: one tests greater-or-equal, the other
 * less-than. apply0 maps selectors 1 and 2 to those comparisons.
 */
package com.telnovio.Browser;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class youtube$frame0 extends ModuleBody {
    /**
     * Value both comparisons read. A Package instance here is treated as unbound.
     */
    Object $progress;
    /**
     * Selector 1 runs checkGreaterOrEqual and selector 2 runs checkLess. The last argument, 0,
     * declares no parameters.
     */
    final ModuleMethod lambda$Fn25 = new ModuleMethod(this, 1, null, 0);
    final ModuleMethod lambda$Fn26 = new ModuleMethod(this, 2, null, 0);

    Object checkGreaterOrEqual() throws Throwable {
        Object progress = this.$progress;
        // An unbound variable is reported as a runtime error
        if (this.$progress instanceof Package) {
            // The error helper's return value replaces progress, so the comparison below runs on
            // whatever value it returns.
            progress = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(youtube.Lit127), " is not bound in the current context"), "Unbound Variable");
        }
        // The two operands are packed as a two-element list for the primitive call.
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(progress, youtube.Lit128), youtube.Lit129, ">=");
    }

    Object checkLess() throws Throwable {
        Object progress = this.$progress;
        if (this.$progress instanceof Package) {
            progress = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(youtube.Lit127), " is not bound in the current context"), "Unbound Variable");
        }
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(progress, youtube.Lit130), youtube.Lit131, "<");
    }

    @Override
    public Object apply0(final ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 1: {
                return this.checkGreaterOrEqual();
            }
            case 2: {
                return this.checkLess();
            }
            default: {
                return super.apply0(method);
            }
        }
    }

    @Override
    public int match0(final ModuleMethod proc, final CallContext ctx) {
        switch (proc.selector) {
            case 1: {
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            }
            case 2: {
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            }
            default: {
                return super.match0(proc, ctx);
            }
        }
    }
}
