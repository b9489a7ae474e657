/*
 * Cuts out the text between the first start tag and the first end tag in a string, giving an empty
 * string when either tag is missing.
 */
package qiso.czc.utils.czc_version10;

/**
 * 获取两个字符串中的字符串
 * 例如  source="[[[aaaaa]]]"   startTag="[["    endTag="]]"
 * 那么返回值为[aaaaa
 */
public class BetweenUtils {
    public static String substringBetween(String source, String startTag, String endTag) {
        if (source.indexOf(startTag) < 0) return "";
        if (source.indexOf(endTag) < 0) return "";
        return source.substring(source.indexOf(startTag) + startTag.length(), source.indexOf(endTag));
    }
}
