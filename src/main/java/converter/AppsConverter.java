package converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores an app group's package names in one TEXT column as JSON.
 */
public class AppsConverter {

    private final Gson gson = new Gson();

    @TypeConverter
    public String fromList(List<String> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public List<String> toList(String json) {
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }
}
