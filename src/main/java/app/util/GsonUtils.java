package app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    public static Gson gson = new Gson();

    //将Json数据解析成相应的映射对象
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String json, Type type) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object src) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(src);
    }

}
