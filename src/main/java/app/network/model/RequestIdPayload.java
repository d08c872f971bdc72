/*
 * Minimal Gson body carrying one request id under the "reqid" key.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class RequestIdPayload {

    @SerializedName("reqid")
    public String requestId;

    public RequestIdPayload(String requestId){
        this.requestId = requestId;
    }
}
