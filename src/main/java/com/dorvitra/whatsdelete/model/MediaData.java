package com.dorvitra.whatsdelete.model;

import java.io.Serializable;

/**
 * One media file in a list: its id, name and path, when it was taken (epoch milliseconds as
 * text), and whether the user selected it.
 */
public class MediaData implements Serializable {

    private int position;
    private String id;
    private String name;
    private String filePath;
    private String dateTaken;
    private String extraInfo;
    private boolean selected;

    public void setPosition(int position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setPath(String path) {
        this.filePath = path;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
