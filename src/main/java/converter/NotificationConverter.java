package converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import model.NotificationEntry;

/**
 * Stores a list of captured notifications in one TEXT column as JSON, and reads it back as
 * NotificationEntry objects.
 */
public class NotificationConverter {

    private final Gson gson = new Gson();

    @TypeConverter
    public String fromList(List<NotificationEntry> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public ArrayList<NotificationEntry> toList(String json) {
        return gson.fromJson(json, new TypeToken<ArrayList<NotificationEntry>>() {}.getType());
    }
}
