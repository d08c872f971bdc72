// Stand-in for Google Mobile Ads (play-services-ads is not served here): what served an ad.
package com.google.android.gms.ads;

public interface ResponseInfo {

    String getMediationAdapterClassName();
}
