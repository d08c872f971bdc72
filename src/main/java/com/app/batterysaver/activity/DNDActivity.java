/*
 * Edits a schedule held in DndSettings: an on/off flag, a start and a stop time, and seven weekday
 * flags. It also edits four chat and media recovery and notification flags held in AppPreferences.
 * onCreate inflates the layout, then init loads the schedule and bindSettings loads the recovery
 * switches. Both set each control from storage before attaching its listener, so opening the
 * screen writes nothing back and starts no service. After that, every tap updates the view and
 * saves the new value at once, and the two recovery switches also start or stop their background
 * services.
 */
package com.app.batterysaver.activity;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.media2.AppPreferences;
import com.app.batterysaver.R;
import com.app.batterysaver.battery_module.BaseActivity;
import com.app.batterysaver.noticleaner.NLService;
import com.calldorado.Calldorado;
import com.dorvitra.whatsdelete.service.MediaDetectorService;

import settings.DndSettings;

import java.util.Calendar;

public class DNDActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Schedule store. It is created in init, which must run before onClick or a time callback
     * reads it.
     */
    private DndSettings prefs;
    private SwitchCompat dndSwitch;
    private TextView statusText;
    private LinearLayout timeContainer;
    private TextView startTimeValue, stopTimeValue;
    private TextView mondayText, tuesdayText, wednesdayText, thursdayText, fridayText, saturdayText, sundayText;
    /**
     * Recovery and notification flags. They are passed into bindSettings and captured by the
     * switch listeners it creates.
     */
    private AppPreferences notifSettings;
    /**
     * These are kept as fields because the recovery toggles show or hide them long after
     * bindSettings returns.
     */
    private RelativeLayout chatBackupLayout, mediaBackupLayout;

    /**
     * Needs setContentView to have run first. Each switch is set from its stored flag, and each
     * backup row is shown only while its recovery flag is on. All of this happens before the
     * listeners are attached, so the initial setChecked calls reach no toggle handler, start no
     * service and open no dialog.
     */
    private void bindSettings(final AppPreferences appPrefs) {
        SwitchCompat mediaRecoverySwitch = findViewById(R.id.sc_media_recovery);
        SwitchCompat mediaNotificationSwitch = findViewById(R.id.sc_media_notification);
        SwitchCompat chatRecoverySwitch = findViewById(R.id.sc_chat_recovery);
        SwitchCompat chatNotificationSwitch = findViewById(R.id.sc_chat_notification);
        chatBackupLayout = findViewById(R.id.rl_backup_chat);
        mediaBackupLayout = findViewById(R.id.rl_backup_media);
        mediaRecoverySwitch.setChecked(appPrefs.isMediaRecoveryEnabled());
        mediaNotificationSwitch.setChecked(appPrefs.isMediaNotificationEnabled());
        chatRecoverySwitch.setChecked(appPrefs.isChatRecoveryEnabled());
        chatNotificationSwitch.setChecked(appPrefs.isChatNotificationEnabled());
        if (appPrefs.isChatRecoveryEnabled()) {
            chatBackupLayout.setVisibility(View.VISIBLE);
        } else {
            chatBackupLayout.setVisibility(View.GONE);
        }
        if (appPrefs.isMediaRecoveryEnabled()) {
            mediaBackupLayout.setVisibility(View.VISIBLE);
        } else {
            mediaBackupLayout.setVisibility(View.GONE);
        }
        mediaRecoverySwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onMediaRecoveryToggled(appPrefs, compoundButton, isChecked));
        chatRecoverySwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onChatRecoveryToggled(appPrefs, compoundButton, isChecked));
        mediaNotificationSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> setMediaNotification(appPrefs, compoundButton, isChecked));
        chatNotificationSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> setChatNotification(appPrefs, compoundButton, isChecked));
    }

    private void openCallerId(View view) {
        Calldorado.c(this);

    }

    /**
     * Turning media recovery on saves true, shows the backup row and starts MediaDetectorService.
     * Turning it off reverses all three at once, with no confirmation dialog, unlike chat
     * recovery.
     */
    private void onMediaRecoveryToggled(AppPreferences appPrefs, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            appPrefs.setMediaRecoveryEnabled(true);
            mediaBackupLayout.setVisibility(View.VISIBLE);
            startService(new Intent(getApplicationContext(), MediaDetectorService.class));
        } else {
            mediaBackupLayout.setVisibility(View.GONE);
            appPrefs.setMediaRecoveryEnabled(false);
            stopService(new Intent(getApplicationContext(), MediaDetectorService.class));
        }
    }

    /**
     * Enabling saves true, shows the backup row and starts NLService at once. Disabling waits for
     * the user's answer in the dialog, so the stored flag stays true while the dialog is open.
     */
    private void onChatRecoveryToggled(AppPreferences appPrefs, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            appPrefs.setChatRecoveryEnabled(true);
            chatBackupLayout.setVisibility(View.VISIBLE);
            startService(new Intent(getApplicationContext(), NLService.class));
        } else {
            showPermissionDialog("You won't be able to recover your chats now", "Ok", "Cancel", new DialogCallback() {
                @Override
                public void onAccepted(DialogInterface dialogInterface) {
                    // Only when the dialog is accepted is the flag cleared and the row hidden.
                    chatBackupLayout.setVisibility(View.GONE);
                    appPrefs.setChatRecoveryEnabled(false);
                    dialogInterface.dismiss();

                }

                @Override
                public void onDenied(DialogInterface dialogInterface) {
                    // Re-checking the switch fires the checked listener again with isChecked true.
                    // The enable branch then reruns: the flag is rewritten as true, the row is
                    // shown and NLService is started again.
                    compoundButton.setChecked(true);
                    dialogInterface.dismiss();
                }
            });
        }
    }

    /**
     * The notification toggles only copy the switch state into storage; no view or service
     * changes.
     */
    private static void setMediaNotification(AppPreferences appPrefs, CompoundButton compoundButton, boolean isChecked) {
        appPrefs.setMediaNotificationEnabled(isChecked);
    }

    private static void setChatNotification(AppPreferences appPrefs, CompoundButton compoundButton, boolean isChecked) {
        appPrefs.setChatNotificationEnabled(isChecked);
    }

    // which: 0 stores the start time, anything else the stop time
    private void onTimeSet(int which, TextView timeView, TimePicker timePicker, int hourOfDay, int minute) {
        // Hour and minute are zero-padded to two digits, so the saved and shown value is always
        // HH:mm in 24-hour form. For example, hourOfDay 9 and minute 5 give "09:05", and 14 and 30
        // give "14:30". The picker's 12-hour display doesn't change this, because its callback
        // reports hourOfDay from 0 to 23.
        String min;
        String hour;
        if (hourOfDay < 10) {
            hour = "0" + hourOfDay;
        } else {
            hour = "" + hourOfDay;
        }
        if (minute < 10) {
            min = "0" + minute;
        } else {
            min = "" + minute;
        }
        if (which == 0) {
            prefs.setStartTime(hour + ":" + min);
        } else {
            prefs.setStopTime(hour + ":" + min);
        }
        // The caller passes the matching value view, so the label always shows the same string
        // that was just saved.
        timeView.setText(hour + ":" + min);

    }


    /**
     * The dialog opens at the current clock time, not at the saved value. which is passed
     * unchanged to onTimeSet to choose between start (0) and stop.
     */
    private void showTimePicker(TextView timeView, int which) {
        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (timePicker, hourOfDay, minute) -> onTimeSet(which, timeView, timePicker, hourOfDay, minute), hour, min, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    /**
     * Must run after setContentView. Each weekday flag is copied into the selected state of its
     * text view. onClick later reads that selected state to decide which way to toggle, so view
     * and storage must start out in step.
     */
    private void init() {
        prefs = new DndSettings(this);

        dndSwitch = findViewById(R.id.dndswitch);
        statusText = findViewById(R.id.txt);
        timeContainer = findViewById(R.id.ll);

        startTimeValue = findViewById(R.id.tv_starttimeValue);
        stopTimeValue = findViewById(R.id.tv_stoptimeValue);


        // Only these row containers get the click listener; the inner text views hold the selected
        // state.
        RelativeLayout startTimeRow = findViewById(R.id.tv_starttime);
        RelativeLayout endTimeRow = findViewById(R.id.tv_endtime);
        LinearLayout mondayRow = findViewById(R.id.ll_monday);
        LinearLayout tuesdayRow = findViewById(R.id.ll_tuesday);
        LinearLayout wednesdayRow = findViewById(R.id.ll_wed);
        LinearLayout thursdayRow = findViewById(R.id.ll_thursday);
        LinearLayout fridayRow = findViewById(R.id.ll_friday);
        LinearLayout saturdayRow = findViewById(R.id.ll_sat);
        LinearLayout sundayRow = findViewById(R.id.ll_sunday);

        mondayText = findViewById(R.id.tv_monday);
        tuesdayText = findViewById(R.id.tv_tuesday);
        wednesdayText = findViewById(R.id.tv_wednesday);
        thursdayText = findViewById(R.id.tv_thursday);
        fridayText = findViewById(R.id.tv_friday);
        saturdayText = findViewById(R.id.tv_sat);
        sundayText = findViewById(R.id.tv_sunday);

        mondayText.setSelected(prefs.isMonday());
        tuesdayText.setSelected(prefs.isTuesday());
        wednesdayText.setSelected(prefs.isWednesday());
        thursdayText.setSelected(prefs.isThursday());
        fridayText.setSelected(prefs.isFriday());
        saturdayText.setSelected(prefs.isSaturday());
        sundayText.setSelected(prefs.isSunday());

        // The time and day container is visible only while the schedule is enabled. The switch is
        // set to match before its listener exists.
        if (prefs.isScheduleEnabled()) {
            timeContainer.setVisibility(View.VISIBLE);
            dndSwitch.setChecked(true);
        } else {
            timeContainer.setVisibility(View.GONE);
            dndSwitch.setChecked(false);
        }


        // The checked listener is attached after the setChecked above, so that triggers nothing.
        // It hears taps and slides alike, and isChecked already holds the new state in onClick.
        dndSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onClick(compoundButton));

        // Every registered row goes to onClick, which tells them apart by view id.
        startTimeRow.setOnClickListener(this);
        endTimeRow.setOnClickListener(this);

        mondayRow.setOnClickListener(this);
        tuesdayRow.setOnClickListener(this);
        wednesdayRow.setOnClickListener(this);
        thursdayRow.setOnClickListener(this);
        fridayRow.setOnClickListener(this);
        saturdayRow.setOnClickListener(this);
        sundayRow.setOnClickListener(this);


        // Saved strings are shown as they are, in the HH:mm form written by onTimeSet.
        startTimeValue.setText(prefs.getStartTime());
        stopTimeValue.setText(prefs.getStopTime());

        findViewById(R.id.parent3).setOnClickListener(view -> openCallerId(view));
    }

    /**
     * Dispatches by view id. The dndswitch case is reached only through the checked listener set
     * in init, because the switch itself is never registered as a click listener.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_starttime:
                showTimePicker(startTimeValue, 0);
                break;

            case R.id.tv_endtime:
                showTimePicker(stopTimeValue, 1);
                break;

            // Each weekday case flips the text view's selected state and saves the new value. For
            // example, a selected Monday becomes unselected and setMonday(false) is stored.
            case R.id.ll_monday:
                if (mondayText.isSelected()) {
                    mondayText.setSelected(false);
                    prefs.setMonday(false);

                } else {
                    mondayText.setSelected(true);
                    prefs.setMonday(true);
                }
                break;
            case R.id.ll_tuesday:

                if (tuesdayText.isSelected()) {
                    tuesdayText.setSelected(false);
                    prefs.setTuesday(false);
                } else {
                    tuesdayText.setSelected(true);
                    prefs.setTuesday(true);
                }
                break;
            case R.id.ll_wed:
                if (wednesdayText.isSelected()) {
                    wednesdayText.setSelected(false);
                    prefs.setWednesday(false);
                } else {
                    wednesdayText.setSelected(true);
                    prefs.setWednesday(true);
                }
                break;
            case R.id.ll_thursday:
                if (thursdayText.isSelected()) {
                    thursdayText.setSelected(false);
                    prefs.setThursday(false);
                } else {
                    thursdayText.setSelected(true);
                    prefs.setThursday(true);
                }
                break;
            case R.id.ll_friday:
                if (fridayText.isSelected()) {
                    fridayText.setSelected(false);
                    prefs.setFriday(false);
                } else {
                    fridayText.setSelected(true);
                    prefs.setFriday(true);
                }
                break;

            case R.id.ll_sat:
                if (saturdayText.isSelected()) {
                    saturdayText.setSelected(false);
                    prefs.setSaturday(false);
                } else {
                    saturdayText.setSelected(true);
                    prefs.setSaturday(true);
                }
                break;

            case R.id.ll_sunday:
                if (sundayText.isSelected()) {
                    sundayText.setSelected(false);
                    prefs.setSunday(false);
                } else {
                    sundayText.setSelected(true);
                    prefs.setSunday(true);
                }
                break;


            // The switch already holds its new state here. Enabling saves true, shows the
            // container and sets the enabled status text; disabling does the opposite.
            case R.id.dndswitch:

                if (dndSwitch.isChecked()) {

                    prefs.setScheduleEnabled(true);
                    timeContainer.setVisibility(View.VISIBLE);

                    statusText.setText(getResources().getString(R.string.enable_notification));


                } else {

                    prefs.setScheduleEnabled(false);
                    timeContainer.setVisibility(View.GONE);
                    statusText.setText(getResources().getString(R.string.disable_notification));


                }

                break;

        }

    }


    /**
     * Order matters here. The layout is inflated before any findViewById, and notifSettings is
     * created before bindSettings uses it. The banner view is added last into the adsbanner
     * container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dnd_layout);

        final Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        toolbar.setTitle(getResources().getString(R.string.schedule_settings));
        toolbar.setTitleTextColor(getResources().getColor(R.color.deep_white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        notifSettings = new AppPreferences( this );
        init();
        bindSettings( notifSettings );
        ((LinearLayout)findViewById(R.id.adsbanner)).addView( super.createBannerView() );
    }


    /**
     * Up navigation finishes the activity, but the call still falls through to the superclass and
     * returns its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            finish();
        }


        return super.onOptionsItemSelected(item);
    }

}
