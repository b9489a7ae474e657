// Small working replacement of the kisoframe utilities (com.qiso.kisoframe), written from this app's callers:
// the mobile-number check under its second name.
package com.qiso.kisoframe.utils;

public class ValidatorUtils {
    public static boolean isMobile(String text) {
        return PhoneValidator.isMobileNumber(text);
    }
}
