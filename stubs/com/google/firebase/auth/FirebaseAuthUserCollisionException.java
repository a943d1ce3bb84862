// Stand-in for Firebase Auth's collision error (not served here): the email already belongs to an
// account of another provider.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {

    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
