/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, or null if
 * MD5 is unavailable.
 */
package qiso.czc.utils.czc_version10;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String string) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            md.update(string.getBytes());
            byte[] bytes = md.digest();
            char[] str = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = bytes[i];
                // Each byte becomes two hex digits, high nibble first; & 0xf drops the sign bits,
                // so byte −1 (0xff) yields 'f','f'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];    //>>>:无符号右移
                str[k++] = hexDigits[byte0 & 0xf];
            }
            result = new String(str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
