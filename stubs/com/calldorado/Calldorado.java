// Stand-in for the caller-ID SDK's entry point (com.calldorado), under the short names its callers use. The
// permission check is real; settings and start do nothing.
package com.calldorado;

import android.content.Context;
import android.provider.Settings;

public final class Calldorado {

    private Calldorado() {
    }

    /** Whether the special permission behind this settings action is granted (the overlay is the one asked for). */
    public static boolean g(Context context, String action) {
        return Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(action) && Settings.canDrawOverlays(context);
    }

    /** Opens the SDK's settings screen: the stand-in has none, so the caller goes on. */
    public static void c(Context context) {
    }

    /** Starts the SDK: the stand-in runs no caller-ID service, so the caller goes on. */
    public static void m(Context context) {
    }
}
