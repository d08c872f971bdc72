/*
 * Room entity for one app's captured notifications: the package key, the newest message text, a
 * time and the entry list. The alias accessor pairs read and write the same three fields, so
 * callers can use either naming and always see one value.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/** The captured notifications of one app (table junkRooms), keyed by package name. */
@Entity(tableName = "junkRooms")
public class JunkGroup {

    @PrimaryKey
    @NonNull
    private String pkgName;
    @ColumnInfo(name = "last_message")
    private String lastMessage;
    private long time;
    /**
     * Starts empty rather than null, so a freshly built group can be added to at once; the setters
     * can still put null here.
     */
    private ArrayList<NotificationEntry> allNotifications = new ArrayList<>();

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPackageName() {
        return pkgName;
    }

    public void setPackageName(String packageName) {
        this.pkgName = packageName;
    }

    public String getAppName() {
        return pkgName;
    }

    /**
     * Writes the primary key, not a separate name: setting an app name changes which row this
     * group is saved to.
     */
    public void setAppName(String appName) {
        this.pkgName = appName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getPostTime() {
        return time;
    }

    public void setPostTime(long postTime) {
        this.time = postTime;
    }

    public ArrayList<NotificationEntry> getAllNotifications() {
        return allNotifications;
    }

    public void setAllNotifications(ArrayList<NotificationEntry> allNotifications) {
        this.allNotifications = allNotifications;
    }

    public ArrayList<NotificationEntry> getNotifications() {
        return allNotifications;
    }

    public void setNotifications(ArrayList<NotificationEntry> notifications) {
        this.allNotifications = notifications;
    }
}
