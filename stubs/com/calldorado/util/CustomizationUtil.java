// Stand-in for the caller-ID SDK's colour helper (com.calldorado), under the short name its callers use.
package com.calldorado.util;

import android.graphics.Color;

public final class CustomizationUtil {

    private CustomizationUtil() {
    }

    /** The colour with its red, green and blue scaled by the factor (below 1 darkens it), alpha kept. */
    public static int j(int color, float factor) {
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) * factor),
                Math.round(Color.green(color) * factor), Math.round(Color.blue(color) * factor));
    }
}
