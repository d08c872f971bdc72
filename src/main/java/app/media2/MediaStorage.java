/*
 * Resolves the saved-files folder under MediaFiles.rootPath; the context is ignored.
 */
package app.media2;

import android.content.Context;

/**
 * The folder the user's saved files go to, the same one the save prompt copies into.
 */
public class MediaStorage {

    public static String getStorageDir(Context context) {
        return MediaFiles.rootPath + "Media/";
    }
}
