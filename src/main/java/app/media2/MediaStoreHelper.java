/*
 * Drops a deleted file's row from the shared media index by its path.
 */
package app.media2;

import android.content.ContentResolver;
import android.provider.MediaStore;

import java.io.File;

/**
 * Keeps the media store in step with files the app deletes.
 */
public class MediaStoreHelper {

    /**
     * Removes the media store's entry for the file; true when there was one to remove.
     */
    public static boolean deleteFromMediaStore(ContentResolver resolver, File file) {
        try {
            // Matches rows whose DATA column equals the file's absolute path in the external files
            // table; the result is true when delete reports at least one removed row.
            return resolver.delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getAbsolutePath()}) > 0;
        } catch (SecurityException e) {
            // The store has no entry for the file, or one that belongs to another app.
            return false;
        }
    }
}
