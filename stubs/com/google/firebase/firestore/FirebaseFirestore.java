// Stand-in for Cloud Firestore (not served here): a small in-memory document store. Documents are
// field maps converted to and from the app's objects; every call answers with a real Task.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        Map<String, Map<String, Object>> documents = collections.get(path);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(path, documents);
        }
        return new CollectionReference(documents);
    }

    static Map<String, Object> toFields(Object data) {
        return GSON.fromJson(GSON.toJsonTree(data), new TypeToken<Map<String, Object>>() {}.getType());
    }

    static <T> T toObject(Map<String, Object> fields, Class<T> valueType) {
        return GSON.fromJson(GSON.toJsonTree(fields), valueType);
    }
}
