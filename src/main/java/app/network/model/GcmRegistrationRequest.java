/*
 * Builds the body that registers a push token with the server. It combines the gcmId passed in
 * with screen, app version, device and OS version, country and launch count from DeviceInfo, plus
 * virtual and unique ids from ActivityNameResolver. Gson writes each field under its
 * SerializedName key, so deviceVersion goes out as "dversion" and osVersion as "osversion".
 */
package app.network.model;

import android.content.Context;

import app.config.AppConfig;
import app.device.DeviceInfo;
import app.identity.ActivityNameResolver;

import com.google.gson.annotations.SerializedName;

public class GcmRegistrationRequest {


    @SerializedName("app_id")
    public String appId = AppConfig.APP_ID;

    @SerializedName("screen")
    public String screen;

    @SerializedName("version")
    public String version;

    @SerializedName("dversion")
    public String deviceVersion;

    @SerializedName("osversion")
    public String osVersion;

    @SerializedName("gcmid")
    public String gcmId;

    @SerializedName("country")
    public String country;

    @SerializedName("os")
    public String os;

    @SerializedName("virtual_id")
    public String virtualId;

    @SerializedName("launchcount")
    public String launchCount;

    @SerializedName("unique_id")
    public String uniqueId;

    public GcmRegistrationRequest(Context context, String gcmId){
        System.out.println("here is the gcm id "+gcmId);
        // Stored as given, with no check for null or empty.
        this.gcmId = gcmId;
        this.country = DeviceInfo.getCountry(context);
        this.screen = DeviceInfo.getScreen(context);
        this.launchCount = DeviceInfo.getLaunchCount();
        this.version = DeviceInfo.getVersion(context);
        this.osVersion = DeviceInfo.getOsVersion(context);
        this.deviceVersion = DeviceInfo.getDeviceVersion(context);
        // A separate resolver is built for each id, both from the same Context.
        this.virtualId = new ActivityNameResolver(context).getVirtualId();
        this.uniqueId = new ActivityNameResolver(context).getUniqueId();
        this.os = "1";
    }

}
