package model;

import androidx.room.Entity;

import java.util.ArrayList;

/**
 * The notification history of one app (table historyRooms): the same columns as a JunkGroup. The
 * history screens read the list as entries or events.
 */
@Entity(tableName = "historyRooms")
public class HistoryItem extends JunkGroup {

    public ArrayList<NotificationEntry> getEntries() {
        return getAllNotifications();
    }

    public ArrayList<NotificationEntry> getEvents() {
        return getAllNotifications();
    }
}
