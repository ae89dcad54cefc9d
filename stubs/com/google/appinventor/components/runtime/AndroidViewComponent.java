// Stand-in for App Inventor's AndroidViewComponent: a component shown as an Android view.
package com.google.appinventor.components.runtime;

import android.view.View;

public abstract class AndroidViewComponent implements Component {
    public abstract View getView();

    /** -1 fills the parent, -2 is automatic, else pixels: the same values as Android's layout sizes. */
    public void Width(int width) {
        // Values go straight to Android here. In App Inventor, -1 means automatic and -2 means
        // fill parent.
        getView().getLayoutParams().width = width;
        getView().requestLayout();
    }

    public void Height(int height) {
        getView().getLayoutParams().height = height;
        getView().requestLayout();
    }

    public void Visible(boolean visible) {
        getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void BackgroundColor(int argb) {
        getView().setBackgroundColor(argb);
    }
}
