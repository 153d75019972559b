// Stand-in for Cloud Firestore's document snapshot: see FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : new HashMap<>(data);
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Object get(String field) {
        // Dotted names are one literal key here; Firestore reads nested fields.
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }
}
