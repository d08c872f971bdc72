/*
 * Declares the junk, app-group and history operations. Junk groups are read and deleted by package
 * name, and a single app group is observed by its name. The LiveData methods report later changes,
 * while the List and single-item reads return a one-time result.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.AppFilter;
import model.HistoryItem;
import model.JunkGroup;

/**
 * Access to junkRooms, AppsGroup and historyRooms; NotificationDaoImpl implements it.
 */
public interface NotificationDao {

    void insertJunkRoom(JunkGroup item);

    void insertAppGroup(AppFilter item);

    void deleteAppGroup(AppFilter item);

    void insertHistoryRoom(HistoryItem item);

    void updateJunkRoom(JunkGroup item);

    void updateAppGroup(AppFilter item);

    void deleteJunkRoom(String pkgName);

    void deleteAllJunkRooms();

    LiveData<List<AppFilter>> observeAllAppGroups();

    LiveData<AppFilter> observeAppGroup(String groupName);

    List<JunkGroup> getAllJunkRooms();

    JunkGroup getJunkRoom(String pkgName);

    LiveData<List<HistoryItem>> observeHistoryRooms();
}
