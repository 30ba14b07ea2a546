/*
 * Serializes any object to a JSON string with a new Gson instance.
 */
package xc;

import com.google.gson.Gson;

public class ModelJsonHelper {

    public static String toJson(Object model) {
        return new Gson().toJson(model);
    }
}
