// Stand-in for Cloud Firestore's write options: see FirebaseFirestore.
package com.google.firebase.firestore;

public final class SetOptions {

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /** A set that keeps the fields of the stored document that the new data does not name. */
    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
