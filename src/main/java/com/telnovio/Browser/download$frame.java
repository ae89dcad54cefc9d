/*
 * Routes calls made through Kawa ModuleMethod objects to the download form, keyed on each method's
 * integer selector and split by argument count. Each matchN method checks a selector and its
 * arguments, stores them in the CallContext with proc and pc set, and returns 0 on success. Each
 * applyN method performs the call: it casts the arguments, then invokes a method on $main or a
 * static lambda on download. Selectors not handled here, or unknown for that argument count, fall
 * through to the ModuleBody implementation.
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

public class download$frame extends ModuleBody {
	/**
	 * The download instance that receives every non-static call below; it must be set before any
	 * selector that uses this.$main runs, while the static lambda selectors do not read it.
	 */
	download $main;
	

	/**
	 * Accepts the zero-argument selectors 18 through 41 without any checks, records the method in
	 * ctx.proc and sets ctx.pc to 0, the number of arguments held.
	 */
	public int match0(ModuleMethod method, CallContext ctx)
	{
		switch (method.selector)
		{
		case 18:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 19:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 20:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 21:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 22:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 23:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 24:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 25:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 26:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 27:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 28:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 29:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 30:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 31:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 32:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 33:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 34:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 35:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 36:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 37:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 38:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 39:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 40:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		case 41:
			ctx.proc = method;
			ctx.pc = 0;
			return 0;
		}
		// Any other selector is not a zero-argument entry of this module, so the decision is left
		// to ModuleBody.
		return super.match0(method, ctx);
	}

	/**
	 * Runs the zero-argument selector: most map to static download.lambdaN methods, and selectors
	 * 19, 21, 22 and 37 call instance methods on $main.
	 */
	public Object apply0(ModuleMethod method) throws Throwable
	{
		switch (method.selector)
		{
		case 18:
			return download.lambda2();
		case 19:
			// $define returns nothing, so Values.empty stands for "no result" to the caller.
			this.$main.$define();
			return Values.empty;
		case 20:
			return download.lambda3();
		case 21:
			return this.$main.download$Initialize();
		case 22:
			return this.$main.download$BackPressed();
		case 23:
			return download.lambda4();
		case 24:
			return download.lambda5();
		case 25:
			return download.lambda6();
		case 26:
			return download.lambda7();
		case 27:
			return download.lambda8();
		case 28:
			return download.lambda9();
		case 29:
			return download.lambda10();
		case 30:
			return download.lambda11();
		case 31:
			return download.lambda12();
		case 32:
			return download.lambda13();
		case 33:
			return download.lambda14();
		case 34:
			return download.lambda15();
		case 35:
			return download.lambda16();
		case 36:
			return download.lambda17();
		case 37:
			return this.$main.installbtn$Click();
		case 38:
			return download.lambda18();
		case 39:
			return download.lambda19();
		case 40:
			return download.lambda20();
		case 41:
			return download.lambda21();
		}
		return super.apply0(method);
	}

	/**
	 * Checks one-argument selectors; 2 and 14 require a download instance and 5 and 7 require a
	 * Symbol, while 1, 3, 12 and 13 accept any object.
	 */
	public int match1(ModuleMethod method, Object arg1, CallContext ctx)
	{
		switch (method.selector)
		{
		case 1:
			ctx.value1 = arg1;
			ctx.proc = method;
			ctx.pc = 1;
			return 0;
		case 2:
			if (arg1 instanceof download)
			{
				ctx.value1 = arg1;
				ctx.proc = method;
				ctx.pc = 1;
				return 0;
			}
			// A non-zero result reports that the argument failed its type check; ctx is not
			// completed in that case.
			return -786431;
		case 3:
			ctx.value1 = arg1;
			ctx.proc = method;
			ctx.pc = 1;
			return 0;
		case 5:
			if (arg1 instanceof Symbol)
			{
				ctx.value1 = arg1;
				ctx.proc = method;
				ctx.pc = 1;
				return 0;
			}
			return -786431;
		case 7:
			if (arg1 instanceof Symbol)
			{
				ctx.value1 = arg1;
				ctx.proc = method;
				ctx.pc = 1;
				return 0;
			}
			return -786431;
		case 12:
			ctx.value1 = arg1;
			ctx.proc = method;
			ctx.pc = 1;
			return 0;
		case 13:
			ctx.value1 = arg1;
			ctx.proc = method;
			ctx.pc = 1;
			return 0;
		case 14:
			if (arg1 instanceof download)
			{
				ctx.value1 = arg1;
				ctx.proc = method;
				ctx.pc = 1;
				return 0;
			}
			return -786431;
		}
		// Selectors absent from this switch, such as 4 or 8, are two-argument only, so a
		// one-argument call with them goes to ModuleBody.
		return super.match1(method, arg1, ctx);
	}

	/**
	 * Invokes one-argument selectors, casting where the target method needs a typed parameter.
	 */
	public Object apply1(ModuleMethod method, Object arg1) throws Throwable
	{
		switch (method.selector)
		{
		case 1:
			return this.$main.getSimpleName(arg1);
		case 2:
			Bundle bundle;
			try
			{
				bundle = (Bundle)arg1;
			}
			catch (ClassCastException e)
			{
				// The ClassCastException is rethrown as a WrongType naming the procedure and the
				// 1-based argument position, so the runtime can report which argument was wrong.
				throw new WrongType(e, "onCreate", 1, arg1);
			}
			this.$main.onCreate(bundle);
			return Values.empty;
		case 3:
			this.$main.androidLogForm(arg1);
			return Values.empty;
		case 5:
			Symbol lookupName;
			try
			{
				lookupName = (Symbol)arg1;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
			}
			// Selector 5 also appears in match2/apply2, where a second argument is passed on to
			// the two-argument overload.
			return this.$main.lookupInFormEnvironment(lookupName);
		case 7:
			Symbol boundName;
			try
			{
				boundName = (Symbol)arg1;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
			}
			// The primitive boolean is boxed into the shared Boolean constants so the caller
			// receives an object.
			return this.$main.isBoundInFormEnvironment(boundName)?Boolean.TRUE:Boolean.FALSE;
		case 12:
			this.$main.addToFormDoAfterCreation(arg1);
			return Values.empty;
		case 13:
			this.$main.sendError(arg1);
			return Values.empty;
		case 14:
			this.$main.processException(arg1);
			return Values.empty;
		}
		return super.apply1(method, arg1);
	}

	/**
	 * Checks two-argument selectors; 4, 5 and 8 require a Symbol as the first argument, and 9, 11
	 * and 17 accept any pair.
	 */
	public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx)
	{
		switch (method.selector)
		{
		case 4:
			if (!(arg1 instanceof Symbol))
				return -786431;
			ctx.value1 = arg1;
			ctx.value2 = arg2;
			ctx.proc = method;
			ctx.pc = 2;
			return 0;
		case 5:
			if (!(arg1 instanceof Symbol))
				return -786431;
			ctx.value1 = arg1;
			ctx.value2 = arg2;
			ctx.proc = method;
			ctx.pc = 2;
			return 0;
		case 8:
			if (!(arg1 instanceof Symbol))
				return -786431;
			ctx.value1 = arg1;
			ctx.value2 = arg2;
			ctx.proc = method;
			ctx.pc = 2;
			return 0;
		case 9:
			ctx.value1 = arg1;
			ctx.value2 = arg2;
			ctx.proc = method;
			ctx.pc = 2;
			return 0;
		case 11:
			ctx.value1 = arg1;
			ctx.value2 = arg2;
			ctx.proc = method;
			ctx.pc = 2;
			return 0;
		case 17:
			ctx.value1 = arg1;
			ctx.value2 = arg2;
			ctx.proc = method;
			ctx.pc = 2;
			return 0;
		}
		return super.match2(method, arg1, arg2, ctx);
	}

	/**
	 * Invokes two-argument selectors; the second argument is never cast and goes straight to the
	 * target method.
	 */
	public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
	{
		switch (method.selector)
		{
		case 4:
			Symbol boundName;
			try
			{
				boundName = (Symbol)arg1;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "add-to-form-environment", 1, arg1);
			}
			this.$main.addToFormEnvironment(boundName, arg2);
			return Values.empty;
		case 5:
			Symbol lookupName;
			try
			{
				lookupName = (Symbol)arg1;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
			}
			return this.$main.lookupInFormEnvironment(lookupName, arg2);
		case 8:
			Symbol globalName;
			try
			{
				globalName = (Symbol)arg1;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
			}
			this.$main.addToGlobalVarEnvironment(globalName, arg2);
			return Values.empty;
		case 9:
			this.$main.addToEvents(arg1, arg2);
			return Values.empty;
		case 11:
			this.$main.addToGlobalVars(arg1, arg2);
			return Values.empty;
		case 17:
			// Only this two-argument selector returns the callee's value; the others here return
			// Values.empty.
			return this.$main.lookupHandler(arg1, arg2);
		}
		return super.apply2(method, arg1, arg2);
	}

	/**
	 * Checks four-argument selectors, where 10 takes any values but 15 and 16 check each argument
	 * in turn.
	 */
	public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
	{
		switch (method.selector)
		{
		case 10:
			ctx.value1 = arg1;
			ctx.value2 = arg2;
			ctx.value3 = arg3;
			ctx.value4 = arg4;
			ctx.proc = method;
			ctx.pc = 4;
			return 0;
		case 15:
			if (arg1 instanceof download)
			{
				ctx.value1 = arg1;
				// Each failing position returns its own non-zero code, so a caller can tell which
				// argument failed; earlier values may already be stored in ctx when that happens.
				if (!(arg2 instanceof Component))
					return -786430;
				ctx.value2 = arg2;
				if (!(arg3 instanceof String))
					return -786429;
				ctx.value3 = arg3;
				if (!(arg4 instanceof String))
					return -786428;
				ctx.value4 = arg4;
				ctx.proc = method;
				ctx.pc = 4;
				return 0;
			}
			return -786431;
		case 16:
			if (arg1 instanceof download)
			{
				ctx.value1 = arg1;
				if (!(arg2 instanceof Component))
					return -786430;
				ctx.value2 = arg2;
				if (!(arg3 instanceof String))
					return -786429;
				ctx.value3 = arg3;
				// For selector 16 the fourth argument is stored without a type check here.
				ctx.value4 = arg4;
				ctx.proc = method;
				ctx.pc = 4;
				return 0;
			}
			return -786431;
		}
		return super.match4(method, arg1, arg2, arg3, arg4, ctx);
	}

	/**
	 * Invokes four-argument selectors, casting each argument separately so that WrongType names
	 * the exact position that failed.
	 */
	public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
	{
		switch (method.selector)
		{
		case 10:
			this.$main.addToComponents(arg1, arg2, arg3, arg4);
			return Values.empty;
		case 15:
			Component component;
			try
			{
				component = (Component)arg1;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "dispatchEvent", 1, arg1);
			}
			String componentName;
			try
			{
				componentName = (String)arg2;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "dispatchEvent", 2, arg2);
			}
			String eventName;
			try
			{
				eventName = (String)arg3;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "dispatchEvent", 3, arg3);
			}
			Object[] args;
			try
			{
				// The event arguments must already be an Object array; a list or other sequence
				// raises WrongType at position 4.
				args = (Object[])arg4;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "dispatchEvent", 4, arg4);
			}
			// The boolean result of dispatchEvent is boxed into Boolean.TRUE or Boolean.FALSE for
			// the caller.
			return this.$main.dispatchEvent(component, componentName, eventName, args)?Boolean.TRUE:Boolean.FALSE;
		case 16:
			Component eventSource;
			try
			{
				eventSource = (Component)arg1;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
			}
			String genericEventName;
			try
			{
				genericEventName = (String)arg2;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
			}
			boolean notAlreadyHandled;
			try
			{
				// Only the exact Boolean.FALSE object gives false; for example null, 0 or
				// Boolean.TRUE all give true, matching Scheme's rule that only #f is false.
				notAlreadyHandled = arg3 != Boolean.FALSE;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "dispatchGenericEvent", 3, arg3);
			}
			Object[] eventArgs;
			try
			{
				eventArgs = (Object[])arg4;
			}
			catch (ClassCastException e)
			{
				throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
			}
			// dispatchGenericEvent returns nothing, so the caller receives Values.empty.
			this.$main.dispatchGenericEvent(eventSource, genericEventName, notAlreadyHandled, eventArgs);
			return Values.empty;
		}
		// Any four-argument selector other than 10, 15 or 16 is handled by ModuleBody.
		return super.apply4(method, arg1, arg2, arg3, arg4);
	}
}
