// Stand-in for Firebase Auth (not served here), kept in memory. A token is a JWT whose payload
// holds the user's name, email and picture; a token it can't read fails the sign-in. An email is
// tied to the first provider it signed in with, and another provider gets a collision error.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> providerByEmail = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user;
        try {
            String payload = credential.token.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(payload, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
            user = new FirebaseUser(claims.optString("name", null), claims.getString("email"),
                    claims.optString("picture", null));
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed", e));
        }
        String provider = providerByEmail.get(user.getEmail());
        if (provider != null && !provider.equals(credential.provider)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    "An account already exists with the same email address but different sign-in credentials."));
        }
        providerByEmail.put(user.getEmail(), credential.provider);
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
