package com.app.batterysaver.room.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.Map;

import app.db.dao.NotificationDao;
import app.model.AppFilter;
import model.HistoryItem;
import model.JunkGroup;

/** The cleaner's database: junk groups, app groups and history. */
@Database(entities = {JunkGroup.class, AppFilter.class, HistoryItem.class}, version = 1, exportSchema = false)
public abstract class NotificationRoomDB extends RoomDatabase {

    private static volatile NotificationRoomDB instance;

    public abstract NotificationDao getNotificationDao();

    protected abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public static NotificationRoomDB getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationRoomDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            NotificationRoomDB.class, "notification_room_db").build();
                }
            }
        }
        return instance;
    }
}
