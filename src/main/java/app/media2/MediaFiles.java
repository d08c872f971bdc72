/*
 * Builds every folder path from the external storage root, lists and sorts a folder's files into
 * MediaData rows, sorts files into four kinds by extension, parses stored chat JSON, and posts the
 * notification for a deleted message. The get* list methods all funnel into list(), which uses
 * typeOf() to filter, so a file's kind depends only on its extension, never on its contents.
 * Everything is static and holds no state beyond the constant paths and extension lists.
 */
package app.media2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import com.app.batterysaver.R;
import com.dorvitra.whatsdelete.activities.HomeActivity;

import com.dorvitra.whatsdelete.model.MediaData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.model.ChatMessage;
import app.presenter.MediaType;

/**
 * The recovery part's folders, the messenger's media folders that it watches, and the listing,
 * parsing and notifications around them. Every folder ends in a separator, because callers join
 * names to it with +.
 */
public class MediaFiles {

    /**
     * Read once when the class loads, so a change of storage root later is not seen by any path
     * below.
     */
    private static final String EXTERNAL = Environment.getExternalStorageDirectory().getPath() + "/";
    private static final String MESSENGER_MEDIA = EXTERNAL + "Android/media/com.whatsapp/WhatsApp/Media/";

    /**
     * The app's own folder; rootPath + "Media/" holds the files the user saved.
     */
    public static final String rootPath = EXTERNAL + "Recovery/";
    /**
     * Where the watcher restores deleted files, and what the media tab lists.
     */
    public static final String basePath = rootPath + "Recovered/";
    /**
     * Same string as basePath under a second name; changing one does not change the other's
     * declaration.
     */
    public static final String recoveredDir = basePath;
    /**
     * The copies kept of every new file, until the messenger deletes one.
     */
    public static final String cacheDir = rootPath + ".Cache/";
    public static final String screenshotPath = rootPath + "Screenshots/";

    /**
     * The lists hold lowercase extensions only; typeOf lowercases before comparing, so "PHOTO.JPG"
     * still counts as an image.
     */
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "webp", "gif");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");
    private static final List<String> VOICE = Arrays.asList("mp3", "opus", "m4a", "aac", "amr", "ogg", "wav");

    public static String imagesDir() {
        return MESSENGER_MEDIA + "WhatsApp Images/";
    }

    public static String videoDir() {
        return MESSENGER_MEDIA + "WhatsApp Video/";
    }

    public static String docsDir() {
        return MESSENGER_MEDIA + "WhatsApp Documents/";
    }

    public static String gifDir() {
        return MESSENGER_MEDIA + "WhatsApp Animated Gifs/";
    }

    public static String sentDir() {
        return MESSENGER_MEDIA + "WhatsApp Audio/";
    }

    /**
     * The voice notes' folder, with a subfolder for each week.
     */
    public static String mediaDir() {
        return MESSENGER_MEDIA + "WhatsApp Voice Notes/";
    }

    /**
     * context is not used; this lists every regular file in path, of any kind.
     */
    public static List<MediaData> getAllMedia(Context context, String path) {
        return list(path, null);
    }

    public static List<MediaData> getImages(String path) {
        return list(path, MediaType.TYPE_IMAGE);
    }

    public static List<MediaData> getVideos(String path) {
        return list(path, MediaType.TYPE_VIDEO);
    }

    public static List<MediaData> getVoiceNotes(String path) {
        return list(path, MediaType.TYPE_VOICE);
    }

    /**
     * Every file that is not an image, video or voice note.
     */
    public static List<MediaData> getDocuments(String path) {
        return list(path, MediaType.TYPE_DOCS);
    }

    public static List<ChatMessage> parseChatMessages(String json, Gson gson) {
        // The anonymous TypeToken subclass keeps the generic type List<ChatMessage> so Gson builds
        // ChatMessage objects rather than untyped maps.
        return gson.fromJson(json, new TypeToken<List<ChatMessage>>() {
        }.getType());
    }

    /**
     * Tells that a contact deleted a message; a tap opens that contact's conversation.
     */
    public static void showDeletedMessageNotification(Context context, String title, String text, String chatTitle) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("_user_name_", chatTitle);
        // Using the contact name's hash as request code gives each contact its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes its extra, so one contact's tap never opens another's
        // chat.
        PendingIntent tap = PendingIntent.getActivity(context, chatTitle.hashCode(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel is created on Android 8 and later before every post; creating a channel that
        // already exists does not add a second one.
        String channel = context.getString(R.string.fcm_defaultSenderId);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channel,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The same hash as notification id makes a newer deletion from the same contact replace
        // that contact's earlier notification instead of stacking.
        manager.notify(chatTitle.hashCode(), new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    /**
     * The picture scaled down to at most 256dp wide for a notification; null stays null.
     */
    public static Bitmap toNotificationBitmap(Bitmap bitmap, Context context) {
        // Example: on a density 2.0 screen maxWidth is 512 px, so a 1024x768 bitmap becomes
        // 512x384; a 400 px wide one is returned unchanged.
        int maxWidth = (int) (256 * context.getResources().getDisplayMetrics().density);
        if (bitmap == null || bitmap.getWidth() <= maxWidth) return bitmap;
        // Height is scaled in integer arithmetic to keep the aspect ratio, rounding down.
        return Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.getHeight() * maxWidth / bitmap.getWidth(), true);
    }

    public static MediaType typeOf(File file) {
        String name = file.getName();
        // With no dot, lastIndexOf gives -1 and the whole name becomes the extension, which
        // normally matches no list and falls through to TYPE_DOCS.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (IMAGES.contains(extension)) return MediaType.TYPE_IMAGE;
        if (VIDEOS.contains(extension)) return MediaType.TYPE_VIDEO;
        if (VOICE.contains(extension)) return MediaType.TYPE_VOICE;
        return MediaType.TYPE_DOCS;
    }

    /**
     * The files in the folder of that type (all files for null), newest first.
     */
    private static List<MediaData> list(String path, MediaType type) {
        List<File> files = new ArrayList<>();
        // listFiles returns null when the path is missing, not a folder or unreadable; the result
        // is then an empty list, not an error.
        File[] all = new File(path).listFiles();
        if (all != null) {
            for (File file : all) {
                // Subfolders are skipped, so listing mediaDir() itself finds none of the voice
                // notes kept in its weekly subfolders.
                if (file.isFile() && (type == null || typeOf(file) == type)) files.add(file);
            }
        }
        // Newest first by modification time; Collections.sort is stable, so files with equal times
        // keep the order listFiles gave.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<MediaData> media = new ArrayList<>();
        for (File file : files) {
            MediaData item = new MediaData();
            // The position is the index in this sorted list, so positions run 0, 1, 2 in display
            // order.
            item.setPosition(media.size());
            item.setId(file.getPath());
            item.setName(file.getName());
            item.setPath(file.getPath());
            // The date is the modification time in epoch milliseconds, kept as a decimal string.
            item.setDateTaken(String.valueOf(file.lastModified()));
            item.setExtraInfo("");
            media.add(item);
        }
        return media;
    }
}
