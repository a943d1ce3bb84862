// Stand-in for Cloud Firestore's query (not served here): the documents of a collection, sorted by
// one field when orderBy was given.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final Map<String, Map<String, Object>> documents;
    private final String orderField;
    private final Direction direction;

    Query(Map<String, Map<String, Object>> documents, String orderField, Direction direction) {
        this.documents = documents;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query orderBy(String field, Direction direction) {
        // Firestore adds each orderBy as a further sort key, while here a second call replaces the
        // first.
        return new Query(documents, field, direction);
    }

    public Task<QuerySnapshot> get() {
        List<Map<String, Object>> result = new ArrayList<>(documents.values());
        if (orderField != null) {
            Comparator<Map<String, Object>> byField = new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return compareValues(a.get(orderField), b.get(orderField));
                }
            };
            Collections.sort(result, direction == Direction.ASCENDING ? byField : Collections.reverseOrder(byField));
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }

    /** Missing values sort first, then numbers by value, then text. */
    private static int compareValues(Object a, Object b) {
        // Firestore leaves out documents that lack the ordered field; this stub keeps them and
        // sorts them first.
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Number || b instanceof Number) {
            return a instanceof Number ? -1 : 1;
        }
        return a.toString().compareTo(b.toString());
    }
}
