/*
 * Static whole-string regex checks for digits only, ASCII letters only, and letters or digits
 * only; each returns true for an empty string.
 */
package qiso.czc.model.czc_version10;

import java.util.regex.Pattern;

public class CheckString {
    //<editor-fold desc="判断是否为数字">
    /**
     * 判断是否为数字
     */
    public static boolean isNumStr(String s){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(s).matches();
    }
    //</editor-fold>

    //<editor-fold desc="判断是否为纯粹的英文字">
    public static boolean isEngStr(String s) {
        Pattern pattern = Pattern.compile("[A-Za-z]*");
        return pattern.matcher(s).matches();
    }
    //</editor-fold>

    //<editor-fold desc="判断是否只包含字母，数字">
    /**
     * 判断是否只包含字母，数字
     */
    public static boolean isConSpeCharacters(String str) {
        // Every run of letters and digits is removed, so only other characters remain, e.g. "ab1_"
        // leaves "_" and gives false.
        if (str.replaceAll("[a-z]*[A-Z]*[0-9]*", "").length() == 0) {
            return true;
        }
        return false;
    }
    //</editor-fold>

}
