/*
 * Serves as the home menu, where four tappable sections open the category picker, the about
 * dialog, the account dialog or the leaderboard. The account dialog starts Google or Facebook
 * sign-in. Each provider's token is turned into a Firebase credential, and every completed
 * Firebase attempt ends in checkSignIn. checkSignIn syncs the user name, email and photo between
 * the current Firebase user, the stored preferences and the user label. onStart also calls
 * checkSignIn, so the label is refreshed each time the screen becomes visible. Google results come
 * back through onActivityResult under GOOGLE_SIGNIN_CODE, and Facebook results are passed there to
 * the CallbackManager registered in initGoogleClient.
 */
package today.khmerpress.letquiz.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.shreyaspatil.MaterialDialog.AbstractDialog;
import com.shreyaspatil.MaterialDialog.MaterialDialog;
import com.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import java.util.Arrays;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.base.BaseActivity;
import today.khmerpress.letquiz.databinding.ActivityMainBinding;
import today.khmerpress.letquiz.dialog.UserDialog;
import today.khmerpress.letquiz.utils.AppSharedPreferences;

public class MainActivity extends BaseActivity {

    /**
     * Request code that marks the Google sign-in result in onActivityResult; a result with any
     * other code skips the Google branch.
     */
    private static final int GOOGLE_SIGNIN_CODE = 34;
    private ActivityMainBinding binding;
    private String TAG = getClass().getSimpleName();

    /**
     * Set by the first back press and cleared 2000 ms later by onBackPressed's posted runnable; a
     * second press while it is true exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    private FirebaseAuth mAuth;

    private GoogleSignInClient mGoogleSignInClient;
    private UserDialog userDialog;

    /**
     * Receives every activity result forwarded from onActivityResult and hands Facebook login
     * outcomes to the callback registered in initGoogleClient.
     */
    private CallbackManager mCallbackManager;
    private AppSharedPreferences appSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initEvents();
        // Must run in onCreate, before any tap or activity result, because mAuth,
        // mGoogleSignInClient, mCallbackManager and appSharedPreferences are first assigned here,
        // and onStart's checkSignIn, which runs after onCreate, already reads
        // appSharedPreferences.
        initGoogleClient();
    }

    private void initEvents() {
        binding.secGame.setOnClickListener(onClickListener);
        binding.secAbout.setOnClickListener(onClickListener);
        binding.secUser.setOnClickListener(onClickListener);
        binding.secScore.setOnClickListener(onClickListener);
    }

    /**
     * One shared listener routes a tap by comparing the clicked view with each bound section; the
     * checks are separate ifs, but a view can match only one section.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.secGame) {
                openGameActivity();
            }
            if (v == binding.secAbout) {
                openAboutActivity();
            }
            if (v == binding.secUser) {
                openUserDialog();
            }
            if (v == binding.secScore) {
                openScoresActivity();
            }
        }
    };

    private void initGoogleClient() {
        appSharedPreferences = AppSharedPreferences.getPreferences(this);

        mAuth = FirebaseAuth.getInstance();

        // Requesting the ID token is what gives acct.getIdToken() in firebaseAuthWithGoogle a
        // value to build the Firebase credential from; requestEmail adds the email to the returned
        // account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        mCallbackManager = CallbackManager.Factory.create();

        // Facebook reports the login outcome here once mCallbackManager receives the result in
        // onActivityResult; only a successful login continues, to the Firebase exchange.
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        handleFacebookAccessToken(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                    }
                });
    }

    private void handleFacebookAccessToken(AccessToken token) {
        // Exchanges the Facebook access token string for a Firebase credential, so the signed-in
        // Firebase user is the one checkSignIn later reads.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            checkSignIn();
                        } else {
                            // Rethrowing the task's exception lets the catch clauses sort it by
                            // type: an account collision shows user_exist, and anything else shows
                            // auth_failed.
                            try {
                                throw task.getException();
                            } catch (FirebaseAuthUserCollisionException e) {
                                Toast.makeText(activity, R.string.user_exist, Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(activity, getString(R.string.auth_failed), Toast.LENGTH_LONG).show();
                            }
                            // Also called on failure, so the label and stored fields are re-synced
                            // from whatever user Firebase holds afterwards, or from preferences if
                            // there is none.
                            checkSignIn();
                        }
                    }
                });
    }

    void openScoresActivity() {
        Intent intent = new Intent(context, LeaderboardActivity.class);
        startActivity(intent);
    }

    void openGameActivity() {
        Intent intent = new Intent(context, CategoryActivity.class);
        activity.startActivity(intent);
    }

    void openSettingActivity() {
        Intent intent = new Intent(context, SettingActivity.class);
        startActivity(intent);
    }

    void openUserDialog() {
        // A new dialog is built on each tap and kept in userDialog so each button callback can
        // dismiss it after acting.
        userDialog = new UserDialog(context);
        userDialog.setButtonClickListener(new UserDialog.UserDialogButtonClickListener() {
            @Override
            public void onLogout() {
                userLogOutAction();
                userDialog.dismiss();
            }

            @Override
            public void onGoogle() {
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                // The chosen account comes back to onActivityResult under GOOGLE_SIGNIN_CODE.
                startActivityForResult(signInIntent, GOOGLE_SIGNIN_CODE);
                userDialog.dismiss();
            }

            @Override
            public void onFacebook() {
                // Asks for the email and public_profile read permissions; the outcome arrives
                // through mCallbackManager and the callback registered in initGoogleClient.
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
                userDialog.dismiss();
            }

            @Override
            public void onClose() {
                userDialog.dismiss();
            }
        });
        userDialog.show();
    }

    /**
     * Signs out of Firebase and then blanks all three stored fields, so the next checkSignIn finds
     * no user and an empty name and keeps them empty instead of restoring the old name.
     */
    private void userLogOutAction() {
        FirebaseAuth.getInstance().signOut();
        Toast.makeText(context, getString(R.string.logout_successful), Toast.LENGTH_LONG).show();

        appSharedPreferences.setStringData(getString(R.string.user_name), "");
        appSharedPreferences.setStringData(getString(R.string.user_email), "");
        appSharedPreferences.setStringData(getString(R.string.user_photo), "");

        binding.txtUser.setText(getString(R.string.user_panel));
    }

    void openAboutActivity() {
        new MaterialDialog.Builder(this)
                .setAnimation(R.raw.like)
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.about_text))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.rate_us), R.drawable.ic_thumb_up_white_24dp, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Tries the Play Store app's market URI first; if no app handles it,
                        // ActivityNotFoundException falls back to the same listing on the web.
                        String packageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                })
                .setNegativeButton(getString(R.string.close), R.drawable.ic_close_white_24dp, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook CallbackManager first, so a Facebook login completes
        // even though it does not use GOOGLE_SIGNIN_CODE.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GOOGLE_SIGNIN_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when Google sign-in did not succeed, so only a
                // returned account reaches firebaseAuthWithGoogle.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
            }
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // Only the ID token is used to build the credential; the access token argument is passed
        // as null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        // Binding the listener to this activity scopes it to the activity's lifecycle, so it is
        // removed when the activity stops.
        mAuth.signInWithCredential(credential).addOnCompleteListener(MainActivity.this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Toast.makeText(context, getString(R.string.login_successful), Toast.LENGTH_LONG).show();
                    checkSignIn();
                } else {
                    try {
                        throw task.getException();
                    } catch (FirebaseAuthUserCollisionException e) {
                        Toast.makeText(context, R.string.user_exist, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(context, getString(R.string.auth_failed), Toast.LENGTH_LONG).show();
                    }
                    checkSignIn();
                }
            }
        });
    }

    /**
     * A live Firebase user wins over stored values. Example: signed out with a stored non-empty
     * name and email, the label shows the stored name. If either of the two is empty, all three
     * fields are wiped and the label is left as it is.
     */
    private void checkSignIn() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // Each field is copied only when present, so a user with no photo URL leaves any
            // previously stored photo in place.
            if (user.getDisplayName() != null) {
                binding.txtUser.setText(user.getDisplayName());
                appSharedPreferences.setStringData(getString(R.string.user_name), user.getDisplayName());
            }
            if (user.getEmail() != null) {
                appSharedPreferences.setStringData(getString(R.string.user_email), user.getEmail());
            }
            if (user.getPhotoUrl() != null) {
                appSharedPreferences.setStringData(getString(R.string.user_photo), user.getPhotoUrl().toString());
            }
        } else {
            if (!appSharedPreferences.getStringData(getString(R.string.user_name), "").equals("") &&
                    !appSharedPreferences.getStringData(getString(R.string.user_email), "").equals("")) {
                binding.txtUser.setText(appSharedPreferences.getStringData(getString(R.string.user_name), getString(R.string.user_panel)));
            } else {
                // Clearing all three keeps a leftover photo or email from being shown by screens
                // such as ResultActivity, which read these same keys.
                appSharedPreferences.setStringData(getString(R.string.user_name), "");
                appSharedPreferences.setStringData(getString(R.string.user_email), "");
                appSharedPreferences.setStringData(getString(R.string.user_photo), "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.press_back, Toast.LENGTH_SHORT).show();

        // A Handler created here on the main thread runs the reset 2000 ms later. Example: a press
        // at 0 s shows the toast and a press at 1.5 s exits, while a press at 2.5 s only shows the
        // toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void onStart() {
        super.onStart();
        checkSignIn();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and destroyed before super.onDestroy, but
        // resumed only after super.onResume.
        if (binding.adsBanner != null) {
            binding.adsBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.adsBanner != null) {
            binding.adsBanner.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (binding.adsBanner != null) {
            binding.adsBanner.destroy();
        }
        super.onDestroy();
    }
}
