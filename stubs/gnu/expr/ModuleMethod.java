// Stand-in for Kawa's gnu.expr.ModuleMethod: one procedure of a ModuleBody, called through the
// module's match and apply methods.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
    /** A match result of this plus n: argument n has the wrong type. */
    static final int WRONG_TYPE = -786432;

    public final ModuleBody module;
    public final int selector;
    public final Object name;

    /** numArgs is Kawa's arity; here the module's match methods decide which counts they accept. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = new CallContext();
        int result;
        switch (args.length) {
            case 0: result = module.match0(this, ctx); break;
            case 1: result = module.match1(this, args[0], ctx); break;
            case 2: result = module.match2(this, args[0], args[1], ctx); break;
            // Kawa also has match3 and apply3. In this stub, three arguments go through matchN and
            // applyN.
            case 4: result = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
            default: result = module.matchN(this, args, ctx);
        }
        if (result < 0) {
            int argNo = result - WRONG_TYPE;
            if (argNo > 0 && argNo <= args.length) {
                throw new WrongType(null, toString(), argNo, args[argNo - 1]);
            }
            throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + this);
        }
        switch (ctx.pc) {
            case 0: return module.apply0(this);
            case 1: return module.apply1(this, ctx.value1);
            case 2: return module.apply2(this, ctx.value1, ctx.value2);
            case 4: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
            default: return module.applyN(this, ctx.values);
        }
    }

    @Override
    public String toString() {
        return name == null ? "lambda#" + selector : name.toString();
    }
}
