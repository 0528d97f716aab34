// Thin hand-on for Gson 2.8 (served): a plainly renamed alias of com.google.gson.Gson
// (also reached as lib.json.parse.GsonHelper and shared.serial.json.GsonHelper, re-pointed here).
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonHelper {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
