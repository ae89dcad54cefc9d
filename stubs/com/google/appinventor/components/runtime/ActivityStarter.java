// Stand-in for App Inventor's ActivityStarter: starts another app's activity by its action.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;

public class ActivityStarter implements Component {
    private final Activity activity;
    private String action = Intent.ACTION_MAIN;

    public ActivityStarter(ComponentContainer container) {
        activity = container.$context();
    }

    public void Action(String action) {
        this.action = action;
    }

    public void StartActivity() {
        // Only the action is set here; App Inventor's ActivityStarter also sets the package, class
        // and data.
        activity.startActivity(new Intent(action));
    }
}
