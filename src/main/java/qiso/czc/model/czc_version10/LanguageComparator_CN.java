package qiso.czc.model.czc_version10;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;

public class LanguageComparator_CN implements Comparator<String>
{
    @Override
    public int compare(String o1, String o2)
    {
        int len1 = o1.length();
        int len2 = o2.length();
        int lim = Math.min(len1, len2);
        for (int i = 0; i < lim; i++) {
            char ch1 = o1.charAt(i);
            char ch2 = o2.charAt(i);
            // Every char outside 'A'..'Z' (65..90) ranks as 128 against an uppercase letter, so
            // lowercase letters, digits and Chinese sort after any uppercase letter. For example,
            // "B" against "a" gives 66 - 128 = -62.
            if (ch1 <65 || ch1 > 90) {
                if (ch2 >= 65 && ch2 <= 90) {
                    return 128 - ch2;
                }
            } else if (ch2 <65 || ch2 > 90) {
                return ch1 - 128;
            }
            if (Character.isSupplementaryCodePoint(ch1)
                    || Character.isSupplementaryCodePoint(ch2)) {
                i++;
            }
            if (ch1 != ch2) {
                if (Character.isSupplementaryCodePoint(ch1)
                        || Character.isSupplementaryCodePoint(ch2)) {
                    return ch1 - ch2;
                } else {
                    String pin1 = pinyin(ch1);
                    String pin2 = pinyin(ch2);
                    if (pin1 == null || pin2 == null) {
                        return ch1 - ch2;
                    }
                    if (!pin1.equals(pin2)) {
                        return pin1.compareTo(pin2);
                    }
                }
            }
        }
        // With equal prefixes, length decides, so "AB" comes before "ABC". Distinct strings of
        // equal length whose chars share the same readings fall back to their natural order.
        return len1 != len2 ? len1 - len2 : o1.compareTo(o2);
    }

    /**
     * Returns null when the library has no reading for the char.
     */
    private String pinyin(char hanzi) {
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(hanzi);
        if (pinyins == null) {
            return null;
        }
        // 没考虑多音字的问题
        return pinyins[0];
    }
}
