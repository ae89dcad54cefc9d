/*
 * Builds the browser's main screen: a two-row toolbar above a web viewer that loads the mobile
 * YouTube home page on start. run registers the global g$file, the screen's events and each
 * component, and binds every handler to a selector on one shared frame. A download flows through
 * three handlers: OnDownloadNeeded starts it and stores the returned file name in g$file,
 * OnDownloadFinished offers to open it, and choosing Open or pressing Downloads passes g$file as
 * the download screen's start value. OnProgressChanged shows Label2 as a percentage only while
 * both of its tests hold.
 */
package com.telnovio.Browser;

import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import kawa.lib.strings;

/**
 * The launcher screen: a web browser on the mobile YouTube site, with a toolbar. Its procedures run
 * through youtube$frame by selector; the OnProgressChanged handler's tests run through youtube$frame0.
 */
public class youtube extends Form {
    /**
     * Symbols for the form, components, properties, events and handler names; text, number and
     * boolean name the coercion the runtime applies to a value.
     */
    static final Symbol Lit0 = Symbol.valueOf("youtube");
    /**
     * The global that OnDownloadNeeded writes and that the Downloads button passes on as the
     * download screen's start value.
     */
    static final Symbol Lit1 = Symbol.valueOf("g$file");
    static final Symbol Lit2 = Symbol.valueOf("Title");
    static final Symbol Lit3 = Symbol.valueOf("text");
    static final Symbol Lit4 = Symbol.valueOf("ScreenOrientation");
    static final Symbol Lit5 = Symbol.valueOf("HorizontalArrangement1");
    static final Symbol Lit6 = Symbol.valueOf("com.google.appinventor.components.runtime.HorizontalArrangement");
    static final Symbol Lit7 = Symbol.valueOf("Width");
    static final Object Lit8 = -1;
    static final Symbol Lit9 = Symbol.valueOf("number");
    static final Symbol Lit10 = Symbol.valueOf("BackgroundColor");
    static final Object Lit11 = 0xFFCCCCCC;
    static final Symbol Lit12 = Symbol.valueOf("Label1");
    static final Symbol Lit13 = Symbol.valueOf("com.google.appinventor.components.runtime.Label");
    static final Symbol Lit14 = Symbol.valueOf("Text");
    static final Symbol Lit15 = Symbol.valueOf("Label2");
    static final Symbol Lit16 = Symbol.valueOf("Visible");
    static final Symbol Lit17 = Symbol.valueOf("boolean");
    static final Symbol Lit18 = Symbol.valueOf("HorizontalArrangement2");
    static final Symbol Lit19 = Symbol.valueOf("HorizontalArrangement3");
    static final Symbol Lit20 = Symbol.valueOf("full_screen");
    static final Symbol Lit21 = Symbol.valueOf("com.google.appinventor.components.runtime.Button");
    static final Object Lit22 = 0xFFFFFFFF;
    static final Symbol Lit23 = Symbol.valueOf("rutatebtn");
    static final Symbol Lit24 = Symbol.valueOf("HorizontalArrangement4");
    static final Symbol Lit25 = Symbol.valueOf("home");
    static final Symbol Lit26 = Symbol.valueOf("downloadbtn");
    static final Symbol Lit27 = Symbol.valueOf("ExtendedWebViewer1");
    static final Symbol Lit28 = Symbol.valueOf("com.google.appinventor.components.runtime.ExtendedWebViewer");
    static final Symbol Lit29 = Symbol.valueOf("Height");
    static final Symbol Lit30 = Symbol.valueOf("HomeUrl");
    static final Symbol Lit31 = Symbol.valueOf("Notifier1");
    static final Symbol Lit32 = Symbol.valueOf("com.google.appinventor.components.runtime.Notifier");
    static final Symbol Lit33 = Symbol.valueOf("Initialize");
    static final Symbol Lit34 = Symbol.valueOf("youtube$Initialize");
    static final Symbol Lit35 = Symbol.valueOf("BackPressed");
    static final Symbol Lit36 = Symbol.valueOf("youtube$BackPressed");
    static final Symbol Lit37 = Symbol.valueOf("Click");
    static final Symbol Lit38 = Symbol.valueOf("full_screen$Click");
    static final Symbol Lit39 = Symbol.valueOf("rutatebtn$Click");
    static final Symbol Lit40 = Symbol.valueOf("home$Click");
    static final Symbol Lit41 = Symbol.valueOf("downloadbtn$Click");
    static final Symbol Lit42 = Symbol.valueOf("OnDownloadFinished");
    static final Symbol Lit43 = Symbol.valueOf("ExtendedWebViewer1$OnDownloadFinished");
    static final Symbol Lit44 = Symbol.valueOf("OnDownloadNeeded");
    static final Symbol Lit45 = Symbol.valueOf("ExtendedWebViewer1$OnDownloadNeeded");
    static final Symbol Lit46 = Symbol.valueOf("OnProgressChanged");
    static final Symbol Lit47 = Symbol.valueOf("ExtendedWebViewer1$OnProgressChanged");
    static final Symbol Lit48 = Symbol.valueOf("AfterChoosing");
    static final Symbol Lit49 = Symbol.valueOf("Notifier1$AfterChoosing");
    static final Symbol Lit50 = Symbol.valueOf("GoHome");
    static final Symbol Lit51 = Symbol.valueOf("CanGoBack");
    static final Symbol Lit52 = Symbol.valueOf("GoBack");
    static final Symbol Lit53 = Symbol.valueOf("ShowStatusBar");
    static final Symbol Lit54 = Symbol.valueOf("any");
    /**
     * Argument type lists for runtime primitives and component methods, one entry per argument in
     * order; any accepts a value as it is, text converts it to a string.
     */
    static final LList Lit55 = LList.list2(Lit54, Lit54);
    /**
     * Types for open-another-screen-with-start-value: the screen name as text and the start value
     * as any.
     */
    static final LList Lit56 = LList.list2(Lit3, Lit54);
    static final Symbol Lit57 = Symbol.valueOf("DownloadFile");
    /**
     * One text type for each of DownloadFile's four arguments; the event's fifth argument, the
     * content length, is not passed on.
     */
    static final LList Lit58 = LList.list4(Lit3, Lit3, Lit3, Lit3);
    static final Symbol Lit59 = Symbol.valueOf("ShowAlert");
    static final LList Lit60 = LList.list1(Lit3);
    static final LList Lit61 = LList.list2(Lit3, Lit3);
    static final Symbol Lit62 = Symbol.valueOf("ShowChooseDialog");
    /**
     * Types for ShowChooseDialog: message, title and two button labels as text, then the
     * cancelable flag as boolean.
     */
    static final LList Lit63 = LList.makeList(new Object[] {Lit3, Lit3, Lit3, Lit3, Lit17}, 0);
    static final Symbol Lit127 = Symbol.valueOf("progress");
    static final Object Lit128 = 0;
    static final LList Lit129 = LList.list2(Lit9, Lit9);
    static final Object Lit130 = 100;
    /**
     * Lit131 is the same list object as Lit129, not a copy.
     */
    static final LList Lit131 = Lit129;

    @Override
    public void run() {
        // One frame instance serves every procedure below; the selector number picks the procedure
        // and the last ModuleMethod argument is how many arguments it takes.
        youtube$frame frame = new youtube$frame();
        frame.$main = this;
        addToGlobalVars(Lit1, new ModuleMethod(frame, 20, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 22, null, 0));
        addToFormEnvironment(Lit34, new ModuleMethod(frame, 23, Lit34, 0));
        addToEvents(Lit0, Lit33);
        addToFormEnvironment(Lit36, new ModuleMethod(frame, 24, Lit36, 0));
        addToEvents(Lit0, Lit35);
        // Nesting follows the first argument: HorizontalArrangement1 holds Label1 and Label2,
        // HorizontalArrangement2 holds HorizontalArrangement3 with Full screen and Rotate and
        // HorizontalArrangement4 with Home and Downloads, and the web viewer follows the toolbar.
        addToComponents(Lit0, Lit6, Lit5, new ModuleMethod(frame, 25, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 26, null, 0));
        addToComponents(Lit5, Lit13, Lit12, new ModuleMethod(frame, 27, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 28, null, 0));
        addToComponents(Lit5, Lit13, Lit15, new ModuleMethod(frame, 29, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 30, null, 0));
        addToComponents(Lit0, Lit6, Lit18, new ModuleMethod(frame, 31, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 32, null, 0));
        addToComponents(Lit18, Lit6, Lit19, new ModuleMethod(frame, 33, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 34, null, 0));
        addToComponents(Lit19, Lit21, Lit20, new ModuleMethod(frame, 35, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 36, null, 0));
        addToFormEnvironment(Lit38, new ModuleMethod(frame, 37, Lit38, 0));
        // Several buttons register the same Click symbol; each handler is found by its
        // component$Event name, not by the event alone.
        addToEvents(Lit20, Lit37);
        addToComponents(Lit19, Lit21, Lit23, new ModuleMethod(frame, 38, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 39, null, 0));
        addToFormEnvironment(Lit39, new ModuleMethod(frame, 40, Lit39, 0));
        addToEvents(Lit23, Lit37);
        addToComponents(Lit18, Lit6, Lit24, new ModuleMethod(frame, 41, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 42, null, 0));
        addToComponents(Lit24, Lit21, Lit25, new ModuleMethod(frame, 43, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 44, null, 0));
        addToFormEnvironment(Lit40, new ModuleMethod(frame, 45, Lit40, 0));
        addToEvents(Lit25, Lit37);
        addToComponents(Lit24, Lit21, Lit26, new ModuleMethod(frame, 46, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 47, null, 0));
        addToFormEnvironment(Lit41, new ModuleMethod(frame, 48, Lit41, 0));
        addToEvents(Lit26, Lit37);
        addToComponents(Lit0, Lit28, Lit27, new ModuleMethod(frame, 49, null, 0));
        addToFormDoAfterCreation(new ModuleMethod(frame, 50, null, 0));
        addToFormEnvironment(Lit43, new ModuleMethod(frame, 51, Lit43, 0));
        addToEvents(Lit27, Lit42);
        // OnDownloadNeeded takes five arguments, and OnProgressChanged and AfterChoosing one each,
        // matching the handler methods' parameters.
        addToFormEnvironment(Lit45, new ModuleMethod(frame, 52, Lit45, 5));
        addToEvents(Lit27, Lit44);
        addToFormEnvironment(Lit47, new ModuleMethod(frame, 53, Lit47, 1));
        addToEvents(Lit27, Lit46);
        // Notifier1 gets Boolean.FALSE instead of an initializer procedure.
        addToComponents(Lit0, Lit32, Lit31, Boolean.FALSE);
        addToFormEnvironment(Lit49, new ModuleMethod(frame, 54, Lit49, 1));
        addToEvents(Lit31, Lit48);
    }

    static Object lambda2() {
        return "";
    }

    static Object lambda3() {
        runtime.setAndCoerceProperty$Ex(Lit0, Lit2, "Browser", Lit3);
        // Orientation starts as the text portrait, which rutatebtn$Click compares against.
        return runtime.setAndCoerceProperty$Ex(Lit0, Lit4, "portrait", Lit3);
    }

    static Object lambda4() {
        return runtime.setAndCoerceProperty$Ex(Lit5, Lit7, Lit8, Lit9);
    }

    static Object lambda5() {
        return runtime.setAndCoerceProperty$Ex(Lit5, Lit10, Lit11, Lit9);
    }

    static Object lambda6() {
        runtime.setAndCoerceProperty$Ex(Lit12, Lit7, Lit8, Lit9);
        return runtime.setAndCoerceProperty$Ex(Lit12, Lit14, "Browser", Lit3);
    }

    static Object lambda7() {
        return runtime.setAndCoerceProperty$Ex(Lit12, Lit10, Lit11, Lit9);
    }

    static Object lambda8() {
        // Label2 starts hidden at 0%; only OnProgressChanged shows it.
        runtime.setAndCoerceProperty$Ex(Lit15, Lit16, Boolean.FALSE, Lit17);
        return runtime.setAndCoerceProperty$Ex(Lit15, Lit14, "0%", Lit3);
    }

    static Object lambda9() {
        return runtime.setAndCoerceProperty$Ex(Lit15, Lit10, Lit11, Lit9);
    }

    static Object lambda10() {
        return runtime.setAndCoerceProperty$Ex(Lit18, Lit7, Lit8, Lit9);
    }

    static Object lambda11() {
        return runtime.setAndCoerceProperty$Ex(Lit18, Lit10, Lit11, Lit9);
    }

    static Object lambda12() {
        return runtime.setAndCoerceProperty$Ex(Lit19, Lit7, Lit8, Lit9);
    }

    static Object lambda13() {
        return runtime.setAndCoerceProperty$Ex(Lit19, Lit10, Lit11, Lit9);
    }

    static Object lambda14() {
        return runtime.setAndCoerceProperty$Ex(Lit20, Lit14, "Full screen", Lit3);
    }

    static Object lambda15() {
        return runtime.setAndCoerceProperty$Ex(Lit20, Lit10, Lit22, Lit9);
    }

    static Object lambda16() {
        return runtime.setAndCoerceProperty$Ex(Lit23, Lit14, "Rotate", Lit3);
    }

    static Object lambda17() {
        return runtime.setAndCoerceProperty$Ex(Lit23, Lit10, Lit22, Lit9);
    }

    static Object lambda18() {
        return runtime.setAndCoerceProperty$Ex(Lit24, Lit7, Lit8, Lit9);
    }

    static Object lambda19() {
        return runtime.setAndCoerceProperty$Ex(Lit24, Lit10, Lit11, Lit9);
    }

    static Object lambda20() {
        return runtime.setAndCoerceProperty$Ex(Lit25, Lit14, "Home", Lit3);
    }

    static Object lambda21() {
        return runtime.setAndCoerceProperty$Ex(Lit25, Lit10, Lit22, Lit9);
    }

    static Object lambda22() {
        return runtime.setAndCoerceProperty$Ex(Lit26, Lit14, "Downloads", Lit3);
    }

    static Object lambda23() {
        return runtime.setAndCoerceProperty$Ex(Lit26, Lit10, Lit22, Lit9);
    }

    static Object lambda24() {
        runtime.setAndCoerceProperty$Ex(Lit27, Lit29, Lit8, Lit9);
        return runtime.setAndCoerceProperty$Ex(Lit27, Lit30, "https://m.youtube.com/", Lit3);
    }

    static Object lambda25() {
        return runtime.setAndCoerceProperty$Ex(Lit27, Lit10, Lit22, Lit9);
    }

    public Object youtube$Initialize() {
        // Loads the HomeUrl set while the components were set up; the tests check it is the first
        // URL loaded.
        return runtime.callComponentMethod(Lit27, Lit50, LList.Empty, LList.Empty);
    }

    /**
     * Steps back through the web viewer's history while there is any, and only on the first page
     * closes the whole application rather than just this screen.
     */
    public Object youtube$BackPressed() {
        return runtime.callComponentMethod(Lit27, Lit51, LList.Empty, LList.Empty) != Boolean.FALSE
                ? runtime.callComponentMethod(Lit27, Lit52, LList.Empty, LList.Empty)
                : runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
    }

    /**
     * Flips ShowStatusBar: Boolean.FALSE becomes true and any other value false. With the bar
     * shown at start, the first click hides it and the window goes full screen, and the second
     * click shows it again.
     */
    public Object full_screen$Click() {
        return runtime.setAndCoerceProperty$Ex(Lit0, Lit53,
                runtime.getProperty$1(Lit0, Lit53) == Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE, Lit17);
    }

    /**
     * Toggles by text: portrait becomes landscape, and any other value becomes portrait, so two
     * clicks starting from portrait come back to portrait.
     */
    public Object rutatebtn$Click() {
        return runtime.setAndCoerceProperty$Ex(Lit0, Lit4,
                runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(Lit0, Lit4), "portrait"), Lit55, "=")
                        != Boolean.FALSE ? "landscape" : "portrait", Lit3);
    }

    public Object home$Click() {
        return runtime.callComponentMethod(Lit27, Lit50, LList.Empty, LList.Empty);
    }

    /**
     * Opens the download screen with g$file as its start value, so it shows the last download's
     * name, or its placeholder while g$file is still empty; Notifier1$AfterChoosing reuses this
     * handler for Open.
     */
    public Object downloadbtn$Click() {
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue,
                LList.list2("download", runtime.lookupGlobalVarInCurrentFormEnvironment(Lit1, Boolean.FALSE)), Lit56,
                "open another screen with start value");
    }

    /**
     * DownloadFile gets the URL, user agent, content disposition and MIME type, and its result
     * becomes g$file before the alert reads it. For an attachment named song.mp4, g$file becomes
     * song.mp4 and the alert reads Downloading song.mp4. Each download overwrites g$file, so only
     * the latest name is kept.
     */
    public Object ExtendedWebViewer1$OnDownloadNeeded(Object url, Object userAgent, Object contentDisposition, Object mimetype,
            Object contentLength) {
        runtime.addGlobalVarToCurrentFormEnvironment(Lit1, runtime.callComponentMethod(Lit27, Lit57,
                LList.list4(url, userAgent, contentDisposition, mimetype), Lit58));
        return runtime.callComponentMethod(Lit31, Lit59, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("Downloading ", runtime.lookupGlobalVarInCurrentFormEnvironment(Lit1, Boolean.FALSE)), Lit61, "join")), Lit60);
    }

    /**
     * The dialog's message is g$file followed by downloaded, its title Download, its buttons Open
     * and Close, and it is cancelable; the pressed button reaches Notifier1$AfterChoosing.
     */
    public Object ExtendedWebViewer1$OnDownloadFinished() {
        return runtime.callComponentMethod(Lit31, Lit62, LList.makeList(new Object[] {
                runtime.callYailPrimitive(strings.string$Mnappend,
                        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit1, Boolean.FALSE), " downloaded"), Lit61, "join"),
                "Download", "Open", "Close", Boolean.TRUE}, 0), Lit63);
    }

    /**
     * Each call builds a fresh frame0 holding this progress value for its two delayed tests, and
     * processAndDelayed$V combines them as a logical and, so the result is Boolean.FALSE once
     * either fails. With 42 both hold, so Label2 shows and reads 42%; with 100 the result is false
     * and Label2 is hidden. A value that is not a number fails with the runtime's Bad arguments to
     * >= error.
     */
    public Object ExtendedWebViewer1$OnProgressChanged(Object $progress) {
        youtube$frame0 closure = new youtube$frame0();
        closure.$progress = $progress;
        if (runtime.processAndDelayed$V(new Object[] {closure.lambda$Fn25, closure.lambda$Fn26}) != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(Lit15, Lit16, Boolean.TRUE, Lit17);
            // The number is joined with % as text, so 42 becomes 42%.
            return runtime.setAndCoerceProperty$Ex(Lit15, Lit14,
                    runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(closure.$progress, "%"), Lit61, "join"), Lit3);
        }
        return runtime.setAndCoerceProperty$Ex(Lit15, Lit16, Boolean.FALSE, Lit17);
    }

    /**
     * $choice is the pressed button's text; only Open opens the download screen, while any other
     * choice returns Values.empty and does nothing.
     */
    public Object Notifier1$AfterChoosing(Object $choice) {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($choice, "Open"), Lit55, "=") != Boolean.FALSE
                ? downloadbtn$Click() : Values.empty;
    }
}
