package app.media2;

import android.content.ContentResolver;
import android.provider.MediaStore;

import java.io.File;

/**
 * Keeps the media store in step with files the app deletes.
 */
public class MediaStoreHelper {

    /**
     * Removes the media store's entry for the file; true when there was one.
     */
    public static boolean deleteFromMediaStore(ContentResolver resolver, File file) {
        return resolver.delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getAbsolutePath()}) > 0;
    }
}
