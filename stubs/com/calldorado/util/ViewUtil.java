// Stand-in for the caller-ID SDK's view helper (com.calldorado), under the short name its callers use.
package com.calldorado.util;

import android.graphics.drawable.Drawable;

public final class ViewUtil {

    private ViewUtil() {
    }

    /** Tints the drawable with the colour. */
    public static void e(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
