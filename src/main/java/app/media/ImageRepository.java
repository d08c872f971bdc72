/*
 * Queries the device's external image store for the images in one bucket, matched by display name
 * and sorted newest first by date taken, and copies each row into a MediaData list. The caller
 * gets an empty list when the query returns null, finds no rows or throws, because exceptions are
 * printed and swallowed; the cursor is closed in every case.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dorvitra.whatsdelete.model.MediaData;

import java.util.ArrayList;
import java.util.List;

public class ImageRepository {

    /**
     * The loop reads these columns by index, so their order matters: 0 is the id, 1 the display
     * name, 2 the file path and 3 the date taken, while MIME type, bucket id and bucket name are
     * fetched but not read.
     */
    public static String[] imageColumns = {MediaStore.Images.ImageColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};

    public static List<MediaData> loadImagesInBucket(Context context,String whatsAppMediafolder) {
        Cursor cur = null;
        List<MediaData> pathList = new ArrayList<>();
        try {
            cur = context
                    .getContentResolver()
                    .query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            imageColumns, // Which columns to return.
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                                    + "=?",
                            new String[]{whatsAppMediafolder},
                            MediaStore.Images.ImageColumns.DATE_TAKEN
                                    + " DESC");
            if (null != cur) {

                int imagesFound = cur.getCount();
                if (imagesFound > 0) {
                    cur.moveToFirst();
                    for (int i = 0; i < imagesFound; i++) {
                        MediaData photo = new MediaData();
                        // Position is the row's index in the descending order, so 0 marks the most
                        // recently taken image.
                        photo.setPosition(i);
                        photo.setId(cur.getString(0));
                        photo.setName(cur.getString(1));
                        photo.setPath(cur.getString(2));
                        photo.setDateTaken(cur.getString(3));
                        // Extra info is set to an empty string here instead of being left unset.
                        photo.setExtraInfo("");
                        pathList.add(photo);
                        cur.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("exception is pick data " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return pathList;
    }

}
