/*
 * Static helpers for Android view code and number text: dp-to-pixel conversion, drawable tinting,
 * parsing text into an Integer when the value is whole within 1e-10 or a Double otherwise, and a
 * timestamp string built from the current time.
 */
package com.welbetor.protractor.shared;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EEUtil {
    // 单位转换
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; at density
        // 1.5, 15 dp gives 22.5 + 0.5 = 23.0, cast to 23.
        return (int) (dpValue * scale + 0.5f);
    }

    // Drawable Tint
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int colorInt) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, colorInt);
        return wrappedDrawable;
    }

    public static Number parseNumber(String stringValue) {
        double value = 0;
        try {
            value = Double.parseDouble(stringValue);
        }
        catch(Exception ex) {
            // Null or unparsable text lands here, so the method then returns the Integer 0.
            value = 0;
        }

        if (EEUtil.isIntegerForDouble(value)) {
            return (int)value;
        }
        return value;
    }

    public static boolean isIntegerForDouble(double obj){
        double eps = 1e-10;  // 精度范围
        // True when the value lies less than 1e-10 above its floor or below its ceiling, so
        // 3.00000000001 counts as whole and 2.5 does not.
        return obj-Math.floor(obj) < eps || Math.ceil(obj)-obj < eps;
    }

    /**
     * Rounds to three decimals, then drops a whole fraction, so 2.0 prints as "2" and 1.23456
     * prints as "1.235".
     */
    public static String numberStringForDouble(double value) {
        // parseDouble needs a '.' decimal separator
        return String.format("%s", parseNumber(String.format(Locale.US, "%.3f", value)));
    }

    /**
     * The current local date and time as a file-name stamp, for example "20240131_142500".
     */
    public static String descriptionForNow() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
