// Stand-in for Cloud Firestore's document reference: see FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, firestore.documents(collection).get(id)));
    }

    /** Changes one field of an existing document; a missing document fails, as in Firestore. */
    public Task<Void> update(String field, Object value) {
        if (!firestore.documents(collection).containsKey(id)) {
            return Tasks.forException(new FirebaseException("NOT_FOUND: No document to update: " + collection + "/" + id));
        }
        Map<String, Object> data = new HashMap<>();
        // A dotted field name is stored as one literal key here, unlike Firestore, which updates
        // the nested field that the path names.
        data.put(field, value);
        write(data, true);
        return Tasks.forResult(null);
    }

    void write(Map<String, Object> data, boolean merge) {
        Map<String, Object> existing = firestore.documents(collection).get(id);
        Map<String, Object> stored = merge && existing != null ? new HashMap<>(existing) : new HashMap<>();
        stored.putAll(data);
        firestore.documents(collection).put(id, stored);
    }
}
