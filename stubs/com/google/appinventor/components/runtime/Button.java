// Stand-in for App Inventor's Button: text that fires its Click event when clicked.
package com.google.appinventor.components.runtime;

/**
 * App Inventor's Button extends ButtonBase, not Label.
 */
public class Button extends Label {
    public Button(ComponentContainer container) {
        super(container, new android.widget.Button(container.$context()));
        view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
    }
}
