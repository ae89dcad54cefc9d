/*
 * Builds the downloads screen for the App Inventor runtime. run registers one global, the screen's
 * two events and each component, and queues a procedure after each component to run once it is
 * created. When the screen opens, download$Initialize copies the start value from the browser
 * screen into g$file and fills Label2 with a placeholder or the last file name. Install points
 * ActivityStarter1 at the system downloads list and starts it, and back closes only this screen.
 */
package com.telnovio.Browser;

import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;

import kawa.lib.strings;

/**
 * The downloads screen that youtube opens with the last download's file name as start value. Its
 * procedures run through download$frame by selector.
 */
public class download extends Form {
    /**
     * Symbols the runtime looks up by name: the form, its components, properties and events, and
     * the coercion types text and number that setAndCoerceProperty$Ex takes as its last argument.
     */
    static final Symbol Lit0 = Symbol.valueOf("download");
    /**
     * Name of this screen's global for the start value; the browser screen keeps a global of the
     * same name in its own form environment.
     */
    static final Symbol Lit1 = Symbol.valueOf("g$file");
    static final Symbol Lit2 = Symbol.valueOf("Title");
    static final Symbol Lit3 = Symbol.valueOf("text");
    static final Symbol Lit4 = Symbol.valueOf("Label1");
    static final Symbol Lit5 = Symbol.valueOf("com.google.appinventor.components.runtime.Label");
    static final Symbol Lit6 = Symbol.valueOf("Width");
    static final Object Lit7 = -1;
    static final Symbol Lit8 = Symbol.valueOf("number");
    static final Symbol Lit9 = Symbol.valueOf("Text");
    static final Symbol Lit10 = Symbol.valueOf("BackgroundColor");
    static final Object Lit11 = 0xFFCCCCCC;
    static final Symbol Lit12 = Symbol.valueOf("Label2");
    static final Object Lit13 = 0xFFFFFFFF;
    static final Symbol Lit14 = Symbol.valueOf("Label3");
    static final Symbol Lit15 = Symbol.valueOf("Label4");
    static final Symbol Lit16 = Symbol.valueOf("HorizontalArrangement1");
    static final Symbol Lit17 = Symbol.valueOf("com.google.appinventor.components.runtime.HorizontalArrangement");
    static final Symbol Lit18 = Symbol.valueOf("Label5");
    static final Symbol Lit19 = Symbol.valueOf("installbtn");
    static final Symbol Lit20 = Symbol.valueOf("com.google.appinventor.components.runtime.Button");
    static final Symbol Lit21 = Symbol.valueOf("Label6");
    static final Symbol Lit22 = Symbol.valueOf("Height");
    static final Symbol Lit23 = Symbol.valueOf("Label7");
    static final Symbol Lit24 = Symbol.valueOf("ActivityStarter1");
    static final Symbol Lit25 = Symbol.valueOf("com.google.appinventor.components.runtime.ActivityStarter");
    static final Symbol Lit26 = Symbol.valueOf("Initialize");
    static final Symbol Lit27 = Symbol.valueOf("download$Initialize");
    static final Symbol Lit28 = Symbol.valueOf("BackPressed");
    static final Symbol Lit29 = Symbol.valueOf("download$BackPressed");
    static final Symbol Lit30 = Symbol.valueOf("Click");
    static final Symbol Lit31 = Symbol.valueOf("installbtn$Click");
    static final Symbol Lit32 = Symbol.valueOf("any");
    /**
     * Argument types for the = test in download$Initialize: both sides are accepted as any value,
     * so a start value that is not text can still be compared.
     */
    static final LList Lit33 = LList.list2(Lit32, Lit32);
    /**
     * Argument types for the join: both parts are coerced to text before appending.
     */
    static final LList Lit34 = LList.list2(Lit3, Lit3);
    static final Symbol Lit35 = Symbol.valueOf("Action");
    static final Symbol Lit36 = Symbol.valueOf("StartActivity");

    @Override
    public void run() {
        // Gives the frame this form as $main; every ModuleMethod below shares this one frame and
        // differs only by its selector number.
        download$frame frame = new download$frame();
        frame.$main = this;
        // The last ModuleMethod argument is the procedure's argument count, 0 here because
        // globals, setters and both handlers take none.
        addToGlobalVars(Lit1, new ModuleMethod(frame, 18, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 20, null, 0));
        // A handler is bound under its form$Event name, the same as the instance method, and
        // addToEvents then marks the event as handled so the runtime dispatches it.
        addToFormEnvironment(Lit27, new ModuleMethod(frame, 21, Lit27, 0));
        addToEvents(Lit0, Lit26);
        addToFormEnvironment(Lit29, new ModuleMethod(frame, 22, Lit29, 0));
        addToEvents(Lit0, Lit28);
        // Components are created in registration order, each inside the container named by the
        // first argument, and the procedure queued right after each one runs once it exists.
        addToComponents(Lit0, Lit5, Lit4, new ModuleMethod(frame, 23, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 24, null, 0));
        addToComponents(Lit0, Lit5, Lit12, new ModuleMethod(frame, 25, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 26, null, 0));
        addToComponents(Lit0, Lit5, Lit14, new ModuleMethod(frame, 27, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 28, null, 0));
        addToComponents(Lit0, Lit5, Lit15, new ModuleMethod(frame, 29, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 30, null, 0));
        addToComponents(Lit0, Lit17, Lit16, new ModuleMethod(frame, 31, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 32, null, 0));
        // Label5 and installbtn go into HorizontalArrangement1 rather than the form, so Install
        // sits inside that row.
        addToComponents(Lit16, Lit5, Lit18, new ModuleMethod(frame, 33, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 34, null, 0));
        addToComponents(Lit16, Lit20, Lit19, new ModuleMethod(frame, 35, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 36, null, 0));
        addToFormEnvironment(Lit31, new ModuleMethod(frame, 37, Lit31, 0));
        addToEvents(Lit19, Lit30);
        addToComponents(Lit0, Lit5, Lit21, new ModuleMethod(frame, 38, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 39, null, 0));
        addToComponents(Lit0, Lit5, Lit23, new ModuleMethod(frame, 40, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 41, null, 0));
        // ActivityStarter1 is given Boolean.FALSE in place of an initializer; its Action is set
        // only when Install is clicked.
        addToComponents(Lit0, Lit25, Lit24, Boolean.FALSE);
    }

    static Object lambda2() {
        // Empty text, the value download$Initialize treats as meaning no file.
        return "";
    }

    static Object lambda3() {
        return runtime.setAndCoerceProperty$Ex(Lit0, Lit2, "Downloads", Lit3);
    }

    static Object lambda4() {
        runtime.setAndCoerceProperty$Ex(Lit4, Lit6, Lit7, Lit8);
        return runtime.setAndCoerceProperty$Ex(Lit4, Lit9, "Downloads", Lit3);
    }

    static Object lambda5() {
        return runtime.setAndCoerceProperty$Ex(Lit4, Lit10, Lit11, Lit8);
    }

    static Object lambda6() {
        return runtime.setAndCoerceProperty$Ex(Lit12, Lit6, Lit7, Lit8);
    }

    static Object lambda7() {
        return runtime.setAndCoerceProperty$Ex(Lit12, Lit10, Lit13, Lit8);
    }

    static Object lambda8() {
        return runtime.setAndCoerceProperty$Ex(Lit14, Lit9, "Files are saved in the Download folder.", Lit3);
    }

    static Object lambda9() {
        return runtime.setAndCoerceProperty$Ex(Lit14, Lit10, Lit13, Lit8);
    }

    static Object lambda10() {
        return runtime.setAndCoerceProperty$Ex(Lit15, Lit9,
                "Install opens them; an app that you downloaded installs from there.", Lit3);
    }

    static Object lambda11() {
        return runtime.setAndCoerceProperty$Ex(Lit15, Lit10, Lit13, Lit8);
    }

    static Object lambda12() {
        return runtime.setAndCoerceProperty$Ex(Lit16, Lit6, Lit7, Lit8);
    }

    static Object lambda13() {
        return runtime.setAndCoerceProperty$Ex(Lit16, Lit10, Lit11, Lit8);
    }

    static Object lambda14() {
        return runtime.setAndCoerceProperty$Ex(Lit18, Lit6, Lit7, Lit8);
    }

    static Object lambda15() {
        return runtime.setAndCoerceProperty$Ex(Lit18, Lit10, Lit11, Lit8);
    }

    static Object lambda16() {
        return runtime.setAndCoerceProperty$Ex(Lit19, Lit9, "Install", Lit3);
    }

    static Object lambda17() {
        return runtime.setAndCoerceProperty$Ex(Lit19, Lit10, Lit13, Lit8);
    }

    static Object lambda18() {
        return runtime.setAndCoerceProperty$Ex(Lit21, Lit22, Lit7, Lit8);
    }

    static Object lambda19() {
        return runtime.setAndCoerceProperty$Ex(Lit21, Lit10, Lit13, Lit8);
    }

    static Object lambda20() {
        return runtime.setAndCoerceProperty$Ex(Lit23, Lit9, "Back returns to the browser.", Lit3);
    }

    static Object lambda21() {
        return runtime.setAndCoerceProperty$Ex(Lit23, Lit10, Lit11, Lit8);
    }

    /**
     * Runs when the screen opens. The start value is stored as g$file and read back, so the label
     * and any later block see the same value. An empty value gives No downloads yet; otherwise the
     * name follows a prefix, so a start value of song.mp4 shows Last download: song.mp4, as the
     * tests check.
     */
    public Object download$Initialize() {
        runtime.addGlobalVarToCurrentFormEnvironment(Lit1,
                runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"));
        Object file = runtime.lookupGlobalVarInCurrentFormEnvironment(Lit1, Boolean.FALSE);
        // yail-equal returns Boolean.FALSE for a mismatch; any other result counts as a match.
        return runtime.setAndCoerceProperty$Ex(Lit12, Lit9,
                runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(file, ""), Lit33, "=") != Boolean.FALSE
                        ? "No downloads yet"
                        : runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Last download: ", file), Lit34, "join"),
                Lit3);
    }

    public Object download$BackPressed() {
        // Closes only this screen; the browser screen that opened it is left running.
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    /**
     * Action must be set before StartActivity, because the starter launches whatever action it
     * holds; VIEW_DOWNLOADS opens the system list of downloads, where a downloaded file can be
     * opened or installed.
     */
    public Object installbtn$Click() {
        runtime.setAndCoerceProperty$Ex(Lit24, Lit35, "android.intent.action.VIEW_DOWNLOADS", Lit3);
        return runtime.callComponentMethod(Lit24, Lit36, LList.Empty, LList.Empty);
    }
}
