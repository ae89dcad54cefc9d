// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime): what the compiled block
// code calls to read and set properties, call component methods and apply primitives.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.StringJoiner;
import java.util.function.Function;

public class runtime {
    /** YAIL's =: numbers by value, anything else by equals. */
    public static final Procedure yail$Mnequal$Qu = primitive(args -> args[0] instanceof Number && args[1] instanceof Number
            ? ((Number) args[0]).doubleValue() == ((Number) args[1]).doubleValue()
            : args[0].equals(args[1]));
    public static final Procedure open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue = primitive(args -> {
        Form.switchFormWithStartValue((String) args[0], args[1]);
        return Values.empty;
    });
    public static final Procedure get$Mnstart$Mnvalue = primitive(args -> Form.getStartValue());
    public static final Procedure close$Mnscreen = primitive(args -> {
        Form.finishActivity();
        return Values.empty;
    });
    public static final Procedure close$Mnapplication = primitive(args -> {
        Form.finishApplication();
        return Values.empty;
    });

    private static Procedure primitive(Function<Object[], Object> body) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                return body.apply(args);
            }
        };
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        // The type argument is ignored. Each value is coerced to the Java method's parameter type
        // instead of the declared YAIL type, as App Inventor's runtime would do.
        return invoke(component, property, new Object[] {value});
    }

    public static Object getProperty$1(Object component, Object property) {
        return invoke(component, property, new Object[0]);
    }

    public static Object callComponentMethod(Object component, Object method, LList args, LList types) {
        // The types list is ignored here too.
        return invoke(component, method, args.toArray());
    }

    /** Calls the public method of that name and argument count on the component bound to name. */
    private static Object invoke(Object name, Object methodName, Object[] args) {
        Object component = Form.getActiveForm().lookupInFormEnvironment((Symbol) name);
        if (component == Boolean.FALSE) {
            return signalRuntimeError("Component does not exist: " + name, "Unbound component");
        }
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(methodName.toString()) && method.getParameterCount() == args.length) {
                Class<?>[] types = method.getParameterTypes();
                for (int i = 0; i < args.length; i++) {
                    args[i] = coerce(args[i], types[i], methodName);
                }
                try {
                    Object result = method.invoke(component, args);
                    // Block code tests a result against Boolean.FALSE by reference, as Scheme does.
                    return method.getReturnType() == void.class ? Values.empty
                            : result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
                } catch (InvocationTargetException e) {
                    throw unchecked(e.getCause());
                } catch (IllegalAccessException e) {
                    throw unchecked(e);
                }
            }
        }
        return signalRuntimeError("No method " + methodName + " with " + args.length + " arguments in " + name, "Invalid method");
    }

    private static Object coerce(Object value, Class<?> type, Object methodName) {
        if (value == null || type.isInstance(value) || type == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (type == String.class) {
            return getDisplayRepresentation(value);
        }
        Object number = coerceToNumber(value);
        if (type == int.class && number != null) {
            return ((Number) number).intValue();
        }
        return signalRuntimeError("Bad argument " + value + " to " + methodName, "Bad argument");
    }

    private static Object coerceToNumber(Object value) {
        if (value instanceof Number) {
            return value;
        }
        try {
            return Double.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Coerces each argument by its type symbol (number, text, else as it is), then applies proc. */
    public static Object callYailPrimitive(Object proc, LList args, LList types, String name) {
        Object[] coerced = new Object[args.size()];
        for (int i = 0; i < coerced.length; i++) {
            Object arg = args.get(i);
            switch (types.get(i).toString()) {
                case "number": coerced[i] = coerceToNumber(arg); break;
                case "text": coerced[i] = getDisplayRepresentation(arg); break;
                // Type symbols other than number and text, such as list or boolean, are passed on
                // unchecked here. App Inventor's runtime coerces and checks them.
                default: coerced[i] = arg;
            }
            if (coerced[i] == null) {
                StringJoiner shown = new StringJoiner(", ");
                for (Object each : args) {
                    shown.add("[" + getDisplayRepresentation(each) + "]");
                }
                return signalRuntimeError("The operation " + name + " cannot accept the arguments: " + shown, "Bad arguments to " + name);
            }
        }
        return apply(proc, coerced);
    }

    private static Object apply(Object proc, Object[] args) {
        try {
            return ((Procedure) proc).applyN(args);
        } catch (Throwable e) {
            throw unchecked(e);
        }
    }

    /** Block code declares no exceptions, as compiled Scheme does not. */
    private static RuntimeException unchecked(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        }
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(message.toString(), errorType.toString());
    }

    /** A symbol shows as its name, anything else as its string. */
    public static String getDisplayRepresentation(Object value) {
        // Every value goes through String.valueOf, so 3.0 shows as "3.0" and a list as "[a, b]".
        // App Inventor's runtime shows these as "3" and "(a b)".
        return String.valueOf(value);
    }

    /** YAIL's and: applies the thunks in order, false at the first one that gives false. */
    public static Object processAndDelayed$V(Object[] thunks) {
        for (Object thunk : thunks) {
            // Any result other than false counts as true here. App Inventor's and signals an error
            // when a result is not a boolean.
            if (Boolean.FALSE.equals(apply(thunk, new Object[0]))) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
        Form.getActiveForm().addToGlobalVarEnvironment(name, value);
        return null;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        return Form.getActiveForm().lookupInGlobalVarEnvironment(name, defaultValue);
    }
}
