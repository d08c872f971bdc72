/*
 * Uses native graphics mode so that drawing produces real pixels. start follows the chain of
 * started activities and keeps the last screen that did not finish. collectTexts then walks that
 * screen's view tree depth first for the printout, and the decor view is drawn into a bitmap.
 * Intents for other packages are dropped, and at most 20 hops are followed, so a loop of screens
 * still ends.
 */
package com.app.batterysaver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as the host does it: launches the manifest's MAIN/LAUNCHER activity, hands each activity
 * intent that a screen starts on to Robolectric as the system would, until a screen stays; then prints
 * that screen's class and visible texts and saves a PNG of it as target/start.png. Run by the README's
 * start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity; the loop is then skipped
        // and the exception below is thrown.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int hops = 0; intent != null && hops < 20; hops++) {
            Class<? extends Activity> target =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume, so its views exist before
            // idling.
            Activity started = Robolectric.buildActivity(target, intent).setup().get();
            // Running five seconds of main-looper time lets delayed messages run, including ones
            // that start the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // The first screen is always kept. A later one replaces it only if it is not
            // finishing, so a screen that starts another and finishes itself is passed over.
            if (screen == null || !started.isFinishing()) {
                screen = started;
            }
            intent = shadowOf(app).getNextStartedActivity();
            // Settings screens and other apps are the system's, not this app's: they are not started here.
            while (intent != null && (intent.getComponent() == null
                    || !app.getPackageName().equals(intent.getComponent().getPackageName()))) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        if (screen == null) {
            throw new IllegalStateException("The manifest names no MAIN/LAUNCHER activity");
        }
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.print(texts);
        // Each side is at least 1 because createBitmap rejects a zero width or height, as a view
        // not yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any of its ancestors is not visible, so the whole
        // hidden subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews add no line to the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
