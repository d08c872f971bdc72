/*
 * Request body for an app-launch call, written by Gson under the snake_case keys in each
 * SerializedName. The constructor fills every field from the given Context through DeviceInfo and
 * ActivityNameResolver, so it needs a usable Context when it is built.
 */
package app.network.model;

import android.content.Context;

import app.config.AppConfig;
import app.device.DeviceInfo;
import app.identity.ActivityNameResolver;

import com.google.gson.annotations.SerializedName;

public class AppLaunchRequest {

    @SerializedName("app_id")
    public String appId = AppConfig.APP_ID;

    @SerializedName("version")
    public String version;

    @SerializedName("country")
    public String country;

    @SerializedName("os")
    public String os;

    @SerializedName("unique_id")
    public String uniqueId;

    @SerializedName("launchcount")
    public String launchCount;

    public AppLaunchRequest(Context context){
        this.version = DeviceInfo.getVersion(context);
        this.uniqueId = new ActivityNameResolver(context).getUniqueId();
        this.country = DeviceInfo.getCountry(context);
        this.launchCount = DeviceInfo.getLaunchCount();
        // The constructor sets os to the fixed string "1".
        this.os = "1";
    }
}
