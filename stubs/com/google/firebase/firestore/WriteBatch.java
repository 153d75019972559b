// Stand-in for Cloud Firestore's batched write: see FirebaseFirestore. Nothing is written before
// commit, which then applies every write together.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {

    private final List<Runnable> writes = new ArrayList<>();

    WriteBatch() {
    }

    public WriteBatch set(DocumentReference reference, Map<String, Object> data, SetOptions options) {
        writes.add(() -> reference.write(data, options.merge));
        return this;
    }

    public Task<Void> commit() {
        for (Runnable write : writes) {
            write.run();
        }
        return Tasks.forResult(null);
    }
}
