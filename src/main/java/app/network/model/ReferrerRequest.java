/*
 * Request body that reports an install referrer string together with device details. The
 * constructor copies the referrer as given and fills screen, app version, device and OS version,
 * country and launch count from DeviceInfo. The unique id comes from ActivityNameResolver. Unlike
 * the push-registration body, it has no virtual id or token.
 */
package app.network.model;

import android.content.Context;

import app.config.AppConfig;
import app.device.DeviceInfo;
import app.identity.ActivityNameResolver;

import com.google.gson.annotations.SerializedName;

public class ReferrerRequest {

    @SerializedName("app_id")
    public String appId = AppConfig.APP_ID;

    @SerializedName("screen")
    public String screen;

    @SerializedName("os")
    public String os;

    @SerializedName("version")
    public String version;

    @SerializedName("dversion")
    public String deviceVersion;

    @SerializedName("osversion")
    public String osVersion;

    @SerializedName("country")
    public String country;

    @SerializedName("launchcount")
    public String launchCount;

    @SerializedName("referrer")
    public String referrer;

    @SerializedName("unique_id")
    public String uniqueId;

    public ReferrerRequest(Context context, String referrer){
        this.version = DeviceInfo.getVersion(context);
        // Kept exactly as received; no parsing or trimming happens here.
        this.referrer = referrer;
        this.uniqueId = new ActivityNameResolver(context).getUniqueId();
        this.country = DeviceInfo.getCountry(context);
        this.screen = DeviceInfo.getScreen(context);
        this.osVersion = DeviceInfo.getOsVersion(context);
        this.deviceVersion = DeviceInfo.getDeviceVersion(context);
        this.launchCount = DeviceInfo.getLaunchCount();
        this.os = "1";
    }
}
