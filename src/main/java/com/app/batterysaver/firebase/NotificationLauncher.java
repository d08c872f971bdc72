/*
 * Routes a notification tap to a screen chosen by which extra it carries. onCreate checks the keys
 * in a fixed order from type1 to TYPE_8, and the first non-null one wins. Each branch starts its
 * target and finishes this activity. openSplashActivity is the fallback for type1, for unknown
 * payloads and for a failed URL open.
 */
package com.app.batterysaver.firebase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.app.batterysaver.activity.SplashActivityV3;

import app.ads3.AdsHelper;
import keys.ExtraKeys;

import engine.app.ui.MapperActivity;

public class NotificationLauncher extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before any content is set, which requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = this.getIntent();

		if (getIntent() != null) {
			if (intent.getStringExtra("type1") != null) {
				System.out.println("please see type 1");
				openSplashActivity();
			} else if (intent.getStringExtra("type2") != null) {
				try {
					System.out.println("please see type 2");
					// The type2 value is used directly as the URL; a failure to parse or start it
					// falls back to the splash screen.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(intent.getStringExtra("type2")));
					startActivity(browserIntent);
					finish();
				} catch (Exception ex) {
					System.out.println("please see type 2 excp");
					openSplashActivity();
				}
			} else if (intent.getStringExtra("type3") != null) {
				System.out.println("please see type 3");
				Intent newAct = new Intent(NotificationLauncher.this,
						InAppPrompt.class);
				// The type3 value is passed on unchanged, so it must follow InAppPrompt's
				// "imageUrl,target" format.
				newAct.putExtra("Utility.INAPP_Text",
						intent.getStringExtra("type3"));
				startActivity(newAct);
				finish();
			} else if (intent.getStringExtra(ExtraKeys.TYPE_4) != null) {
				new AdsHelper().handleType4(this);
				finish();
			} else if (intent.getStringExtra(ExtraKeys.TYPE_5) != null) {
				new AdsHelper().handleType5(this);
				finish();
			} else if (intent.getStringExtra(ExtraKeys.TYPE_6) != null) {
				new AdsHelper().handleType6(this);
				finish();
			} else if (intent.getStringExtra(ExtraKeys.TYPE_7) != null) {
				// TYPE_7 only closes this activity.
				finish();
			} else if (intent.getStringExtra(ExtraKeys.TYPE_8) != null) {
				System.out.println("please see type 8 excp");
				Intent mapperIntent = new Intent(this, MapperActivity.class);
				// The TYPE_8 value is passed on under the "value" key.
				mapperIntent.putExtra("value", intent.getStringExtra(ExtraKeys.TYPE_8));
				startActivity(mapperIntent);
				finish();
			}
			else {
				openSplashActivity();
			}
		} else {
			System.out.println("<<<checking FireBase.onCreate" + " MainActivity ");
			openSplashActivity();
		}
	}

	private void openSplashActivity() {
		// finish() only marks the activity for closing, so starting the splash screen afterwards
		// still works.
		finish();
		Intent newAct = new Intent(NotificationLauncher.this, SplashActivityV3.class);
		startActivity(newAct);
	}
}
