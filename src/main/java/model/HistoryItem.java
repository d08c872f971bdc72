/*
 * Stores JunkGroup's columns in a second table; both getters return the inherited list itself, so
 * edits made through either one change this item.
 */
package model;

import androidx.room.Entity;

import java.util.ArrayList;

/** The notification history of one app (table historyRooms), in a JunkGroup's columns. */
@Entity(tableName = "historyRooms")
public class HistoryItem extends JunkGroup {

    public ArrayList<NotificationEntry> getEntries() {
        return getAllNotifications();
    }

    public ArrayList<NotificationEntry> getEvents() {
        return getAllNotifications();
    }
}
