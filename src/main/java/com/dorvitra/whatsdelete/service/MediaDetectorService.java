/*
 * Keeps copies of WhatsApp media so that files deleted from the media folders can be restored. Six
 * file observers watch the image, video, document, GIF, sent and general media folders. Creating
 * or writing a file copies it into MediaFiles.cacheDir. Deleting a file copies the cached copy
 * into MediaFiles.recoveredDir and, if enabled, posts a notification. Observers are started in
 * onCreate after prefs is set, because every event reads prefs. onDestroy stops them. Both
 * notification helpers post with id 0, so a newer notification replaces the one before it.
 */
package com.dorvitra.whatsdelete.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.FileObserver;
import android.os.IBinder;
import android.provider.MediaStore;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dorvitra.whatsdelete.activities.HomeActivity;

import com.app.batterysaver.R;
import app.resources.ResourceIds;
import app.resources.StringResources;

import app.media2.AppPreferences;
import app.media2.MediaFiles;

import app.identity.ActivityNameResolver;

import watcher.FileWatcher;

import io.reactivex.Completable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

public class MediaDetectorService extends Service {

    /**
     * The observers are static, so they are shared by every instance of the service. onDestroy
     * stops each one and clears it to null.
     */
    private static FileObserver imageObserver;
    private static FileObserver videoObserver;
    private static FileObserver docsObserver;
    private static FileObserver gifObserver;
    private static FileObserver sentObserver;
    private static FileObserver mediaObserver;

    private AppPreferences prefs;

    /**
     * Callback for the general media watcher, which passes a File rather than a relative path. A
     * delete looks up the cached copy by the plain file name and restores it under an .mp3 name.
     * For example, a deleted "PTT-01.opus" is restored as "PTT-01.mp3".
     */
    private void handleFileEvent(int event, File file) {

        if (!prefs.isServiceEnabled()) return;

        // Events are compared by equality, so an event value carrying extra flag bits matches none
        // of the branches and is ignored.
        if (event == FileObserver.DELETE) {
            // The cache path is built by string concatenation, so cacheDir must end with a path
            // separator for the name to land inside it.
            File recovered = new File(MediaFiles.cacheDir + file.getName());
            if (recovered.exists()) {
                File destination = new File(MediaFiles.recoveredDir,
                        getMp3File(file).getName());

                try {
                    FileUtils.copyFile(recovered, destination);

                    if (prefs.isNotifyEnabled()) {
                        showNotification(
                                getString(StringResources.app_name),
                                getString(StringResources.deleted_media_found),
                                "VOICE_Notification"
                        );
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // MODIFY can fire several times while a file is being written, and each time the partial
        // file is copied over the cached one. The copy made on CLOSE_WRITE holds the finished
        // content.
        if (event == FileObserver.CREATE
                || event == FileObserver.MODIFY
                || event == FileObserver.MOVED_TO
                || event == FileObserver.CLOSE_WRITE) {

            File destination = new File(MediaFiles.cacheDir + file.getName());
            try {
                FileUtils.copyFile(file, destination);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces everything after the last dot with ".mp3" and keeps the parent folder; callers use
     * only the name. A name without a dot gets ".mp3" added.
     */
    private File getMp3File(File file) {
        // Examples: "a.b.ogg" gives "a.b.mp3", "note" gives "note.mp3", and ".opus" gives ".mp3"
        // because its dot sits at index 0.
        int dotIndex = file.getName().lastIndexOf('.');
        String nameWithoutExt = dotIndex < 0 ? file.getName() : file.getName().substring(0, dotIndex);

        return new File(file.getParent() + "/" + nameWithoutExt + ".mp3");
    }

    /**
     * Posts a notification whose custom layout shows the given title and text and which opens
     * HomeActivity with the media type as an extra. The collapsed content title is always the app
     * name.
     */
    private void showNotification(String title, String text, String type) {

        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.putExtra("_user_name_", "default_user");
        intent.putExtra("Mediatype", type);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must state its mutability explicitly, or creating it throws.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so the latest Mediatype is the one delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            pendingIntent = PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.notification);
        remoteViews.setTextViewText(ResourceIds.contentTitle, "" + text);
        remoteViews.setTextViewText(ResourceIds.title, "" + title);

        // On API 26 and later, a notification channel is required before posting. Creating a
        // channel with an existing id does not add a second channel. The channel id comes from a
        // string resource and is shared with the delete-media notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    getResources().getString(StringResources.fcm_defaultSenderId),
                    getString(StringResources.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(StringResources.app_name) + " Notification");
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                getResources().getString(StringResources.fcm_defaultSenderId))
                .setAutoCancel(true)
                .setContentTitle(getResources().getString(StringResources.app_name))
                .setCustomContentView(remoteViews);

        // One of two drawables is chosen as the small icon by API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ticker);
        } else {
            builder.setSmallIcon(R.drawable.app_icon);
        }

        Notification notification = builder.build();
        // The content intent is assigned to the built notification directly, not set through the
        // builder.
        notification.contentIntent = pendingIntent;

        // "filter_images" is stored as the filter every time, whatever media type was passed in.
        prefs.setFilter("filter_images");
        notificationManager.notify(0, notification);
    }

    /**
     * Chooses a preview picture by type: a video thumbnail for video and GIF, a decoded and
     * resized image for images, and a generic document thumbnail for anything else. If no bitmap
     * results, for example when the file cannot be decoded, nothing is posted.
     */
    private void showDeleteMediaNotification(String filePath, String mediaType) {
        System.out.println("MediaDetectorService.showDeleteMediaNotification " + mediaType);

        Bitmap img;
        // Type strings are compared ignoring case but must otherwise match the callers' spellings
        // exactly, including "gif_notificaiton" as passed by the GIF watcher.
        if (mediaType.equalsIgnoreCase("Video_Notification") || mediaType.equalsIgnoreCase("gif_notificaiton")) {
            //for gif/video
            img = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
        } else if (mediaType.equalsIgnoreCase("IMAGE_Notification")) {
            //for image
            img = BitmapFactory
                    .decodeFile(filePath, null);
            img = MediaFiles.toNotificationBitmap(img, getApplicationContext());
        } else {
            img = BitmapFactory.decodeResource(getResources(), R.drawable.thumb_doc);
            img = MediaFiles.toNotificationBitmap(img, getApplicationContext());
        }

        if (img == null) return;

        Intent resultIntent = new Intent();
        // The target activity's class name is resolved at runtime, and the extras mark the tap as
        // a deep link.
        resultIntent.setClassName(this, new ActivityNameResolver(this).resolveName());
        resultIntent.putExtra("click_type", "deeplink");
        resultIntent.putExtra("click_value", "whats_delete");

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        PendingIntent pendingIntent;
        // On API 31 and later only FLAG_MUTABLE is given. The extras here are constant, so not
        // replacing those of an existing PendingIntent makes no difference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    resultIntent,
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_delete_media);
        contentView.setTextViewText(ResourceIds.contentTitle, getString(StringResources.deleted_media_found));

        // The preview appears only in the expanded view, because the layout is set as the big
        // content view.
        contentView.setImageViewBitmap(ResourceIds.image, img);
        if (!mediaType.equalsIgnoreCase("Video_Notification") &&
                !mediaType.equalsIgnoreCase("IMAGE_Notification")) {
            mediaType.equalsIgnoreCase("gif_notificaiton");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getResources().getString(StringResources.fcm_defaultSenderId), getString(StringResources.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(StringResources.app_name) + " Notification");
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(StringResources.fcm_defaultSenderId))
                .setAutoCancel(true)
                .setContentTitle(getResources().getString(StringResources.app_name))
                .setCustomBigContentView(contentView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ticker);
        } else {
            builder.setSmallIcon(R.drawable.app_icon);
        }

        Notification notification = builder.build();
        notification.contentIntent = pendingIntent;
        notificationManager.notify(0, notification);
    }

    // ===================== WATCHER =====================

    private void startSentWatcher() {
        // Paths from FileObserver are relative to the watched folder, which is why sentDir() is
        // concatenated with them. A delete restores the cached copy under the same name, and its
        // notification uses the VOICE type through showNotification. Unlike the GIF, image and
        // video watchers, this watcher does not check path length.
        sentObserver = new FileObserver(MediaFiles.sentDir(), FileObserver.ALL_EVENTS) {
            @SuppressLint("CheckResult")
            @Override
            public void onEvent(int event, String path) {

                // The setting is read on every event, so turning the service off takes effect
                // without restarting the observers.
                if (!prefs.isServiceEnabled()) return;

                System.out.println("MediaDetectorService.onEvent " + path);
                if (event == FileObserver.DELETE) {
                    File recovered = new File(MediaFiles.cacheDir + path);
                    if (recovered.exists()) {
                        File destination = new File(MediaFiles.recoveredDir, path);
                        try {
                            FileUtils.copyFile(recovered, destination);
                            if (prefs.isNotifyEnabled()) {
                                showNotification(getString(StringResources.app_name), getString(StringResources.deleted_media_found), "VOICE_Notification");

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (event == FileObserver.CREATE || event == FileObserver.MODIFY ||
                        event == FileObserver.MOVED_TO || event == FileObserver.CLOSE_WRITE) {
                    File source = new File(MediaFiles.sentDir() + path);
                    File destination = new File(MediaFiles.cacheDir + path);
                    try {
                        FileUtils.copyFile(source, destination);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        sentObserver.startWatching();
    }

    private void startDocsWatcher() {
        // Follows the same copy-then-restore flow as the sent watcher, but its notification
        // carries the DOCS type.
        docsObserver = new FileObserver(MediaFiles.docsDir(), FileObserver.ALL_EVENTS) {
            @SuppressLint("CheckResult")
            @Override
            public void onEvent(int event, String path) {
                System.out.println("MediaDetectorService.onEvent " + path);


                if (!prefs.isServiceEnabled()) return;

                if (event == FileObserver.DELETE) {
                    File recovered = new File(MediaFiles.cacheDir + path);
                    if (recovered.exists()) {
                        File destination = new File(MediaFiles.recoveredDir, path);
                        try {
                            FileUtils.copyFile(recovered, destination);
                            if (prefs.isNotifyEnabled()) {
                                showNotification(getString(StringResources.app_name), getString(StringResources.deleted_media_found), "DOCS_Notification");

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (event == FileObserver.CREATE || event == FileObserver.MODIFY ||
                        event == FileObserver.MOVED_TO || event == FileObserver.CLOSE_WRITE) {
                    File source = new File(MediaFiles.docsDir() + path);
                    // Logs the source size before it is copied.
                    System.out.println("MediaDetectorService.onEvent --> " + source.length());
                    File destination = new File(MediaFiles.cacheDir + path);
                    try {
                        FileUtils.copyFile(source, destination);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        docsObserver.startWatching();
    }

    private void startGifWatcher() {
        // On a delete, the preview notification is built from the cached copy, because the
        // original file no longer exists.
        gifObserver = new FileObserver(MediaFiles.gifDir(), FileObserver.ALL_EVENTS) {
            @SuppressLint("CheckResult")
            @Override
            public void onEvent(int event, String path) {


                if (!prefs.isServiceEnabled()) return;

                if (event == FileObserver.DELETE) {
                    // Delete events whose path is a single space or shorter than three characters
                    // are ignored, so no lookup or restore happens for them.
                    if (path.equalsIgnoreCase(" ")) return;
                    if (path.length() < 3) return;

                    File recovered = new File(MediaFiles.cacheDir + path);
                    if (recovered.exists()) {
                        File destination = new File(MediaFiles.recoveredDir, path);
                        try {
                            FileUtils.copyFile(recovered, destination);

                            if (prefs.isNotifyEnabled()) {
                                showDeleteMediaNotification(recovered.getPath(), "gif_notificaiton");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (event == FileObserver.CREATE || event == FileObserver.MODIFY ||
                        event == FileObserver.MOVED_TO || event == FileObserver.CLOSE_WRITE) {
                    File source = new File(MediaFiles.gifDir() + path);
                    File destination = new File(MediaFiles.cacheDir + path);
                    try {
                        FileUtils.copyFile(source, destination);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        gifObserver.startWatching();
    }

    private void startImageWatcher() {
        // Restores deleted images like the other watchers, but posts its notification after a
        // delay instead of right away.
        imageObserver = new FileObserver(MediaFiles.imagesDir(), FileObserver.ALL_EVENTS) {


            private void notifyImageDeleted(File recovered) throws Exception {
                showDeleteMediaNotification(recovered.getPath(), "IMAGE_Notification");
            }

            @SuppressLint("CheckResult")
            @Override
            public void onEvent(int event, String path) {

                if (!prefs.isServiceEnabled()) return;

                if (event == FileObserver.DELETE) {

                    new StringBuilder().append("Hello onEvent file event is hereee>>>> ")
                            .append(path).append(" ").append(path.length());

                    if (path.equalsIgnoreCase(" ")) return;
                    if (path.length() < 3) return;

                    File recovered = new File(MediaFiles.cacheDir + path);
                    if (recovered.exists()) {
                        File destination = new File(MediaFiles.recoveredDir, path);
                        try {
                            FileUtils.copyFile(recovered, destination);

                            if (prefs.isNotifyEnabled()) {
                                // The notification is posted 2500 ms after the restore copy
                                // finishes, on the main thread. It uses the cached file's path,
                                // which stays in place after the copy.
                                Completable.timer(2500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                        .subscribe(() -> notifyImageDeleted(recovered));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (event == FileObserver.CREATE || event == FileObserver.MODIFY
                        || event == FileObserver.MOVED_TO || event == FileObserver.CLOSE_WRITE) {
                    File source = new File(MediaFiles.imagesDir() + path);
                    File destination = new File(MediaFiles.cacheDir + path);
                    try {
                        FileUtils.copyFile(source, destination);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        imageObserver.startWatching();
    }

    private void startVideoWatcher() {
        // Follows the same guarded flow as the GIF watcher, with the Video notification type.
        videoObserver = new FileObserver(MediaFiles.videoDir(), FileObserver.ALL_EVENTS) {
            @SuppressLint("CheckResult")
            @Override
            public void onEvent(int event, String path) {

                if (!prefs.isServiceEnabled()) return;

                if (event == FileObserver.DELETE) {
                    if (path.equalsIgnoreCase(" ")) return;
                    if (path.length() < 3) return;

                    File recovered = new File(MediaFiles.cacheDir + path);
                    if (recovered.exists()) {
                        File destination = new File(MediaFiles.recoveredDir, path);
                        try {
                            FileUtils.copyFile(recovered, destination);
                            if (prefs.isNotifyEnabled()) {
                                showDeleteMediaNotification(recovered.getPath(), "Video_Notification");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (event == FileObserver.CREATE || event == FileObserver.MODIFY
                        || event == FileObserver.MOVED_TO || event == FileObserver.CLOSE_WRITE) {
                    File source = new File(MediaFiles.videoDir() + path);
                    File destination = new File(MediaFiles.cacheDir + path);
                    try {
                        FileUtils.copyFile(source, destination);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        videoObserver.startWatching();
    }

    private void startMediaWatcher() {
        // FileWatcher forwards each event together with a File to handleFileEvent. That method
        // restores deleted files under an .mp3 name and uses only the generic notification.
        mediaObserver = new FileWatcher(MediaFiles.mediaDir(), FileObserver.ALL_EVENTS,
                (event, file) -> handleFileEvent(event, file));
        mediaObserver.startWatching();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // prefs must be assigned before any watcher starts, because each onEvent reads it, and an
        // event arriving while it was still null would throw.
        prefs = new AppPreferences(this);
        System.out.println("MediaDetectorService.onCreate");

        startImageWatcher();
        startVideoWatcher();
        startDocsWatcher();
        startMediaWatcher();
        startGifWatcher();
        startSentWatcher();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // The null checks cover observers that were never created. Clearing the fields lets the
        // next onCreate start fresh observers.
        if (imageObserver != null) { imageObserver.stopWatching(); imageObserver = null; }
        if (videoObserver != null) { videoObserver.stopWatching(); videoObserver = null; }
        if (docsObserver != null) { docsObserver.stopWatching(); docsObserver = null; }
        if (mediaObserver != null) { mediaObserver.stopWatching(); mediaObserver = null; }
        if (gifObserver != null) { gifObserver.stopWatching(); gifObserver = null; }
        if (sentObserver != null) { sentObserver.stopWatching(); sentObserver = null; }
        super.onDestroy();
    }
}
