// Stand-in for Firebase Authentication's sign-in result: see FirebaseAuth. The app reads the
// signed-in user from FirebaseAuth.getCurrentUser, so the result carries nothing.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
