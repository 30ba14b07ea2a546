package xc;

import com.google.gson.Gson;

public class ModelJsonHelper {

    public static String a(Object model) {
        return new Gson().toJson(model);
    }
}
