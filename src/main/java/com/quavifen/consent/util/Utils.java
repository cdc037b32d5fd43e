/*
 * Looks up a key in the application resource bundle and returns null, rather than throwing, when
 * the bundle or the key cannot be found.
 */
package com.quavifen.consent.util;

import java.util.ResourceBundle;

public class Utils {
    public static String getApplicationProperties(String key) {
        ResourceBundle resourceBundle = null;
        String value = null;
        try {
            resourceBundle = ResourceBundle.getBundle("application");
            value = resourceBundle.getString(key);
        } catch (Exception ex) {
            // missing bundle or key yields null
        }
        return value;
    }
}
