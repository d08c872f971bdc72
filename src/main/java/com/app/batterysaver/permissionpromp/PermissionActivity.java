/*
 * A full-screen hint that animates a switch to show the user what to toggle. While the screen is
 * resumed, a Timer flips the non-clickable switch once a second through a main-thread Handler and
 * shakes the hand image each time the switch turns on. Pausing cancels the timer and resuming
 * builds a new one. Any touch closes the screen.
 */
package com.app.batterysaver.permissionpromp;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.app.batterysaver.R;
import com.app.batterysaver.battery_module.BaseActivity;

import app.lifecycle.AppLifecycleFlags;

import java.util.Timer;
import java.util.TimerTask;

public class PermissionActivity extends BaseActivity {
	SwitchCompat permissionSwitch;
	private Handler uiHandler;
	private ImageView handImage;
	private Animation shakeAnimation;
	private Timer toggleTimer;

	private void startToggleTimer() {
		// A cancelled Timer cannot be scheduled again, so each resume creates a fresh one.
		toggleTimer = new Timer();
		// Created in onResume on the main thread, so its posts run on the UI thread; the switch
		// and image cannot be touched from the timer's own background thread.
		uiHandler = new Handler();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				uiHandler.post(() -> {
					if (permissionSwitch.isChecked()) {
						permissionSwitch.setChecked(false);
					} else if (!permissionSwitch.isChecked()) {
						permissionSwitch.setChecked(true);
						handImage.startAnimation(shakeAnimation);
					}
				});
			}
		};
		// A delay of 0 makes the first toggle happen at once, then one every 1000 ms.
		toggleTimer.schedule(timerTask, 0, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_activity);

		// Stretches the window to the full screen whatever size the theme would give it.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		permissionSwitch = findViewById(R.id.permission_switch);
		TextView titleTv = findViewById(R.id.permission_title);

		handImage = findViewById(R.id.handImage);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);

		// The switch only animates; taps must not change it.
		permissionSwitch.setClickable(false);

		try {
			// A missing extras bundle throws here and is caught, leaving the layout's default
			// title.
			String title = getIntent().getExtras().getString("_permission_title");
			if (title != null) {
				titleTv.setText(title);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppLifecycleFlags.suppressAds = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Cancelling again after onPause is harmless, because Timer.cancel may be called more
			// than once.
			toggleTimer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		try {
			toggleTimer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		startToggleTimer();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch event, including the first press, closes the screen.
		finish();
		return true;
	}
}
