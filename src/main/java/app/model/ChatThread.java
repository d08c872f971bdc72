/*
 * Serializable record of one contact's chat, filled from and written to the chat table row by row.
 * title is the key, and it is read back through getId, not getTitle. messages starts as an empty
 * list, but setMessages may replace it with whatever the caller parsed, null included.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved chat with one contact: its messages, the last message's text and time, and the
 * contact's picture as PNG bytes. The contact's name is the thread's key.
 */
public class ChatThread implements Serializable {

    private String title;
    private String text;
    private long time;
    /**
     * Held and returned as the same array, with no copy made.
     */
    private byte[] picture;
    private List<ChatMessage> messages = new ArrayList<>();

    /**
     * The contact's name: notification taps and the chat list open a conversation by it.
     */
    public String getId() {
        // Returns title; a thread with a null title has no usable key.
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    /**
     * Returns the live list, so adding to it changes this thread until it is saved again.
     */
    public List<ChatMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
    }
}
