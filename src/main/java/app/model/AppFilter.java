package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/** A named group of apps (table AppsGroup), used to filter the junk list. */
@Entity(tableName = "AppsGroup")
public class AppFilter {

    /**
     * With autoGenerate, an id of 0 tells Room to assign a new one on insert; the assigned value
     * is not written back by this class.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String groupName;
    /**
     * Starts as an empty list, but any of the three package setters may store null.
     */
    private List<String> allApps = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same field as getId; changing the group id changes the primary key.
     */
    public int getGroupId() {
        return id;
    }

    public void setGroupId(int groupId) {
        this.id = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getName() {
        return groupName;
    }

    public void setName(String name) {
        this.groupName = name;
    }

    public void setTitle(String title) {
        this.groupName = title;
    }

    /**
     * Like setName and setTitle, this overwrites groupName; the group keeps no separate category.
     */
    public void setCategory(String category) {
        this.groupName = category;
    }

    public List<String> getAllApps() {
        return allApps;
    }

    public void setAllApps(List<String> allApps) {
        this.allApps = allApps;
    }

    public List<String> getPackages() {
        return allApps;
    }

    public void setPackages(List<String> packages) {
        this.allApps = packages;
    }

    /**
     * Returns the same list as getAllApps, not a selected subset.
     */
    public List<String> getSelectedPackages() {
        return allApps;
    }

    public void setSelectedPackages(List<String> selectedPackages) {
        this.allApps = selectedPackages;
    }
}
