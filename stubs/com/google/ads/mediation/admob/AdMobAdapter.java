// Stand-in for Google Mobile Ads' AdMob mediation adapter (play-services-ads is not served here): the class that
// keys an ad request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
