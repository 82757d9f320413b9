/*
 * Returns a shared Component, taking Component.shared on first use unless the public component
 * field was set beforehand.
 */
package com.s.component;

public class ComponentHolder {

    public static Component component;

    public static Component getComponent() {
        // While component is still null, each call reads Component.shared again, so a null shared
        // value is not fixed in place.
        if (component == null) {
            component = Component.shared;
        }
        return component;
    }
}
