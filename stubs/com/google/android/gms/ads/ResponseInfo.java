// Stand-in for Google Mobile Ads: what served an ad.
package com.google.android.gms.ads;

public interface ResponseInfo {

    String getMediationAdapterClassName();
}
