/*
 * Wraps the NotificationDao taken from the NotificationRoomDB singleton, and adds aliases that
 * reach the same DAO calls. Writes passed through inBackground are queued on one serial executor,
 * so they run one at a time in queue order; for example, deleteAll queued after saveGroup also
 * removes that group. saveJunkGroup and saveHistory write at once on the calling thread, and Room
 * by default rejects queries on the main thread.
 */
package app.junk;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.app.batterysaver.room.db.NotificationRoomDB;

import java.util.List;

import app.db.dao.NotificationDao;
import app.model.AppFilter;
import model.HistoryItem;
import model.JunkGroup;

/**
 * The cleaner's store: each app's junk notifications, the app groups and the history. The writes
 * that screens make on the main thread run on AsyncTask's serial executor, so a task the screen
 * starts afterwards reads them; the listener's writes and the list reads run on the caller's
 * (background) thread.
 */
public class JunkRepository {

    private final NotificationDao dao;

    public JunkRepository(Context context) {
        dao = NotificationRoomDB.getInstance(context).getNotificationDao();
    }

    /**
     * SERIAL_EXECUTOR is shared with every AsyncTask in the process, so these writes also wait
     * behind any task already queued there.
     */
    private static void inBackground(Runnable write) {
        AsyncTask.SERIAL_EXECUTOR.execute(write);
    }

    public void saveJunkGroup(JunkGroup group) {
        // Inserts on the calling thread, unlike saveGroup, which queues the same insert.
        dao.insertJunkRoom(group);
    }

    public void saveGroup(JunkGroup group) {
        inBackground(() -> dao.insertJunkRoom(group));
    }

    public void deleteGroup(String packageName) {
        inBackground(() -> dao.deleteJunkRoom(packageName));
    }

    public void deleteByPackage(String packageName) {
        deleteGroup(packageName);
    }

    public void deleteAll() {
        inBackground(dao::deleteAllJunkRooms);
    }

    public List<JunkGroup> getJunkGroups() {
        // Returns a list read once; it does not change after later writes.
        return dao.getAllJunkRooms();
    }

    public List<JunkGroup> getAllJunkGroups() {
        return dao.getAllJunkRooms();
    }

    public JunkGroup getJunkGroup(String packageName) {
        return dao.getJunkRoom(packageName);
    }

    public void addFilter(AppFilter filter) {
        inBackground(() -> dao.insertAppGroup(filter));
    }

    public void insertGroup(AppFilter filter) {
        addFilter(filter);
    }

    public void updateGroup(AppFilter filter) {
        inBackground(() -> dao.updateAppGroup(filter));
    }

    public void deleteFilter(AppFilter filter) {
        inBackground(() -> dao.deleteAppGroup(filter));
    }

    public LiveData<List<AppFilter>> getFilters() {
        // Room's LiveData queries again and reports whenever the app-group table changes, so
        // observers need no manual refresh.
        return dao.observeAllAppGroups();
    }

    public LiveData<List<AppFilter>> getGroups() {
        return dao.observeAllAppGroups();
    }

    public LiveData<AppFilter> getFilterByName(String name) {
        return dao.observeAppGroup(name);
    }

    public LiveData<AppFilter> getGroupFilter(String name) {
        return dao.observeAppGroup(name);
    }

    public void saveHistory(HistoryItem item) {
        // Writes directly on the calling thread instead of queuing.
        dao.insertHistoryRoom(item);
    }

    public LiveData<List<HistoryItem>> getHistory() {
        return dao.observeHistoryRooms();
    }
}
