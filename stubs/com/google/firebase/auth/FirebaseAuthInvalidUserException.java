// Stand-in for Firebase Authentication's error for an email with no account: see FirebaseAuth.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidUserException extends FirebaseException {

    public FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
