// Stand-in for the caller-ID SDK's ad profile (com.calldorado), under the short names its callers use: which ad
// unit a provider loads, and how.
package com.calldorado.ad.data_models;

import android.content.Context;

public class AdProfileModel {

    private final String zone;
    private final boolean fill;
    private final String adUnitId;
    private final boolean testAds;

    public AdProfileModel(String zone, boolean fill, String adUnitId, boolean testAds) {
        this.zone = zone;
        this.fill = fill;
        this.adUnitId = adUnitId;
        this.testAds = testAds;
    }

    /** The ad zone, as the SDK's stats name it. */
    public String T() {
        return zone;
    }

    /** Whether the provider may load at all (false forces a no-fill). */
    public boolean U() {
        return fill;
    }

    /** The ad unit id. */
    public String d() {
        return adUnitId;
    }

    /** Whether the provider loads test ads. */
    public boolean S(Context context) {
        return testAds;
    }
}
