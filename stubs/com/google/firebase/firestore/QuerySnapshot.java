// Stand-in for Cloud Firestore's query result (not served here).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySnapshot {

    private final List<Map<String, Object>> documents;

    QuerySnapshot(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public <T> List<T> toObjects(Class<T> valueType) {
        List<T> objects = new ArrayList<>();
        for (Map<String, Object> fields : documents) {
            // Uses Gson's field-by-name mapping, not Firestore's setter and annotation rules.
            objects.add(FirebaseFirestore.toObject(fields, valueType));
        }
        return objects;
    }
}
