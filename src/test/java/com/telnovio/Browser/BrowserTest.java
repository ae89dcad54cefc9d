/*
 * Drives both screens under Robolectric: each test builds the browser screen fresh, fires clicks,
 * web viewer callbacks or broadcasts, and checks what Android shows, such as the title, requested
 * orientation, window flags, toasts, dialogs and started intents. Download tests feed a download
 * through the web viewer's download listener, so g$file is set before the download screen is built
 * from the intent the browser started. Where the runtime posts work, the main looper is idled
 * before effects are checked.
 */
package com.telnovio.Browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Field initializers run once per test instance, so each test gets a freshly set-up screen
     * with its own web viewer and Label2.
     */
    private final youtube screen = Robolectric.buildActivity(youtube.class).setup().get();
    private final WebView webView = (WebView) view(screen, "ExtendedWebViewer1");
    private final TextView label2 = (TextView) view(screen, "Label2");

    /**
     * Looks a component up by its block name in the form environment and returns its Android view;
     * a name bound to anything other than a view component fails the cast.
     */
    static View view(Form screen, String name) {
        return ((AndroidViewComponent) screen.lookupInFormEnvironment(Symbol.valueOf(name))).getView();
    }

    private void downloadPage() {
        // Calls the listener the web viewer registered, as a page would, with a fixed URL, user
        // agent, attachment header, MIME type and a length of 1234.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://example.org/files/song.mp4", "TestAgent/1.0",
                "attachment; filename=\"song.mp4\"", "video/mp4", 1234L);
    }

    private boolean fullScreen() {
        // Full screen is read from the window's FLAG_FULLSCREEN bit, not from the ShowStatusBar
        // property.
        return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void startsOnTheHomePageWithItsToolbar() {
        assertEquals("Browser", screen.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals("Downloads", ((TextView) view(screen, "downloadbtn")).getText().toString());
        assertEquals(View.GONE, label2.getVisibility());
        assertEquals("https://m.youtube.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void progressShowsWhileThePageLoads() {
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 42);
        assertEquals(View.VISIBLE, label2.getVisibility());
        assertEquals("42%", label2.getText().toString());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, label2.getVisibility());
    }

    @Test
    public void progressThatIsNotANumberShowsTheRuntimeError() {
        // Text progress reaches the handler's >= test and fails there, so dispatchEvent reports
        // false and the runtime shows an error dialog whose message includes the bad argument.
        assertFalse(EventDispatcher.dispatchEvent((AndroidViewComponent) screen.lookupInFormEnvironment(
                Symbol.valueOf("ExtendedWebViewer1")), "OnProgressChanged", "half"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bad arguments to >=", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("[half]"));
        // Pressing the dialog's neutral button and idling the looper finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fullScreenButtonTogglesTheStatusBar() {
        view(screen, "full_screen").performClick();
        assertTrue(fullScreen());
        view(screen, "full_screen").performClick();
        assertFalse(fullScreen());
    }

    @Test
    public void rotateButtonTogglesTheOrientation() {
        view(screen, "rutatebtn").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        view(screen, "rutatebtn").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void homeButtonLoadsTheHomePageAgain() {
        webView.loadUrl("https://m.youtube.com/watch?v=1");
        view(screen, "home").performClick();
        assertEquals("https://m.youtube.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInTheHistoryElseClosesTheApp() {
        // With history, back calls GoBack once and keeps the screen; without history, back
        // finishes it.
        shadowOf(webView).setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPagesDownloadIsEnqueuedAndAnnounced() {
        downloadPage();
        // The download manager's first request carries the user agent as a header, the MIME type
        // and a destination ending in Download/song.mp4.
        ShadowDownloadManager.ShadowRequest request =
                shadowOf(shadowOf(screen.getSystemService(DownloadManager.class)).getRequest(0));
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "TestAgent/1.0")));
        assertEquals("video/mp4", request.getMimeType().toString());
        assertTrue(request.getDestination().getPath().endsWith("/Download/song.mp4"));
        assertEquals("Downloading song.mp4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFinishedDownloadOffersToOpenItOnTheDownloadScreen() {
        downloadPage();
        // The completion broadcast leads to the finished-download dialog, which appears only after
        // the looper is idled.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("song.mp4 downloaded", shadowOf(dialog).getMessage().toString());
        // The positive button is Open, which starts the download screen with g$file as its start
        // value; that recorded intent then builds the download screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        download downloads = Robolectric.buildActivity(download.class, opened).setup().get();
        assertEquals("Last download: song.mp4", ((TextView) view(downloads, "Label2")).getText().toString());
    }

    /** The download screen, opened as the Downloads button opens it. */
    private download openDownloads() {
        // Under Robolectric the click only records an intent on the browser screen, so the
        // download screen is built by hand from it.
        view(screen, "downloadbtn").performClick();
        return Robolectric.buildActivity(download.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    @Test
    public void downloadsButtonOpensTheDownloadScreenWithNoDownloadsYet() {
        download downloads = openDownloads();
        assertEquals("Downloads", downloads.getTitle().toString());
        assertEquals("No downloads yet", ((TextView) view(downloads, "Label2")).getText().toString());
    }

    @Test
    public void installOpensTheDownloadsList() {
        download downloads = openDownloads();
        view(downloads, "installbtn").performClick();
        assertEquals("android.intent.action.VIEW_DOWNLOADS", shadowOf(downloads).getNextStartedActivity().getAction());
    }

    @Test
    public void backClosesTheDownloadScreen() {
        download downloads = openDownloads();
        downloads.onBackPressed();
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void aFrameMatchRejectingAnArgumentRaisesWrongType() {
        // Calls selector 7 of a fresh youtube$frame directly with a plain string; the resulting
        // WrongType names the argument, its position and the procedure.
        ModuleMethod lookup = new ModuleMethod(new youtube$frame(), 7, "lookup-in-form-environment", 1);
        WrongType error = assertThrows(WrongType.class, () -> lookup.applyN(new Object[] {"Label2"}));
        assertTrue(error.getMessage().contains("Argument #1 (Label2) to 'lookup-in-form-environment'"));
    }
}
