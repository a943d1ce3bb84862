// Stand-in for Firebase Auth's sign-in result (not served here); the app only checks that the
// sign-in succeeded, so it carries nothing.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
