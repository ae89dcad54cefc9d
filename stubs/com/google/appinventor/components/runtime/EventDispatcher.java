// Stand-in for App Inventor's EventDispatcher: passes a component's event to the screens that
// registered a handler for it, then to the active screen's generic handler.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventDispatcher {
    /** By event name: the screens and component names registered for it. */
    private static final Map<String, List<Object[]>> registrations = new HashMap<>();

    private EventDispatcher() {
    }

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        // This stub never removes registrations, so they outlive their screen. App Inventor drops
        // a screen's registrations when the screen is destroyed.
        registrations.computeIfAbsent(eventName, name -> new ArrayList<>()).add(new Object[] {form, componentName});
    }

    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Object[] registration : registrations.getOrDefault(eventName, List.of())) {
            handled |= ((Form) registration[0]).dispatchEvent(component, (String) registration[1], eventName, args);
        }
        Form form = Form.getActiveForm();
        if (form != null) {
            form.dispatchGenericEvent(component, eventName, !handled, args);
        }
        return handled;
    }
}
