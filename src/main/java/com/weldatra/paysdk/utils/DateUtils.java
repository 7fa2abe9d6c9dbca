/*
 * Both patterns use Locale.US, so the output does not change with the device locale.
 */
package com.weldatra.paysdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * The birthday that the real-name service sends, such as "19900115", as "1990-01-15"; a birthday
     * in another form is given back as it came.
     */
    public static String parseDate(String date) {
        try {
            // The parser is lenient, so 19491331 rolls over to 1950-01-31 instead of falling back;
            // a null date throws NullPointerException.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
