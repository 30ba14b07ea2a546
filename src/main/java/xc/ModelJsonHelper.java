package xc;

import com.google.gson.Gson;

public class ModelJsonHelper {

    /** The object as JSON. */
    public static String a(Object model) {
        return new Gson().toJson(model);
    }
}
