/*
 * Shows a single image prompt and, when it is tapped, opens either a web page or another activity.
 * The "Utility.INAPP_Text" extra carries "imageUrl,target". ImageLoadTask downloads the first part
 * off the main thread, and the second part decides what a tap does. When the target cannot be
 * opened, control falls back to NotificationLauncher.
 */
package com.app.batterysaver.firebase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.app.batterysaver.R;

import java.io.InputStream;
import java.net.URL;

public class InAppPrompt extends Activity {

	ImageView promptImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inapp);

		String inappText = getIntent().getStringExtra("Utility.INAPP_Text");
		// The text must contain a comma; without one, split returns a single element and reading
		// index 1 throws.
		String[] imageAndTarget = inappText.split(",");

		if (imageAndTarget[0] != null) {
			new ImageLoadTask().execute(imageAndTarget[0]);
		}
		final String target = imageAndTarget[1];

		promptImage = findViewById(R.id.iv);
		promptImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Class<?> selectedActivity = null;

				// A target containing "http" anywhere is treated as a URL; anything else must be a
				// fully qualified activity class name.
				if (!target.contains("http")) {
					try {
						selectedActivity = Class.forName(target);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					// A class name that does not resolve falls back to NotificationLauncher.
					if (selectedActivity != null) {
						finish();
						Intent newAct = new Intent(InAppPrompt.this,
								selectedActivity);
						InAppPrompt.this.startActivity(newAct);
					} else {
						launchNotificationLauncher();
					}
				} else {
					try {
						finish();
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri.parse(target));
						InAppPrompt.this.startActivity(browserIntent);
					} catch (Exception ex) {
						launchNotificationLauncher();
					}
				}
			}
		});
	}

	private void launchNotificationLauncher() {
		Intent newAct = new Intent(InAppPrompt.this, NotificationLauncher.class);
		InAppPrompt.this.startActivity(newAct);
		InAppPrompt.this.finish();
	}

	private class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(String... urls) {
			String urlOfImage = urls[0];
			Bitmap logo = null;
			try (InputStream is = new URL(urlOfImage).openStream()) {
				logo = BitmapFactory.decodeStream(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return logo;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Runs on the main thread, so the view can be set directly.
			promptImage.setImageBitmap(result);
		}
	}

}
