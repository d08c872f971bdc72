/*
 * A Picasso request handler that serves URIs with the "video" scheme by building a mini-size
 * thumbnail from the video file at the URI's path.
 */
package app.media;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public class VideoThumbnailHandler extends RequestHandler {

    public static String VIDEO_SCHEME = "video";

    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme();
        return (VIDEO_SCHEME.equals(scheme));
    }

    @Override
    public Result load(Request data, int networkPolicy) throws IOException {
        // Only the URI path is used, so video:/sdcard/clip.mp4 reads /sdcard/clip.mp4; the bitmap
        // may be null if the file can't be decoded.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(data.uri.getPath(),
                MediaStore.Video.Thumbnails.MINI_KIND);
        return new Result(thumbnail, Picasso.LoadedFrom.DISK);
    }
}
