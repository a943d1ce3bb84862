// Stand-in for Cloud Firestore's document reference (not served here): reads and writes one
// document of the in-memory store. Updating a document that doesn't exist fails, as in Firestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {

    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(documents.containsKey(id)));
    }

    public Task<Void> set(Object data) {
        documents.put(id, FirebaseFirestore.toFields(data));
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value) {
        Map<String, Object> fields = documents.get(id);
        if (fields == null) {
            return Tasks.forException(new IllegalStateException("No document to update: " + id));
        }
        fields.put(field, value);
        return Tasks.forResult(null);
    }
}
