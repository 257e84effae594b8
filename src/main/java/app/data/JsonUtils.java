package app.data;

import com.google.gson.Gson;

/**
 * Gson工具类
 *
 */
public class JsonUtils {

    /**
     * json转换为对象
     *
     * @param str      json
     * @param classOfT 类
     * @param <T>      泛型
     * @return o
     */
    public static <T> T fromJson(String str, Class<T> classOfT) {
        // A new Gson is made on every call. Malformed JSON throws instead of returning null.
        Gson gson = new Gson();
        return gson.fromJson(str, classOfT);

    }

    /**
     * 对象转换为gson字符串
     *
     * @param object 对象
     * @return gson字符串
     */
    public static String toJson(Object object) {
        // With Gson's default settings, null fields are left out of the output.
        Gson gson = new Gson();
        return gson.toJson(object);
    }

}
