// Stand-in for Cloud Storage for Firebase (not served by Maven Central): files are kept in a
// folder of this machine (firebase-storage under the app's files folder). Only the members the
// app calls are here.
package com.google.firebase.storage;

import android.app.ActivityThread;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(ActivityThread.currentApplication().getFilesDir(), "firebase-storage"));
    }
}
