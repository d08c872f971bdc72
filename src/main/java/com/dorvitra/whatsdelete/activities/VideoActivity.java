/*
 * Shows one video file, passed in by an intent extra, in a fullscreen player with a thumbnail and
 * play icon until playback starts, a formatted date, and share, set-status, save and delete
 * buttons whose visibility depends on the calling screen. Saving opens a separate download screen;
 * when it returns OK, a local broadcast goes out and, half a second later, the video is copied
 * into the MediaStorage directory through copyFileOrDirectory and copyFile. Deleting first opens a
 * confirm screen, then removes the file from the media store and from disk. Share and set-status
 * set fromExternalAction, onResume clears it, and copyFile checks it before recording paths and
 * announcing a save. The activity is registered on EventBus between onStart and onStop, so a
 * sticky VideoDeletedEvent closes the screen.
 */
package com.dorvitra.whatsdelete.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Picasso;
import com.dorvitra.whatsdelete.utils.FullscreenVideoLayout;
import com.dorvitra.whatsdelete.utils.ShowAdsVideoReplayDialog;

import app.home.MediaFragment;
import app.media2.AppPreferences;
import app.media2.MediaStorage;
import app.media2.MediaStoreHelper;
import app.media.VideoDeletedEvent;
import app.media.VideoThumbnailHandler;
import com.app.batterysaver.R;
import app.resources.StringResources;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoActivity extends BaseActivity {
    /**
     * One static formatter shared by all instances, used on the main thread in onCreate; it gives
     * an abbreviated month, day and year, two spaces, then 12-hour time with an AM/PM marker.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    /**
     * Static, so it can be set from outside any instance; the next onResume of a VideoActivity
     * clears it and finishes that screen.
     */
    public static boolean finishOnResume = false;
    FullscreenVideoLayout videoLayout;
    private String timedate;
    private Uri videoUri;
    private Picasso picasso;
    private VideoThumbnailHandler thumbnailHandler;
    private ImageView thumbnail;
    private ImageView playIcon;
    private TextView dateText;
    private LinearLayout shareButton;
    private LinearLayout setStatusButton;
    private LinearLayout savedButton;
    private LinearLayout deleteButton;
    private ImageView savedIcon;
    private AppPreferences preferences;
    /**
     * Replaced in onCreate by the "calling_activity" extra, which may be null; launch never sets
     * that extra.
     */
    private String callingActivity = "videoActivity";
    /**
     * True from a share or set-status tap until the next onResume.
     */
    private boolean fromExternalAction;
    /**
     * Folder that saved copies go into; the video keeps its own file name inside it.
     */
    private String copyPath;
    /**
     * Same path as tempDirPath, returned by prepareTempDirectory; onDestroy deletes everything
     * under it.
     */
    private String tempPath;
    private String tempDirPath;
    /**
     * Destination paths that copyFile wrote while fromExternalAction was true; cleared in
     * onDestroy.
     */
    private ArrayList<String> savedPaths;
    private File fileToDelete;
    private File tempDir;


    /**
     * Request code 202 is matched in onActivityResult, where RESULT_OK triggers the actual delete.
     * The video path travels in the "username" extra.
     */
    private void openChatDeleteScreen() {
        Intent intent = new Intent(this, ChatMessageDeleteActivity.class);
        intent.putExtra("file_type", "videoActivity");
        intent.putExtra("username", videoUri.getPath());
        startActivityForResult(intent, 202);
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete fails on a
     * non-empty directory. The result is true only if every delete worked, and false for a null or
     * missing file. Because &= always evaluates its right side, one failed delete does not stop
     * the remaining siblings from being tried.
     */
    private boolean deleteRecursively(File file) {
        System.out.println("");
        boolean result = false;
        if (file != null && file.exists()) {
            result = true;
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    result &= deleteRecursively(child);
                }
                result &= file.delete();
            } else if (file.isFile()) {
                result = true;
                result &= file.delete();
            }
        }
        return result;
    }

    /**
     * The path is scanned as video/mp4, so tempDirPath must already be set; prepareTempDirectory
     * assigns it before calling here. The callback rebroadcasts the scanned uri through
     * LocalBroadcastManager, which reaches only receivers in this process. The uri is null when
     * the scan finds nothing, and any exception from the broadcast is dropped.
     */
    private void scanMediaFile() {
        MediaScannerConnection.scanFile(this, new String[]{tempDirPath}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                System.out.println("completed");
                final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                try {
                    LocalBroadcastManager.getInstance(VideoActivity.this).sendBroadcast(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * silentSave is false here, so if the target already exists the user sees the "already saved"
     * toast before it is overwritten.
     */
    private void copyVideoToSaveDir() {
        copyFileOrDirectory(videoUri.getPath(), copyPath, false);
    }


    /**
     * Returns without doing anything if videoUri is null. Request code 801 is matched in
     * onActivityResult, which runs the copy on RESULT_OK. The list extra always holds the single
     * entry "NA".
     */
    private void startAttachmentDownload(View view) {
        if (videoUri != null ) {
            videoLayout.pause();
            Intent attachmentDownload = new Intent(this, AttachmentDownload.class);
            attachmentDownload.putExtra("className", "VideoActivity");
            attachmentDownload.putExtra("fileUriImage", videoUri.getPath());
            attachmentDownload.putExtra("copypath", copyPath);
            ArrayList<String> fileUriList = new ArrayList<>();
            fileUriList.add("NA");
            attachmentDownload.putStringArrayListExtra("fileUriImageList", fileUriList);
            startActivityForResult(attachmentDownload, 801);
        }
    }

    /**
     * The two branches set tempDir and tempDirPath the same way; only the else branch creates the
     * outer folder, with mkdir. onCreate keeps the returned absolute path as tempPath.
     */
    private String prepareTempDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory(), "/Video Downloader/");
        if (dir.exists()) {
            tempDir = new File(dir, ".WhatsApp story temp/");
            tempDirPath = tempDir.getAbsolutePath();
            tempDir.getParentFile().mkdirs();
            scanMediaFile();
        } else {
            dir.mkdir();
            tempDir = new File(dir, ".WhatsApp story temp/");
            tempDirPath = tempDir.getAbsolutePath();
            System.out.println("my file saved path " + tempDirPath);
            scanMediaFile();
        }
        return tempDirPath;
    }

    /**
     * Sends the local action "custom-event-name" with a boolean "message" extra. onActivityResult
     * sends true just before the delayed save copy.
     */
    private void sendMessageBroadcast(Boolean message) {

        try {
            Intent intent = new Intent("custom-event-name");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (Exception e) {

        }
        System.out.println("12345 send the message ");
    }


    /**
     * timedate is sent as the "timedate" extra. onCreate parses it with Long.parseLong and formats
     * it as milliseconds, so it must be a numeric string, or a NumberFormatException is thrown.
     */
    public static void launch(Activity activity, String url, String timedate, boolean isStatus) {
        // onCreate reads "video" with Uri.parse and "isStatus" with a default of false.
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("video", url);
        intent.putExtra("timedate", timedate);
        intent.putExtra("isStatus", isStatus);
        activity.startActivity(intent);
    }

    /**
     * Copies the file's bytes over destFile, creating missing parent folders first. The saved
     * flags and the saved toast are set only when destFile did not exist yet, the copy was not
     * started from share or set-status (fromExternalAction) and the copy worked; a destFile made
     * here is removed again when the copy fails. An existing destFile is overwritten, and
     * silentSave only hides the "already saved" toast.
     */
    public void copyFile(File sourceFile, File destFile, boolean silentSave) throws IOException {
        // Records whether this call created destFile. Only such a file is deleted again on
        // failure, and only such a file counts as a new save at the end.
        boolean created = false;

        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();
        System.out.println("MY LOG CHECK 01");
        if (fromExternalAction) {
            savedPaths.add(destFile.getPath());
        }
        if (!destFile.exists()) {
            created = destFile.createNewFile();
            System.out.println("MY LOG CHECK 02 ggfahsdgfahj " + destFile.getPath());
            if (fromExternalAction) {
                savedPaths.add(destFile.getPath());
            }
        } else {
            System.out.println("MY LOG CHECK override");
            if (!silentSave) {
                Toast.makeText(this, "This video is already saved ", Toast.LENGTH_LONG).show();
            }
        }


        FileChannel source = null;
        FileChannel destination = null;
        try {
            System.out.println("MY LOG CHECK 03");
            // A FileOutputStream truncates an existing destFile, so an older, longer file keeps
            // none of its trailing bytes after transferFrom writes source.size() bytes from
            // position 0.
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } catch (Throwable e) {
            if (source != null) {
                source.close();
                System.out.println("MY LOG CHECK 04");
            }
            if (destination != null) {
                System.out.println("MY LOG CHECK 05");
                destination.close();
            }
            if (created) destFile.delete();
            throw e;
        }
        source.close();
        System.out.println("MY LOG CHECK 04");
        System.out.println("MY LOG CHECK 05");
        destination.close();
        // Shared preferences learn about the save only when a new file was written outside share
        // or set-status.
        if (created && !fromExternalAction) {
            preferences.setVideoSaved(true);
            preferences.setSavedListChanged(true);
            Toast.makeText(this, getResources().getString(R.string.saved_video_toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The target is dstDir plus the source's own name, so /a/clip.mp4 with dstDir /saved becomes
     * /saved/clip.mp4. Directories recurse, so each child lands under dst and the tree is kept.
     * Exceptions are printed and swallowed, so the caller cannot tell whether the copy worked; the
     * user is told by the download_fail toast.
     */
    public void copyFileOrDirectory(String srcPath, String dstDir, boolean silentSave) {
        try {
            File src = new File(srcPath);
            File dst = new File(dstDir, src.getName());
            if (src.isDirectory()) {
                // Each entry is copied with dst as its parent folder, so nested folders are
                // rebuilt one level deeper with every call.
                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String childPath = (new File(src, files[i]).getPath());
                    String childDstDir = dst.getPath();
                    copyFileOrDirectory(childPath, childDstDir, silentSave);
                    System.out.println("my video dir if " + childPath + " " + childDstDir);
                }

            } else {
                copyFile(src, dst, silentSave);
                System.out.println("my video dir else " + src.getPath() + " " + dst.getPath());
            }
        } catch (Exception e) {
            System.out.println("qsdafqhakj " + e);
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(StringResources.download_fail), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 13 resumes playback on OK; any other result closes the screen.
        switch (requestCode) {
            case 13:
                if (resultCode == RESULT_OK) {
                    videoLayout.start();
                } else {
                    finish();
                }
                break;
        }
        // On request 200, OK calls onRestart, which here only runs super and logs, and a cancel
        // runs the normal back handling.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            onRestart();
        } else if (requestCode == 200 && resultCode == Activity.RESULT_CANCELED) {
            onBackPressed();
        }else if (requestCode == 202 && resultCode == RESULT_OK) {
            // The media store row and the file are removed separately; removedFromStore is only
            // logged.
            this.fileToDelete = new File(videoUri.getPath());
            boolean removedFromStore = MediaStoreHelper.deleteFromMediaStore(getContentResolver(), new File(videoUri.getPath()));
            // Deletes the file itself from the device storage; a file that stays is not reported deleted.
            if (fileToDelete != null && fileToDelete.delete()) {
                System.out.println("delete here on fun " + removedFromStore);
                preferences.setVideoSaved(false);
                Toast.makeText(this, getResources().getString(R.string.video_deleted), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
            // Runs whether or not the file delete worked, so the screen closes either way; only a
            // successful delete also sets RESULT_OK and shows the toast.
            MediaFragment.filterChanged = true;
            finish();
        } else if (requestCode == 801 && resultCode == RESULT_OK) {
            sendMessageBroadcast(true);
            // new Handler() binds to the main looper here, so the copy runs on the UI thread 500
            // ms after the broadcast, and the toasts in copyFile are shown from that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    copyVideoToSaveDir();
                }
            }, 500);
        }
    }


    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videofragment_whatsapp);
        setTransparentStatusBar(this);
        thumbnailHandler = new VideoThumbnailHandler();
        // A private Picasso instance with the thumbnail handler added, so the VIDEO_SCHEME request
        // built in onResume is served by thumbnailHandler.
        picasso = new Picasso.Builder(this.getApplicationContext())
                .addRequestHandler(thumbnailHandler)
                .build();
        Intent intent = getIntent();
        videoUri = Uri.parse(intent.getStringExtra("video"));
        boolean boolean_videogallery = intent.getExtras().getBoolean("boolean_videogallery");
        boolean isStatus = intent.getExtras().getBoolean("isStatus", false);
        savedPaths = new ArrayList<>();
        timedate = intent.getStringExtra("timedate");
        callingActivity = intent.getStringExtra("calling_activity");
        boolean statusVideo = intent.getBooleanExtra("isStatus", false);
        System.out.println("VideoActivity.onCreate " + videoUri + " " + timedate);

        // finish only schedules the close, so the rest of onCreate still runs for this uri.
        if (String.valueOf(videoUri).equalsIgnoreCase("0")) {
            finish();
        }

        Toolbar toolbar = findViewById(R.id.toolbar_main_video);
        toolbar.setTitle("Video Story");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        dateText = findViewById(R.id.date);
        thumbnail = findViewById(R.id.video_thumb);
        videoLayout = findViewById(R.id.videoview);
        playIcon = findViewById(R.id.play_rendom);
        shareButton = findViewById(R.id.share_video);
        setStatusButton = findViewById(R.id.set_status_video);
        savedButton = findViewById(R.id.saved_video);
        deleteButton = findViewById(R.id.delete_video);
        savedIcon = findViewById(R.id.iv_savedVideo);
        preferences = new AppPreferences(this);
        loadBannerAd(findViewById(R.id.adsbanner));
        videoLayout.setActivity(this);
        // Both paths are ready before any listener is attached, because share requires tempPath to
        // be non-null and the save flow uses copyPath.
        copyPath = MediaStorage.getStorageDir(this);
        tempPath = prepareTempDirectory();
        try {
            // If the player cannot open the uri, the trace is printed and the screen stays open
            // without a playable video.
            videoLayout.setVideoURI(videoUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With a null callingActivity no button visibility is set here, so the layout's own
        // visibilities apply. The gallery caller gets delete but no save; every other caller gets
        // save but no delete.
        if (callingActivity != null) {
            if (callingActivity.equalsIgnoreCase("storyGalleryadapter")) {
                savedIcon.setImageResource(R.drawable.fab_src);
                savedButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
                setStatusButton.setVisibility(View.VISIBLE);
            } else {
                savedIcon.setImageResource(R.drawable.fab_src);
                savedButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                setStatusButton.setVisibility(View.VISIBLE);
            }
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                fromExternalAction = true;
                videoLayout.pause();
                if (videoUri != null && tempPath != null && savedPaths != null) {
                    // The authority is the package name plus ".provider", so it must match a
                    // FileProvider declared with that authority, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(
                            VideoActivity.this,
                            getApplicationContext()
                                    .getPackageName() + ".provider",
                            new File(videoUri.getPath()));

                    FileViewActivity.shareImage(VideoActivity.this, uri);
                }
            }
        });

        savedButton.setOnClickListener(view -> startAttachmentDownload(view));

        // When the extra is missing, the date view keeps its layout text.
        if (timedate != null) {
            dateText.setText(dateFormat.format(Long.parseLong(timedate)));
        }
        setStatusButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                videoLayout.pause();
                fromExternalAction = true;
                Intent intent = new Intent(VideoActivity.this, PostWA_Status.class);
                intent.putExtra(PostWA_Status.keyFilePathVideo, videoUri.getPath());
                startActivity(intent);

            }
        });

        // When playback ends, the replay dialog is shown instead of restarting the video.
        videoLayout.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mediaPlayer) {
                System.out.println("on completion done");
                ShowAdsVideoReplayDialog.show(VideoActivity.this);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoLayout.pause();
                openChatDeleteScreen();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the temp folder and all its contents when the screen is destroyed.
        if (tempPath != null) {
            deleteRecursively(new File(tempPath));
        }
        savedPaths.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("on pause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("on restart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from share or set-status ends the external-action window, so later saves count
        // as normal saves again.
        fromExternalAction = false;
        // While nothing is playing, the thumbnail and play icon cover the player. The thumbnail
        // request string is VIDEO_SCHEME, a colon, then the full video uri string. Tapping the
        // icon hides both views and starts playback.
        if (!videoLayout.isPlaying() && playIcon != null) {
            playIcon.setVisibility(View.VISIBLE);
            thumbnail.setVisibility(View.VISIBLE);
            picasso.load(VideoThumbnailHandler.VIDEO_SCHEME + ":" + videoUri).into(thumbnail);
            playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playIcon.setVisibility(View.GONE);
                    thumbnail.setVisibility(View.GONE);
                    videoLayout.start();
                }
            });
        } else {
            thumbnail.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
        }
        // Cleared before finishing, so a later instance is not closed by the same request.
        if (finishOnResume) {
            finishOnResume = false;
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the subscriber is sticky, registering here also delivers a VideoDeletedEvent
        // that was posted before this screen started.
        EventBus.getDefault().register(this);
    }

    /**
     * The video was deleted elsewhere, so there is nothing left to show.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVideoDeleted(VideoDeletedEvent event) {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Removing the sticky event after unregistering keeps it from closing the next
        // VideoActivity when that one registers.
        final VideoDeletedEvent stickyEvent = EventBus.getDefault().getStickyEvent(VideoDeletedEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }
}
