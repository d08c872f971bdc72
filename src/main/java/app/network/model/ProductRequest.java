/*
 * Request body for a call about one product. The caller's productId is sent beside the usual app,
 * version, country, launch count and unique-id fields, all read from the Context in the
 * constructor.
 */
package app.network.model;

import android.content.Context;

import app.config.AppConfig;
import app.device.DeviceInfo;
import app.identity.ActivityNameResolver;

import com.google.gson.annotations.SerializedName;

public class ProductRequest {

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

    @SerializedName("product_id")
    public String productId;

    @SerializedName("unique_id")
    public String uniqueId;

    public ProductRequest(Context context, String productId){
        // Stored unchecked. Gson by default leaves null fields out, so a null productId drops the
        // "product_id" key unless the Gson instance has serializeNulls enabled.
        this.productId = productId;
        this.version = DeviceInfo.getVersion(context);
        this.uniqueId = new ActivityNameResolver(context).getUniqueId();
        this.launchCount = DeviceInfo.getLaunchCount();
        this.country = DeviceInfo.getCountry(context);
        this.os = "1";
    }

}
