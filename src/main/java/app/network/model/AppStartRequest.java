/*
 * Request body for an app-start call, holding the same fields as the launch request. The
 * constructor reads version, country and launch count from DeviceInfo and the unique id from
 * ActivityNameResolver, and Gson writes each field under its SerializedName key.
 */
package app.network.model;

import android.content.Context;

import app.config.AppConfig;
import app.device.DeviceInfo;
import app.identity.ActivityNameResolver;

import com.google.gson.annotations.SerializedName;

public class AppStartRequest {

    @SerializedName("app_id")
    public String appId = AppConfig.APP_ID;

    @SerializedName("version")
    public String version;

    @SerializedName("country")
    public String country;

    @SerializedName("os")
    public String os;

    @SerializedName("launchcount")
    public String launchCount;

    @SerializedName("unique_id")
    public String uniqueId;

    public AppStartRequest(Context context){
        this.version = DeviceInfo.getVersion(context);
        this.uniqueId = new ActivityNameResolver(context).getUniqueId();
        this.launchCount = DeviceInfo.getLaunchCount();
        this.country = DeviceInfo.getCountry(context);
        // The constructor sets os to the fixed string "1".
        this.os = "1";
    }
}
