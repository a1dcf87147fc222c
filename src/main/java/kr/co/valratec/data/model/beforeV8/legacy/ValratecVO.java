package kr.co.valratec.data.model.beforeV8.legacy;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

public class ValratecVO {


    /**
     * Converting the map to a JSON string and back lets Gson apply the target class's own field
     * mapping to a generic tree map. It costs one full serialisation per call.
     */
    private static <T extends ValratecVO> T mapToValratecVO(LinkedTreeMap map, Class<T> clazz){
        Gson gson = new Gson();
        String str = gson.toJson(map);
        return gson.fromJson(str,clazz);
    }

    public static <T extends ValratecVO> T fromMap (LinkedTreeMap map, Class<T> clazz) {
        return mapToValratecVO(map, clazz);
    }

    /**
     * The type is not limited to ValratecVO subclasses; any class Gson can build is accepted.
     */
    public static <T> T fromJson (String input, Class<T> clazz) {
        return new Gson().fromJson(input, clazz);
    }

    public String toJson () {
        return new Gson().toJson(this);
    }

    /**
     * A null object gives an empty string, never the text "null".
     */
    public static String toJson(ValratecVO vo) {
        return vo== null ? "" : vo.toJson();
    }

    /**
     * Logging a ValratecVO prints every field Gson serialises.
     */
    @Override
    public String toString() {
        return toJson();
    }
}
