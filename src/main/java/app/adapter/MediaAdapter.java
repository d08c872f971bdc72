/*
 * Binds media files to grid cells and picks each cell's look and tap action from the type
 * MediaFiles.typeOf reports for the file. Images load straight from the file through Picasso.
 * Videos load through a URI carrying VideoThumbnailHandler's scheme, which the one shared Picasso
 * instance can serve because that handler is registered when it is built. Other types show a fixed
 * icon and the file name. setSelected replaces the selected ids and the selection mode together,
 * then redraws.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;
import com.dorvitra.whatsdelete.activities.ImagePreview;
import com.dorvitra.whatsdelete.activities.VideoActivity;
import com.dorvitra.whatsdelete.model.MediaData;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.VideoThumbnailHandler;
import app.media2.MediaFiles;
import app.presenter.MediaType;

/**
 * The recovered media as a grid of thumbnails (images and videos) or names (voice notes and
 * documents). Selected items are framed. A tap outside selection opens a video in the player and
 * an image in the preview.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaHolder> {

    /**
     * Static, so every adapter shares one Picasso that has the video handler; it is built from the
     * application context, so it holds no activity.
     */
    private static Picasso picasso;

    /**
     * True while the user selects items; a tap then selects instead of opening.
     */
    public boolean selectionEnabled;

    private final Activity activity;
    private List<MediaData> mediaList = new ArrayList<>();
    private List<String> selectedIds = new ArrayList<>();

    public MediaAdapter(Activity activity) {
        this.activity = activity;
        // Built once per process; a second adapter skips this block and reuses the first instance.
        if (picasso == null) {
            picasso = new Picasso.Builder(activity.getApplicationContext())
                    .addRequestHandler(new VideoThumbnailHandler())
                    .build();
        }
    }

    public MediaData getItem(int position) {
        return mediaList.get(position);
    }

    public List<MediaData> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<MediaData> mediaList) {
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    public void setSelected(List<String> ids, boolean selecting) {
        selectedIds = ids;
        selectionEnabled = selecting;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaHolder(LayoutInflater.from(activity).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaHolder holder, int position) {
        MediaData item = mediaList.get(position);
        File file = new File(item.getFilePath());
        MediaType type = MediaFiles.typeOf(file);
        // Hidden first because holders are reused; only the document branch shows it again.
        holder.name.setVisibility(View.GONE);
        if (type == MediaType.TYPE_IMAGE) {
            picasso.load(file).fit().centerCrop().into(holder.thumbnail);
        } else if (type == MediaType.TYPE_VIDEO) {
            // The handler's scheme and a colon prefix the path, marking the request for the video
            // handler registered in the constructor.
            picasso.load(VideoThumbnailHandler.VIDEO_SCHEME + ":" + file.getPath()).fit().centerCrop().into(holder.thumbnail);
        } else {
            holder.thumbnail.setImageResource(R.drawable.thumb_doc);
            holder.name.setText(file.getName());
            holder.name.setVisibility(View.VISIBLE);
        }
        // Always set, so a reused holder drops an earlier item's highlight.
        holder.itemView.setBackgroundResource(selectedIds.contains(item.getId())
                ? R.color.wd_colorAccent : android.R.color.transparent);
        holder.itemView.setOnClickListener(v -> {
            // The flag is read at tap time, not bind time, so switching selection on or off takes
            // effect without a redraw.
            if (selectionEnabled) return;
            // Taps on types other than video and image do nothing.
            if (type == MediaType.TYPE_VIDEO) {
                VideoActivity.launch(activity, file.getPath(), item.getDateTaken(), false);
            } else if (type == MediaType.TYPE_IMAGE) {
                ImagePreview.launch(activity, file.getPath());
            }
        });
    }

    static class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;

        MediaHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.media_thumbnail);
            name = view.findViewById(R.id.media_name);
        }
    }
}
