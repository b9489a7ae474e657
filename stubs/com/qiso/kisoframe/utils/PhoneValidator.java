// Small working replacement of the kisoframe utilities (com.qiso.kisoframe), written from this app's callers:
// checks that a text is a mainland China mobile number (11 digits, 1 then 3-9 then nine digits).
package com.qiso.kisoframe.utils;

import java.util.regex.Pattern;

public class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isMobile(String text) {
        return isMobileNumber(text);
    }

    public static boolean isPhoneNumber(String text) {
        return isMobileNumber(text);
    }
}
