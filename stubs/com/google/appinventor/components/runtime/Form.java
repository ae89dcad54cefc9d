// Stand-in for App Inventor's Form: the screen Activity that a compiled screen extends. The screen's
// run() fills the lists below; $define() then builds the screen from them.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class Form extends Activity implements Component, ComponentContainer, Runnable {
    private static final String LOG_TAG = "YAIL";
    private static final String START_VALUE = "APP_INVENTOR_START";
    private static Form activeForm;

    private final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
    private final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
    private final List<Object[]> events = new ArrayList<>();
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    private final List<Object> formDoAfterCreation = new ArrayList<>();
    private LinearLayout layout;

    /** The screen that the runtime works on: the one created last, or whose handler runs. */
    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here activeForm is set only in onCreate and apply. App Inventor's Form also sets it in
        // onResume. In this stub, a screen shown again after another one closes is not the active
        // form until one of its handlers runs.
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    @Override
    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
            super.onBackPressed();
        }
    }

    /** Runs the screen's module body, then registers its events and creates its globals and components. */
    public void $define() {
        run();
        addToFormEnvironment(Symbol.valueOf(getSimpleName(this)), this);
        try {
            for (Object[] event : events) {
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            }
            for (Object[] var : globalVars) {
                addToGlobalVarEnvironment((Symbol) var[0], ((Procedure) var[1]).applyN(new Object[0]));
            }
            for (Object[] component : components) {
                ComponentContainer container = (ComponentContainer) lookupInFormEnvironment((Symbol) component[0]);
                Object instance = Class.forName(component[1].toString())
                        .getConstructor(ComponentContainer.class).newInstance(container);
                addToFormEnvironment((Symbol) component[2], instance);
                if (component[3] != Boolean.FALSE) {
                    ((Procedure) component[3]).applyN(new Object[0]);
                }
            }
            for (Object thunk : formDoAfterCreation) {
                ((Procedure) thunk).applyN(new Object[0]);
            }
        } catch (Throwable e) {
            Log.e(LOG_TAG, "Error in $define", e);
            processException(e);
        }
    }

    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        Log.i(LOG_TAG, String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        globalVarEnvironment.put(name, object);
    }

    public Object lookupInGlobalVarEnvironment(Symbol name, Object defaultValue) {
        return globalVarEnvironment.getOrDefault(name, defaultValue);
    }

    public void addToEvents(Object component, Object event) {
        events.add(new Object[] {component, event});
    }

    public void addToComponents(Object containerName, Object componentClass, Object componentName, Object initThunk) {
        components.add(new Object[] {containerName, componentClass, componentName, initThunk});
    }

    public void addToGlobalVars(Object var, Object thunk) {
        globalVars.add(new Object[] {var, thunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    public void sendError(Object error) {
        Log.e(LOG_TAG, String.valueOf(error));
    }

    /** Shows the runtime error dialog; "End Application" closes the screen. */
    public void processException(Object exception) {
        Throwable error = (Throwable) exception;
        String title = error instanceof YailRuntimeError ? ((YailRuntimeError) error).getErrorType() : "Runtime Error";
        new AlertDialog.Builder(this).setTitle(title).setMessage(error.getMessage()).setCancelable(false)
                .setNeutralButton("End Application", (dialog, which) -> finish()).show();
    }

    /** Runs the handler of componentName's event, if componentName is bound to that component. */
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName)) == component
                && apply(lookupHandler(componentName, eventName), args);
    }

    /** Runs the screen's any$<ComponentType>$<Event> handler, if it has one. */
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        List<Object> handlerArgs = new ArrayList<>(List.of(component, notAlreadyHandled));
        handlerArgs.addAll(Arrays.asList(args));
        apply(lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName)), handlerArgs.toArray());
    }

    /** Applies an event handler on this screen; an error in it shows the runtime error dialog. */
    private boolean apply(Object handler, Object[] args) {
        if (!(handler instanceof Procedure)) {
            return false;
        }
        try {
            activeForm = this;
            ((Procedure) handler).applyN(args);
            return true;
        } catch (Throwable e) {
            Log.e(LOG_TAG, "Exception in " + handler, e);
            processException(e);
            return false;
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        addView(layout, component);
    }

    static void addView(LinearLayout layout, AndroidViewComponent component) {
        layout.addView(component.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void ScreenOrientation(String orientation) {
        // Only portrait and landscape are mapped here. App Inventor's Form also accepts values
        // such as sensor and user, which this stub treats as unspecified.
        setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : "landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public String ScreenOrientation() {
        switch (getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: return "portrait";
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: return "landscape";
            default: return "unspecified";
        }
    }

    public void ShowStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public boolean ShowStatusBar() {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    /** Opens the screen formName of this app, handing it startValue as text. */
    public static void switchFormWithStartValue(String formName, Object startValue) {
        // The start value is sent as its String.valueOf text and read back as plain text. App
        // Inventor encodes it as JSON and decodes it in get start value, so lists and numbers keep
        // their type there.
        Intent intent = new Intent().setClassName(activeForm, activeForm.getClass().getPackage().getName() + "." + formName);
        activeForm.startActivity(intent.putExtra(START_VALUE, String.valueOf(startValue)));
    }

    public static String getStartValue() {
        String startValue = activeForm.getIntent().getStringExtra(START_VALUE);
        return startValue == null ? "" : startValue;
    }

    public static void finishActivity() {
        activeForm.finish();
    }

    public static void finishApplication() {
        activeForm.finishAffinity();
    }
}
