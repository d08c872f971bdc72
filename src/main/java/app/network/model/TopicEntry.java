package app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps one topic name so it serializes as an object with a topicName key.
 */
public class TopicEntry {
    @SerializedName("topicName")
    public String topicName;

    public TopicEntry(String topicName){
        this.topicName = topicName;
    }

}
