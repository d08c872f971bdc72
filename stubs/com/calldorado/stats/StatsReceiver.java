// Stand-in for the caller-ID SDK's stats receiver (com.calldorado), under the short name its callers use. It sends
// nothing.
package com.calldorado.stats;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;

public final class StatsReceiver {

    private StatsReceiver() {
    }

    /** Records a stat for an ad profile: the stand-in sends nothing. */
    public static void p(Context context, AdProfileModel adProfileModel, String stat, String zone) {
    }
}
