/*
 * Routes calls on the form's procedures to the youtube instance held in $main, or to static lambda
 * methods on youtube, using the integer selector of each ModuleMethod. Each arity has two steps.
 * The matchK method checks argument types where it checks any, stores the arguments, the procedure
 * and the argument count in the CallContext, and returns 0. The applyK method then casts the
 * arguments and runs the target. Selectors a switch does not list are passed to ModuleBody's own
 * handling.
 */
package com.telnovio.Browser;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the form's compiled procedures by their selector.
 * A negative match result reports a wrong argument type (-786431 for the first argument, and so on).
 */
public class youtube$frame extends ModuleBody {
    /**
     * Form that receives the dispatched calls. Each instance-method case dereferences it without a
     * null check, so it must be assigned before the first such call runs.
     */
    youtube $main;

    /**
     * Runs one-argument procedures. A cast that can fail is wrapped in WrongType, which names the
     * procedure and argument position 1, so the caller learns which argument was wrong rather than
     * seeing a bare ClassCastException. Procedures that produce no result return Values.empty.
     */
    @Override
    public Object apply1(final ModuleMethod proc, final Object arg1) throws Throwable {
        switch (proc.selector) {
            case 3: {
                return this.$main.getSimpleName(arg1);
            } 
            case 4: {
                final Bundle bundle;
                try {
                    // A null arg1 passes this cast, so onCreate can receive a null Bundle.
                    bundle = (Bundle) arg1;
                } catch (ClassCastException cce) {
                    throw new WrongType(cce, "onCreate", 1, arg1);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            }
            case 5: {
                this.$main.androidLogForm(arg1);
                return Values.empty;
            } 
            case 7: {
                final Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException cce) {
                    throw new WrongType(cce, "lookup-in-form-environment", 1, arg1);
                }
                // Selector 7 also appears in apply2. With one argument, the one-argument overload
                // of lookupInFormEnvironment is used.
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 9: {
                final Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException cce) {
                    throw new WrongType(cce, "is-bound-in-form-environment", 1, arg1);
                }
                // The primitive boolean is boxed to the shared Boolean constants so it can be
                // returned as an Object.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 14: {
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            }
            case 15: {
                this.$main.sendError(arg1);
                return Values.empty;
            }
            case 16: {
                this.$main.processException(arg1);
                return Values.empty;
            }
            // Selectors 53 and 54 pass their argument to the event handler uncast and return
            // whatever the handler returns.
            case 53: {
                return $main.ExtendedWebViewer1$OnProgressChanged(arg1);
            }
            case 54: {
                return $main.Notifier1$AfterChoosing(arg1);
            }
            // Selectors not listed for this arity go to ModuleBody's default handling.
            default: {
                return super.apply1(proc, arg1);
            }
        }
    }

    /**
     * Prepares a one-argument call without running it. On success the argument is stored in
     * ctx.value1 and the procedure in ctx.proc, ctx.pc records one argument, and 0 is returned.
     * Selectors that make no type check accept any object, including null.
     */
    @Override
    public int match1(final ModuleMethod proc, final Object arg1, final CallContext ctx) {
        switch (proc.selector) {
            case 3: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 4: {
                // A failed check returns before any ctx field is written, so the context keeps
                // whatever it held before.
                if (!(arg1 instanceof youtube)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 5: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 7: {
                // instanceof is false for null, so a null symbol is rejected here before apply1
                // would cast it.
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 9: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 14: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 15: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }
            case 16: {
                if (!(arg1 instanceof youtube)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }

            case 53: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }

            case 54: {
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            }

            default: {
                return super.match1(proc, arg1, ctx);
            }
        }
    }

    /**
     * Runs two-argument procedures. Only the first argument is ever cast, to Symbol, for selectors
     * 6, 7 and 10. The second argument is always passed through as it is.
     */
    @Override
    public Object apply2(final ModuleMethod proc, final Object arg1, final Object arg2) throws Throwable {
        switch (proc.selector) {
            case 6: {
                final Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException cce) {
                    throw new WrongType(cce, "add-to-form-environment", 1, arg1);
                }
                this.$main.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 7: {
                final Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException cce) {
                    throw new WrongType(cce, "lookup-in-form-environment", 1, arg1);
                }
                // Two-argument overload of the same lookup that selector 7 uses in apply1.
                return this.$main.lookupInFormEnvironment(symbol, arg2);
            }
            case 10: {
                final Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException cce) {
                    throw new WrongType(cce, "add-to-global-var-environment", 1, arg1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 11: {
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            }
            case 13: {
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            }
            case 19: {
                // Neither argument is cast, and lookupHandler's result is returned directly.
                return this.$main.lookupHandler(arg1, arg2);
            }
            default: {
                return super.apply2(proc, arg1, arg2);
            }
        }
    }

    /**
     * Mirrors apply2. The Symbol check on the first argument covers selectors 6, 7 and 10. On
     * success both values are stored and ctx.pc is set to 2.
     */
    @Override
    public int match2(final ModuleMethod proc, final Object arg1, final Object arg2, final CallContext ctx) {
        switch (proc.selector) {
            case 6: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            case 7: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            case 10: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            // Selectors 11, 13 and 19 accept any pair of values, including nulls.
            case 11: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            case 13: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            case 19: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            }
            default: {
                return super.match2(proc, arg1, arg2, ctx);
            }
        }
    }

    /**
     * Runs four-argument procedures. Selector 12 forwards all four values uncast. Selectors 17 and
     * 18 cast their arguments in order, so the first cast that fails decides which position
     * WrongType reports.
     */
    @Override
    public Object apply4(final ModuleMethod proc, final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
        switch (proc.selector) {
            case 12: {
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            }
            case 17: {
                final Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException cce) {
                    throw new WrongType(cce, "dispatchEvent", 1, arg1);
                }
                final String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException cce2) {
                    throw new WrongType(cce2, "dispatchEvent", 2, arg2);
                }
                final String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException cce3) {
                    throw new WrongType(cce3, "dispatchEvent", 3, arg3);
                }
                final Object[] args;
                try {
                    // arg4 must already be a Java Object[]. A null passes the cast and reaches
                    // dispatchEvent as null.
                    args = (Object[]) arg4;
                } catch (ClassCastException cce4) {
                    throw new WrongType(cce4, "dispatchEvent", 4, arg4);
                }
                // The boolean result is boxed to the shared constants, as in the one-argument
                // case.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 18: {
                final Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException cce) {
                    throw new WrongType(cce, "dispatchGenericEvent", 1, arg1);
                }
                final String eventName;
                try {
                    eventName = (String) arg2;
                } catch (ClassCastException cce2) {
                    throw new WrongType(cce2, "dispatchGenericEvent", 2, arg2);
                }
                final boolean notAlreadyHandled;
                try {
                    // Any value other than the exact Boolean.FALSE object counts as true here,
                    // including null.
                    notAlreadyHandled = arg3 != Boolean.FALSE;
                } catch (ClassCastException cce3) {
                    throw new WrongType(cce3, "dispatchGenericEvent", 3, arg3);
                }
                final Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException cce4) {
                    throw new WrongType(cce4, "dispatchGenericEvent", 4, arg4);
                }
                this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
            default: {
                return super.apply4(proc, arg1, arg2, arg3, arg4);
            }
        }
    }

    /**
     * Checks and stores arguments one position at a time. When a later check fails, the earlier
     * ctx.valueN fields have already been written. The code grows by one per position: -786430 for
     * the second argument, -786429 for the third and -786428 for the fourth.
     */
    @Override
    public int match4(final ModuleMethod proc, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final CallContext ctx) {
        switch (proc.selector) {
            case 12: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            }
            case 17: {
                if (!(arg1 instanceof youtube)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                if (!(arg4 instanceof String)) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            }
            case 18: {
                if (!(arg1 instanceof youtube)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                // For selector 18 the fourth argument is stored without a type check.
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            }
            default: {
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
            }
        }
    }

    /**
     * Runs the zero-argument procedures, selectors 20 through 51. Some call static lambdaN methods
     * on youtube that need no instance. Others call event handlers or $define on $main and return
     * their results.
     */
    @Override
    public Object apply0(final ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
            case 20: {
                return youtube.lambda2();
            }
            case 21: {
                // $define is the only target here whose result is discarded, so Values.empty is
                // returned in its place.
                this.$main.$define();
                return Values.empty;
            }
            case 22: {
                return youtube.lambda3();
            }
            case 23: {
                return this.$main.youtube$Initialize();
            }
            case 24: {
                return this.$main.youtube$BackPressed();
            }
            case 25: {
                return youtube.lambda4();
            }
            case 26: {
                return youtube.lambda5();
            }
            case 27: {
                return youtube.lambda6();
            }
            case 28: {
                return youtube.lambda7();
            }
            case 29: {
                return youtube.lambda8();
            }
            case 30: {
                return youtube.lambda9();
            }
            case 31: {
                return youtube.lambda10();
            }
            case 32: {
                return youtube.lambda11();
            }
            case 33: {
                return youtube.lambda12();
            }
            case 34: {
                return youtube.lambda13();
            }
            case 35: {
                return youtube.lambda14();
            }
            case 36: {
                return youtube.lambda15();
            }
            case 37: {
                return this.$main.full_screen$Click();
            }
            case 38: {
                return youtube.lambda16();
            }
            case 39: {
                return youtube.lambda17();
            }
            case 40: {
                return this.$main.rutatebtn$Click();
            }
            case 41: {
                return youtube.lambda18();
            }
            case 42: {
                return youtube.lambda19();
            }
            case 43: {
                return youtube.lambda20();
            }
            case 44: {
                return youtube.lambda21();
            }
            case 45: {
                return this.$main.home$Click();
            }
            case 46: {
                return youtube.lambda22();
            }
            case 47: {
                return youtube.lambda23();
            }
            case 48: {
                return this.$main.downloadbtn$Click();
            }
            case 49: {
                return youtube.lambda24();
            }
            case 50: {
                return youtube.lambda25();
            }
            case 51: {
                return $main.ExtendedWebViewer1$OnDownloadFinished();
            }
            default: {
                return super.apply0(proc);
            }
        }
    }

    /**
     * There is no argument to check, so every listed selector succeeds.
     */
    @Override
    public int match0(final ModuleMethod proc, final CallContext ctx) {
        switch (proc.selector) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51: {
                // ctx.pc of 0 records that no argument values were stored.
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            }
            default: {
                return super.match0(proc, ctx);
            }
        }
    }

    /**
     * Only selector 52 uses the variable-argument path. It reads args[0] to args[4], so the array
     * needs at least five elements, and any after the fifth are ignored.
     */
    @Override
    public Object applyN(final ModuleMethod proc, final Object[] args) throws Throwable {
        switch (proc.selector) {
            case 52: {
                return $main.ExtendedWebViewer1$OnDownloadNeeded(args[0], args[1], args[2], args[3], args[4]);
            }
            default: {
                return super.applyN(proc, args);
            }
        }
    }

    @Override
    public int matchN(final ModuleMethod proc, final Object[] args, final CallContext ctx) {
        switch (proc.selector) {
            case 52: {
                // The array is stored as given, without checking its length or element types.
                // ctx.pc is set to 5 to match the five values applyN reads.
                ctx.values = args;
                ctx.proc = proc;
                ctx.pc = 5;
                return 0;
            }
            // Selectors other than 52 go to ModuleBody's default handling.
            default: {
                return super.matchN(proc, args, ctx);
            }
        }
    }
}
