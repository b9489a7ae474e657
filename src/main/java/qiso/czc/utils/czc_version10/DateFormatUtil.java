/*
 * Converts between date strings and epoch times with SimpleDateFormat in the device's default time
 * zone.
 */
package qiso.czc.utils.czc_version10;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 根据时间戳设置日期的显示格式
 */
public class DateFormatUtil {


    /**
     * 将日期字符串转为毫秒时间戳
     */
    public static long parseDateTime(String stringDate) {
        // Stays 0 when the text does not match yyyy-MM-dd HH:mm:ss, so a return of 0 also means
        // the parse failed.
        long dateTime = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(stringDate);
            dateTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * 根据时间戳获取时间
     * @param second
     * @return String
     */
    public static String formatDate(String formatType,long second)  {
        // Takes epoch seconds, not milliseconds: 0 gives an empty string, and 1 is formatted as
        // 1000 ms after the epoch.
        if(second == 0){return "";}
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(formatType);
        return formatter.format(new Date(second * 1000));
    }
}
