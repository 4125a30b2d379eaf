package util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonUtil {

    /**
     * The list as JSON array text, e.g. ["a","b"].
     */
    public static String toJson(List<String> values) {
        return new JSONArray(values).toString();
    }

    /**
     * Reads JSON array text back into strings. Text that is not a JSON array gives an empty list.
     */
    public static List<String> parseList(String json) {
        List<String> values = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return values;
    }
}
