/*
 * Gson model of a server reply whose only field is the "data" string.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("data")
    public String data;

}
