/*
 * Singleton SQLiteOpenHelper over a single table keyed by contact name, with each thread's
 * messages kept as a Gson JSON string in one column. Reads wrap find or query in RxJava
 * fromCallable, so nothing runs until subscription and a missing contact surfaces as onError
 * carrying NoSuchElementException. Writes are synchronized with query on the one instance, so a
 * save and a load never interleave. clear() only closes the connection; the next read or write
 * reopens it.
 */
package app.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.media2.MediaFiles;
import app.model.ChatThread;
import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * The saved chats: one row per contact (the name is the key) with the last message, its time, the
 * contact's picture and the messages as a JSON array. The loads run where the caller subscribes
 * them; the writes run on the caller's thread.
 */
public class MessageRepository extends SQLiteOpenHelper {

    private static final String TABLE = "chat_threads";
    /**
     * The cursor in query reads columns by index, so this order must match the indexes 0 to 4 used
     * there.
     */
    private static final String[] COLUMNS = {"name", "last_message", "time", "picture", "messages"};

    private static MessageRepository instance;

    private final Gson gson = new Gson();

    private MessageRepository(Context context) {
        // Version 1 with an empty onUpgrade: raising this number would leave the table untouched.
        super(context, "chat_threads.db", null, 1);
    }

    public static synchronized MessageRepository getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context lets the singleton outlive any screen that first
            // asked for it.
            instance = new MessageRepository(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name as PRIMARY KEY is what lets saveChatThread replace an existing contact's row.
        db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, last_message TEXT, time INTEGER,"
                + " picture BLOB, messages TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every thread, oldest first, as one list.
     */
    public Observable<List<ChatThread>> getChatRooms() {
        // Each subscription reads the table again; "time" ordering puts the oldest thread first.
        return Observable.fromCallable(() -> query(null, null));
    }

    public Observable<ChatThread> getConversation(String id) {
        // Emits one thread, or onError with NoSuchElementException when the contact has no row.
        return Observable.fromCallable(() -> find(id));
    }

    /**
     * Ends in onError when nothing is stored for the contact: that is where the callers start a
     * new thread.
     */
    public Maybe<ChatThread> getChatThread(String title) {
        return Maybe.fromCallable(() -> find(title));
    }

    /**
     * The contact's messages as the JSON array that updateMessages takes back.
     */
    public Maybe<String> getMessagesJson(String title) {
        // Re-encodes the stored messages; a missing contact ends in onError from find.
        return Maybe.fromCallable(() -> gson.toJson(find(title).getMessages()));
    }

    /**
     * Inserts the thread, or replaces the one stored under the same name.
     */
    public synchronized void saveChatThread(ChatThread thread) {
        ContentValues values = new ContentValues();
        values.put("name", thread.getId());
        values.put("last_message", thread.getText());
        values.put("time", thread.getTime());
        values.put("picture", thread.getPicture());
        values.put("messages", gson.toJson(thread.getMessages()));
        // CONFLICT_REPLACE deletes the old row and inserts this one, so every column is
        // overwritten, including a null picture.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void updateMessages(String json, String title) {
        ContentValues values = new ContentValues();
        values.put("messages", json);
        // Changes only the messages column; last_message and time stay as they were, and with no
        // row for title nothing is written.
        getWritableDatabase().update(TABLE, values, "name = ?", new String[]{title});
    }

    /**
     * Deletes the whole thread of that contact.
     */
    public synchronized void deleteMessage(String chatId) {
        getWritableDatabase().delete(TABLE, "name = ?", new String[]{chatId});
    }

    /**
     * Closes the database; the next call opens it again.
     */
    public synchronized void clear() {
        // SQLiteOpenHelper reopens the database on the next getReadableDatabase or
        // getWritableDatabase call.
        close();
    }

    private ChatThread find(String name) {
        // Since name is the primary key, at most one row can match.
        List<ChatThread> threads = query("name = ?", new String[]{name});
        if (threads.isEmpty()) {
            throw new NoSuchElementException("No chat stored for " + name);
        }
        return threads.get(0);
    }

    private synchronized List<ChatThread> query(String selection, String[] args) {
        List<ChatThread> threads = new ArrayList<>();
        // Try-with-resources closes the cursor even when parsing a row throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, "time")) {
            while (cursor.moveToNext()) {
                ChatThread thread = new ChatThread();
                thread.setTitle(cursor.getString(0));
                thread.setText(cursor.getString(1));
                thread.setTime(cursor.getLong(2));
                thread.setPicture(cursor.getBlob(3));
                // A null or invalid messages column goes through Gson as is, so the thread's
                // message list may be null.
                thread.setMessages(MediaFiles.parseChatMessages(cursor.getString(4), gson));
                threads.add(thread);
            }
        }
        return threads;
    }
}
