// Stand-in for Firebase Authentication (a sign-in service, not served by Maven Central): accounts
// live in memory for as long as the process runs. Only the members the app calls are here.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!isWellFormed(email)) {
            return Tasks.forException(badlyFormatted());
        }
        if (users.containsKey(email)) {
            // A taken email fails with a plain FirebaseException here; Firebase Authentication
            // throws FirebaseAuthUserCollisionException.
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            // A short password also gets a plain FirebaseException here, where Firebase
            // Authentication throws FirebaseAuthWeakPasswordException.
            return Tasks.forException(new FirebaseException("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        users.put(email, user);
        passwords.put(email, password);
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!isWellFormed(email)) {
            return Tasks.forException(badlyFormatted());
        }
        // Emails are looked up exactly as typed, case included; Firebase Authentication matches
        // them without regard to case.
        FirebaseUser user = users.get(email);
        if (user == null) {
            return Tasks.forException(noUserRecord());
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid or the user does not have a password."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!isWellFormed(email)) {
            return Tasks.forException(badlyFormatted());
        }
        if (!users.containsKey(email)) {
            return Tasks.forException(noUserRecord());
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }

    private static boolean isWellFormed(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static FirebaseAuthInvalidCredentialsException badlyFormatted() {
        return new FirebaseAuthInvalidCredentialsException("The email address is badly formatted.");
    }

    private static FirebaseAuthInvalidUserException noUserRecord() {
        return new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier. The user may have been deleted.");
    }
}
