/*
 * Drives the schedule screen under Robolectric and checks what its settings change elsewhere. The
 * start and end times picked through the screen's time dialogs decide whether the listener cleans
 * a package. Sliding the schedule switch saves the flag to DndSettings and shows the time row. The
 * two recovery switches stop and start the media and notification-listener services. Each test
 * builds its own activity with Robolectric.setupActivity, so it has already been created, started
 * and resumed before any click. pickTime always counts from the current clock time, so the tests
 * do not depend on the hour they run at.
 */
package com.app.batterysaver.activity;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.app.batterysaver.R;
import com.app.batterysaver.noticleaner.NLService;
import com.dorvitra.whatsdelete.service.MediaDetectorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.media2.AppPreferences;
import app.nordalor.NotificationPrefs;
import settings.DndSettings;

import static app.nordalor.ScreensTestApps.listenerCleans;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Schedule settings: what the screen saves is what the services run by. */
@RunWith(RobolectricTestRunner.class)
public class DNDActivityTest {

    /**
     * Shared Robolectric application; the preference helpers built on it read and write the same
     * stored settings that the activity and the listener use.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void scheduleSavedHereIsTheOneTheListenerApplies() {
        // Cleaning must be switched on in NotificationPrefs first; otherwise listenerCleans would
        // be false whatever the schedule says.
        new NotificationPrefs(context).setNotificationEnabled(true);
        DNDActivity screen = Robolectric.setupActivity(DNDActivity.class);
        // A click turns the schedule switch on before any time is picked.
        screen.findViewById(R.id.dndswitch).performClick();
        // The start is set one hour ahead and, on the next line, the end two hours ahead, so the
        // current time falls outside the window and nothing is cleaned.
        pickTime(screen, R.id.tv_starttime, 1);
        pickTime(screen, R.id.tv_endtime, 2);
        assertFalse(listenerCleans("com.example.shop"));

        // Moving the start to one hour ago gives a window from now minus 1h to now plus 2h, which
        // contains now, so the same check now comes out true.
        pickTime(screen, R.id.tv_starttime, -1);
        assertTrue(listenerCleans("com.example.shop"));
    }

    @Test
    public void slidingTheScheduleSwitchSavesItAndShowsTheTimes() {
        DNDActivity screen = Robolectric.setupActivity(DNDActivity.class);
        // A slide sets the switch without a click.
        ((SwitchCompat) screen.findViewById(R.id.dndswitch)).setChecked(true);
        // setChecked fires the switch's change listener without any click, so the flag is only
        // saved if the screen saves on change rather than on click.
        assertTrue(new DndSettings(context).isScheduleEnabled());
        // The ll container holding the time rows becomes visible once the schedule is on.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll).getVisibility());
    }

    @Test
    public void recoverySwitchesStartAndStopTheServices() {
        DNDActivity screen = Robolectric.setupActivity(DNDActivity.class);
        // ShadowApplication records started and stopped services in order; each getNext call
        // consumes one entry.
        ShadowApplication app = shadowOf(context);
        // The first click stops MediaDetectorService, so this switch is expected to be on when the
        // screen opens.
        screen.findViewById(R.id.sc_media_recovery).performClick();
        assertEquals(MediaDetectorService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        screen.findViewById(R.id.sc_media_recovery).performClick();
        assertEquals(MediaDetectorService.class.getName(), app.getNextStartedService().getComponent().getClassName());

        // Chat recovery goes off once confirmed, and on again starts the listener.
        screen.findViewById(R.id.sc_chat_recovery).performClick();
        // Turning chat recovery off shows a confirmation, and only its positive button applies the
        // change.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the dialog click posted before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new AppPreferences(context).isChatSaveEnabled());
        screen.findViewById(R.id.sc_chat_recovery).performClick();
        // Switching back on needs no confirmation and starts NLService.
        assertEquals(NLService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertTrue(new AppPreferences(context).isChatSaveEnabled());
    }

    /** Picks, in the screen's time dialog, the current time moved by some hours. */
    private static void pickTime(DNDActivity screen, int row, int hours) {
        // Calendar.add rolls over into the next or previous day, so at 23:10 adding 2 hours gives
        // 01:10.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR_OF_DAY, hours);
        screen.findViewById(row).performClick();
        // The latest dialog is the one the row click just opened.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour and minute are set on the dialog and then confirmed, so the screen's time-set
        // listener receives them exactly as if a user had picked them.
        dialog.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
