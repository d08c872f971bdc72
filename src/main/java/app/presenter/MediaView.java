package app.presenter;

import com.dorvitra.whatsdelete.model.MediaData;

import java.util.List;

/**
 * Receives each loaded media list on the main thread.
 */
public interface MediaView {
    void showMedia(List<MediaData> mediaData);
}
