/*
 * Static helpers used by the app-info code: converting icons between Drawable, Bitmap and PNG
 * bytes for storage, formatting byte counts, joining permission names with '#', checking package
 * state through the package manager, and testing a day-of-week schedule from DndSettings. The
 * methods keep no state, and the only one that calls another is formatSize, which uses
 * formatDecimal.
 */
package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

import settings.DndSettings;

public class AppUtils {

    /**
     * containsAllSuffixes requires every one of these markers in the text.
     */
    private static final String[] suffixes = {"%", "MB", "/s"};

    /**
     * Encodes the bitmap as PNG; a null bitmap gives a one-byte zero array instead of null, so the
     * caller always has something to store.
     */
    public static byte[] toPngBytes(final Bitmap bitmap) {
        if (bitmap != null) {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 /* ignored for PNG */, stream);
            return stream.toByteArray();
        }
        return new byte[1];
    }

    /**
     * Below API 24 this returns false for any text, because it relies on the stream API. Example:
     * "40% 2MB 1/s" gives true, while "40% 2MB" gives false.
     */
    public static boolean containsAllSuffixes(final String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Arrays.stream(suffixes).allMatch(text::contains);
        }
        return false;
    }

    /**
     * A BitmapDrawable's own bitmap is returned unchanged and unscaled. Any other drawable is
     * drawn into a new bitmap at its intrinsic size, or 1x1 if it reports none, and then scaled to
     * 50x50. Running out of memory gives null.
     */
    public static Bitmap drawableToBitmap(final Drawable drawable) {
        try {
            Bitmap bitmap = null;
            if (drawable instanceof BitmapDrawable) {
                final BitmapDrawable src = (BitmapDrawable) drawable;
                if (src.getBitmap() != null) {
                    return src.getBitmap();
                }
            }
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1,
                        Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return Bitmap.createScaledBitmap(bitmap, 50, 50, false);
        } catch (final OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Rounds with HALF_DOWN at the given scale, starting from the exact binary value of the
     * double. Example: (2.0, 1) gives "2.0".
     */
    public static String formatDecimal(final double number, final int scale) {
        BigDecimal bd = new BigDecimal(number);
        bd = bd.setScale(scale, BigDecimal.ROUND_HALF_DOWN);
        return bd.toString();
    }

    /**
     * Divides in long arithmetic before formatting, so the fraction is dropped: 1610612736 bytes
     * is 1.5 GB but gives "1.0GB", and anything under 1024 bytes gives "0.0KB".
     */
    public static String formatSize(final long bytes) {
        long number;
        if (bytes >= 1073741824) {
            number = bytes / 1073741824;
            return formatDecimal(number, 1) + "GB";
        }
        if (bytes >= 1048576) {
            number = bytes / 1048576;
            return formatDecimal(number, 1) + "MB";
        }
        if (bytes >= 1048576) {
            number = bytes / 1048576;
            return formatDecimal(number, 1) + "MB";
        }
        number = bytes / 1024;
        return formatDecimal(number, 1) + "KB";
    }

    public static boolean isScheduledToday(final DndSettings dndSettings) {
        // Uses the current day of week in the device's default time zone and locale.
        final int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SUNDAY:
                return dndSettings.isSundayEnabled();
            case Calendar.MONDAY:
                return dndSettings.isMondayEnabled();
            case Calendar.TUESDAY:
                return dndSettings.isTuesdayEnabled();
            case Calendar.WEDNESDAY:
                return dndSettings.isWednesdayEnabled();
            case Calendar.THURSDAY:
                return dndSettings.isThursdayEnabled();
            case Calendar.FRIDAY:
                return dndSettings.isFridayEnabled();
            case Calendar.SATURDAY:
                return dndSettings.isSaturdayEnabled();
            default:
                return false;
        }
    }

    /**
     * No separator follows the last item: {"a","b","c"} gives "a#b#c", and an empty array gives an
     * empty buffer.
     */
    public static StringBuffer joinWithHash(final String[] permissions) {
        final StringBuffer perms = new StringBuffer("");
        for (int i = 0; i < permissions.length; i++) {
            if (i != permissions.length - 1) {
                perms.append(permissions[i] + "#");
            } else {
                perms.append(permissions[i]);
            }
        }
        return perms;
    }

    /**
     * Any exception from the lookup, including the not-found case, is treated as not installed.
     */
    public static boolean isPackageInstalled(final Context context, final String packageName) {
        final PackageManager packageManager = context.getPackageManager();

        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean isSystemAppInfo(final PackageInfo packageInfo) {
        // True when the FLAG_SYSTEM bit is set in the app's flags.
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
