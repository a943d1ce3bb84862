// Stand-in for Cloud Firestore's document snapshot (not served here); the app only asks whether
// the document exists.
package com.google.firebase.firestore;

public class DocumentSnapshot {

    private final boolean exists;

    DocumentSnapshot(boolean exists) {
        this.exists = exists;
    }

    public boolean exists() {
        return exists;
    }
}
