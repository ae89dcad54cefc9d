// Stand-in for App Inventor's ComponentContainer: a screen or arrangement that components are added to.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
    Activity $context();

    void $add(AndroidViewComponent component);
}
