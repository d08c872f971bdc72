/*
 * Serializable holder of one message's text, time and deleted mark, written to and read from JSON
 * by Gson through its field names.
 */
package app.model;

import java.io.Serializable;

/**
 * One chat message as the messenger's notification showed it. Stored as JSON inside its thread.
 * deleted marks the message that its sender deleted afterwards.
 */
public class ChatMessage implements Serializable {

    private String text;
    /**
     * Stored as a long; the class does not fix its unit.
     */
    private long time;
    private boolean deleted;

    public String getText() {
        return text;
    }

    /**
     * Despite its name, this sets the text field, so the JSON key is "text", not "message".
     */
    public void setMessage(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
