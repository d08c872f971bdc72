/*
 * Request body that lists topic names with the usual app and device fields. The constructor wraps
 * each incoming string in a TopicEntry, so Gson writes "app_topics" as an array of objects rather
 * than plain strings.
 */
package app.network.model;

import android.content.Context;

import app.config.AppConfig;
import app.device.DeviceInfo;
import app.identity.ActivityNameResolver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopicsRequest {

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

    /**
     * Expose only matters when the Gson instance uses excludeFieldsWithoutExposeAnnotation. In
     * that mode this is the only field written, because no other field carries the annotation.
     */
    @Expose
    @SerializedName("app_topics")
    public ArrayList<TopicEntry> topics = new ArrayList<>();

    public TopicsRequest(Context context, ArrayList<String> topics){
        this.version = DeviceInfo.getVersion(context);
        this.launchCount = DeviceInfo.getLaunchCount();
        this.country = DeviceInfo.getCountry(context);
        this.os = "1";
        this.uniqueId = new ActivityNameResolver(context).getUniqueId();

        // Order is kept: ["a","b"] becomes [{"topicName":"a"},{"topicName":"b"}]. An empty list
        // leaves an empty array, and a null list throws NullPointerException at topics.size().
        for(int i=0;i<topics.size();i++){
            this.topics.add(new TopicEntry(topics.get(i)));
        }
    }
}
