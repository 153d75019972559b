// Stand-in for Cloud Firestore's query: see FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseFirestore firestore;
    final String collection;
    private final Map<String, Object> equalities;

    Query(FirebaseFirestore firestore, String collection) {
        this(firestore, collection, new HashMap<>());
    }

    private Query(FirebaseFirestore firestore, String collection, Map<String, Object> equalities) {
        this.firestore = firestore;
        this.collection = collection;
        this.equalities = equalities;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> narrower = new HashMap<>(equalities);
        narrower.put(field, value);
        return new Query(firestore, collection, narrower);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> matches = new ArrayList<>();
        // Matches come in first-write order, unlike Firestore, which orders query results by
        // document id.
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents(collection).entrySet()) {
            if (matches(document.getValue())) {
                matches.add(new DocumentSnapshot(document.getKey(), document.getValue()));
            }
        }
        return Tasks.forResult(new QuerySnapshot(matches));
    }

    private boolean matches(Map<String, Object> data) {
        for (Map.Entry<String, Object> equality : equalities.entrySet()) {
            if (!data.containsKey(equality.getKey()) || !Objects.equals(data.get(equality.getKey()), equality.getValue())) {
                return false;
            }
        }
        return true;
    }
}
