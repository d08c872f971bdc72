/*
 * Robolectric tests of recovering deleted media, from file to screen. MediaDetectorService, once
 * created, copies files that land in the MediaFiles folders into cacheDir; when such a file is
 * deleted, it restores the copy into recoveredDir and posts an alert whose tap intent names the
 * media type. HomeActivity's second tab lists recoveredDir, and its rows lead to the preview,
 * delete and save screens. Every test shares the real files under the MediaFiles paths. Each waits
 * until a copy is complete before it deletes the source, because the restore works from the cached
 * copy.
 */
package com.dorvitra.whatsdelete;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.batterysaver.R;
import com.app.batterysaver.activity.SplashActivityV3;
import com.app.batterysaver.activity.StartTest;
import com.dorvitra.whatsdelete.activities.AttachmentDeletePrompt;
import com.dorvitra.whatsdelete.activities.AttachmentDownload;
import com.dorvitra.whatsdelete.activities.ChatMessageDeleteActivity;
import com.dorvitra.whatsdelete.activities.HomeActivity;
import com.dorvitra.whatsdelete.activities.ImagePreview;
import com.dorvitra.whatsdelete.activities.VideoActivity;
import com.dorvitra.whatsdelete.service.MediaDetectorService;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import app.adapter.MediaAdapter;
import app.home.MediaFragment;
import app.info.NotiBlockerPrefs;
import app.media2.AppPreferences;
import app.media2.MediaFiles;
import app.media2.MediaStorage;
import app.resources.ResourceIds;
import app.resources.StringResources;

import static app.nordalor.ScreensTestApps.idleUntil;
import static com.dorvitra.whatsdelete.RecoveryTestSupport.answer;
import static com.dorvitra.whatsdelete.RecoveryTestSupport.longPress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaRecoveryTest {

    /**
     * The one application of the test, used for the notification service, the preferences and the
     * string lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyRecoveredFolder() throws IOException {
        // Runs before every test so that lists and existence checks in recoveredDir see only the
        // files that test wrote. For example, the media tab count of 4 holds only on an empty
        // folder. No other MediaFiles folder is emptied here.
        FileUtils.deleteDirectory(new File(MediaFiles.recoveredDir));
    }

    /** Written beside the watched folders and moved in whole, so a watcher copies it once. */
    private static File write(String folder, String name) throws IOException {
        // Staged under rootPath plus "staged/", beside the watched folders, so writing the file
        // sends no events there.
        File staged = new File(MediaFiles.rootPath + "staged/", name);
        // The file's text is "content of " plus its name, which the save test later compares byte
        // for byte.
        FileUtils.writeStringToFile(staged, "content of " + name, StandardCharsets.UTF_8);
        File file = new File(folder, name);
        // Files.move does not create folders, so the target folder is made first.
        file.getParentFile().mkdirs();
        // REPLACE_EXISTING lets a test write a name that an earlier write or test left behind.
        Files.move(staged.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** A 40x30 red photo.png, written as a real image (the tests that decode it use NATIVE graphics). */
    private static File writeRedImage(String folder) throws IOException {
        // The 40x30 size gives the centre pixel (20, 15) that the preview test reads back, along
        // with the width of 40.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = new File(folder, "photo.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so every decoded pixel is exactly
            // Color.RED.
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Jumps to page 1 without animation, then idles the main looper so ViewPager2 can attach that
     * page's fragment. FragmentStateAdapter tags its fragments "f" plus the item id, which is "f1"
     * here when ids follow positions. requireView throws if the fragment has no view yet.
     */
    private static RecyclerView openMediaTab(HomeActivity home) {
        ((ViewPager2) home.findViewById(ResourceIds.viewpager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(ResourceIds.mRecyclerView);
    }

    /**
     * Starts the video screen through VideoActivity.launch from a plain activity, so the extras
     * come from launch itself. The intent launch starts is then used to build the screen.
     */
    private VideoActivity openVideo(File video) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoActivity.launch(caller, video.getPath(), String.valueOf(video.lastModified()), false);
        return Robolectric.buildActivity(VideoActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aDeletedFileIsRestoredAndNotifiedUnlessTheServiceSwitchIsOff() throws Exception {
        // The folder is made before the service is created, so it already exists when the service
        // starts.
        new File(MediaFiles.docsDir()).mkdirs();
        Robolectric.buildService(MediaDetectorService.class).create();
        File report = write(MediaFiles.docsDir(), "report.pdf");
        // Deleting before the cached copy reaches the full length could leave nothing complete to
        // restore.
        idleUntil(() -> new File(MediaFiles.cacheDir, "report.pdf").length() == report.length());
        report.delete();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        idleUntil(() -> notifications.size() == 1);
        assertTrue(new File(MediaFiles.recoveredDir, "report.pdf").exists());
        // The tap intent's "Mediatype" extra tells which tab of alerts was raised, here the
        // documents one.
        assertEquals("DOCS_Notification", shadowOf(notifications.getAllNotifications().get(0).contentIntent)
                .getSavedIntent().getStringExtra("Mediatype"));

        // With recovery turned off, nothing should happen. Absence cannot be waited on, so fixed
        // sleeps give the service time to act wrongly. The count must still be 1, the alert from
        // the first half.
        new AppPreferences(app).setMediaRecoveryEnabled(false);
        File draft = write(MediaFiles.docsDir(), "draft.pdf");
        Thread.sleep(300);
        draft.delete();
        Thread.sleep(500);
        assertFalse(new File(MediaFiles.recoveredDir, "draft.pdf").exists());
        assertEquals(1, notifications.size());
    }

    @Test
    public void aVoiceNoteWithoutExtensionIsRestoredAndALaterDocumentsAlertOpensDocuments() throws Exception {
        new File(MediaFiles.mediaDir()).mkdirs();
        new File(MediaFiles.docsDir()).mkdirs();
        Robolectric.buildService(MediaDetectorService.class).create();
        File note = write(MediaFiles.mediaDir(), "PTT-20261215-WA0001");
        idleUntil(() -> new File(MediaFiles.cacheDir, note.getName()).length() == note.length());
        note.delete();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        idleUntil(() -> notifications.size() == 1);
        // A voice note with no extension comes back with ".mp3" appended to its name.
        assertTrue(new File(MediaFiles.recoveredDir, "PTT-20261215-WA0001.mp3").exists());

        Notification voiceAlert = notifications.getAllNotifications().get(0);
        File report = write(MediaFiles.docsDir(), "report.pdf");
        idleUntil(() -> new File(MediaFiles.cacheDir, "report.pdf").length() == report.length());
        report.delete();
        // The wait compares identity with the saved voice alert rather than counting alerts, so it
        // ends once the first listed alert is a new one.
        idleUntil(() -> notifications.getAllNotifications().get(0) != voiceAlert);
        assertEquals("DOCS_Notification", shadowOf(notifications.getAllNotifications().get(0).contentIntent)
                .getSavedIntent().getStringExtra("Mediatype"));
    }

    @Test
    public void aDestroyedServiceNoLongerCopiesNewFiles() throws Exception {
        new File(MediaFiles.gifDir()).mkdirs();
        new File(MediaFiles.sentDir()).mkdirs();
        ServiceController<MediaDetectorService> service = Robolectric.buildService(MediaDetectorService.class).create();
        // The service is destroyed before any file arrives. The 500 ms sleep then gives a watcher
        // that was still running time to copy, which the two checks below would catch.
        service.destroy();
        write(MediaFiles.gifDir(), "wave.gif");
        write(MediaFiles.sentDir(), "song.opus");
        Thread.sleep(500);
        assertFalse(new File(MediaFiles.cacheDir, "wave.gif").exists());
        assertFalse(new File(MediaFiles.cacheDir, "song.opus").exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDeletedImagesAlertOpensTheRecoveryTabThroughTheLauncher() throws Exception {
        new File(MediaFiles.imagesDir()).mkdirs();
        Robolectric.buildService(MediaDetectorService.class).create();
        // Moved in whole, as one event: a copy still running when the file goes would lose the cached one.
        File photo = new File(MediaFiles.imagesDir(), "photo.png");
        // The red image is written in the staging folder and then moved into the images folder in
        // one step.
        Files.move(writeRedImage(MediaFiles.rootPath + "staged/").toPath(), photo.toPath());
        idleUntil(() -> new File(MediaFiles.cacheDir, "photo.png").length() == photo.length());
        photo.delete();
        // The alert comes 2.5 s after the copy, on the main thread.
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        idleUntil(() -> {
            // Each round moves the main looper 3 s ahead, past the 2.5 s delay, so the posted
            // alert can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return notifications.size() == 1;
        });

        NotiBlockerPrefs.setGrantPermissionDefault(app, true);
        Intent tap = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        // The alert does not open the recovery screen directly. It opens the launcher,
        // SplashActivityV3.
        assertEquals(SplashActivityV3.class.getName(), tap.getComponent().getClassName());
        Intent gate = shadowOf(Robolectric.buildActivity(SplashActivityV3.class, tap).setup().get()).getNextStartedActivity();
        // The intent the splash starts is passed through StartTest.throughLaunchGate. It must
        // carry "whats_delete" as its click_value.
        assertEquals("whats_delete", StartTest.throughLaunchGate(gate).getStringExtra("click_value"));
    }

    @Test
    public void theMediaTabListsTheRestoredFilesUnderTheirFilter() throws Exception {
        for (String name : new String[]{"photo.jpg", "clip.mp4", "note.mp3", "report.pdf"}) {
            write(MediaFiles.recoveredDir, name);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = openMediaTab(home);
        // All four files must be listed before the filter is tried. Otherwise a count of 1 might
        // only mean the list had not loaded yet.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // The voice filter keeps only note.mp3 of the four names.
        home.findViewById(ResourceIds.filter_voice).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("note.mp3", new File(((MediaAdapter) list.getAdapter()).getItem(0).getFilePath()).getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAnImageOpensItsPreview() throws Exception {
        writeRedImage(MediaFiles.recoveredDir);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = openMediaTab(home);
        // The tap below needs a laid-out child row, not just an adapter item.
        idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();

        // The preview is built from the intent HomeActivity started on the tap. NATIVE graphics
        // lets the png really decode, so the size and colour checks test the real pixels.
        ImagePreview preview = Robolectric.buildActivity(ImagePreview.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(ResourceIds.image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(20, 15));
    }

    @Test
    public void deletingASelectedItemThroughItsPromptRemovesTheFile() throws Exception {
        File photo = write(MediaFiles.recoveredDir, "photo.jpg");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = openMediaTab(home);
        idleUntil(() -> list.getChildCount() == 1);
        // A long press puts the row into selection. Then the delete menu item is sent straight to
        // the fragment, with a null action mode.
        longPress(list, 0);
        MediaFragment media = (MediaFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
        media.onActionItemClicked(null, new RoboMenuItem(ResourceIds.menu_delete));

        // Deleting is not immediate: it starts the prompt screen, and only the prompt's yes button
        // removes the file.
        Intent prompt = shadowOf(home).getNextStartedActivity();
        AttachmentDeletePrompt screen = Robolectric.buildActivity(AttachmentDeletePrompt.class, prompt).setup().get();
        screen.findViewById(ResourceIds.attachment_yes_delete).performClick();
        assertFalse(photo.exists());
    }

    @Test
    public void theVideoScreensDeleteRemovesTheFileAndCloses() throws Exception {
        File clip = write(MediaFiles.recoveredDir, "clip.mp4");
        VideoActivity screen = openVideo(clip);
        screen.findViewById(R.id.delete_video).performClick();

        // The delete button opens ChatMessageDeleteActivity for a result. Its yes answer must both
        // remove the file and finish the video screen.
        answer(screen, ChatMessageDeleteActivity.class, ResourceIds.chat_message_yes_delete);
        assertFalse(clip.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savingCopiesTheFileToTheSavedFolder() throws Exception {
        File clip = write(MediaFiles.recoveredDir, "clip.mp4");
        VideoActivity screen = openVideo(clip);
        screen.findViewById(R.id.saved_video).performClick();

        answer(screen, AttachmentDownload.class, ResourceIds.attachment_download_save);
        // The copy completes only after the main looper runs, so 1 s is idled before the saved
        // file is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The copy keeps the file's name under MediaStorage.getStorageDir.
        File saved = new File(MediaStorage.getStorageDir(app), "clip.mp4");
        assertEquals("content of clip.mp4", FileUtils.readFileToString(saved, StandardCharsets.UTF_8));
    }

    @Test
    public void aSaveWhoseCopyFailsLeavesNoFileAndSaysSo() throws Exception {
        File clip = write(MediaFiles.recoveredDir, "gone.mp4");
        VideoActivity screen = openVideo(clip);
        // The file goes before the copy reads it.
        clip.delete();
        screen.findViewById(R.id.saved_video).performClick();

        answer(screen, AttachmentDownload.class, ResourceIds.attachment_download_save);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(new File(MediaStorage.getStorageDir(app), "gone.mp4").exists());
        assertEquals(app.getString(StringResources.download_fail), ShadowToast.getTextOfLatestToast());
    }
}
