package com.dorvitra.whatsdelete.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.app.batterysaver.R;

import java.io.IOException;

/**
 * The video screen's player: a VideoView under its own controls, a play/pause button and a
 * full-screen button that turns the activity given by setActivity between portrait and landscape.
 */
public class FullscreenVideoLayout extends RelativeLayout {

    private final VideoView videoView;
    private final ImageButton playButton;
    private Activity activity;
    private MediaPlayer.OnCompletionListener completionListener;

    public FullscreenVideoLayout(Context context) {
        this(context, null);
    }

    public FullscreenVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_video_controls, this);
        videoView = findViewById(R.id.vcv_video);
        playButton = findViewById(R.id.vcv_img_play);

        playButton.setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        });
        findViewById(R.id.vcv_img_fullscreen).setOnClickListener(v -> toggleOrientation());
        videoView.setOnCompletionListener(player -> {
            playButton.setImageResource(android.R.drawable.ic_media_play);
            if (completionListener != null) {
                completionListener.onCompletion(player);
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The video is opened when it starts playing.
     */
    public void setVideoURI(Uri uri) throws IOException {
        videoView.setVideoURI(uri);
    }

    public void start() {
        videoView.start();
        playButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void pause() {
        videoView.pause();
        playButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    private void toggleOrientation() {
        if (activity == null) return;
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
