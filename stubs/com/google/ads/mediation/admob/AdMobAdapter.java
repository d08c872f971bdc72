// Stand-in for Google Mobile Ads' AdMob mediation adapter: the class that keys an ad request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
