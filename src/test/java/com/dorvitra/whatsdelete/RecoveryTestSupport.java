/*
 * Touch and result helpers for MediaRecoveryTest. longPress drives a list through raw motion
 * events and the main looper, and answer replays a confirm screen's outcome into the screen that
 * asked for it. Both run on the main looper and need the views they touch to be laid out.
 */
package com.dorvitra.whatsdelete;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the recovery tests share: a long press on a list row as a finger gives it, and answering a
 * confirm screen that a screen started for its result.
 */
final class RecoveryTestSupport {

    private RecoveryTestSupport() {
    }

    static void longPress(RecyclerView list, int position) {
        // The row must be laid out at this position, or findViewByPosition gives null and the next
        // line throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's left and top are relative to the list, so x and y hit the row's centre in the
        // list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling 100 ms past the long-press timeout lets the pending long-press callback fire
        // while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The up event reuses the down time, so the list sees one gesture rather than two.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the confirm screen that screen started, taps button there and hands its result back. */
    static void answer(Activity screen, Class<? extends Activity> confirmScreen, int button) {
        // This needs the screen to have started the prompt with startActivityForResult, and it
        // takes that intent off the queue.
        Intent confirm = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity prompt = Robolectric.buildActivity(confirmScreen, confirm).setup().get();
        prompt.findViewById(button).performClick();
        // Only the result code is handed back, with null data. The intent lets Robolectric match
        // the original request code.
        shadowOf(screen).receiveResult(confirm, shadowOf(prompt).getResultCode(), null);
    }
}
