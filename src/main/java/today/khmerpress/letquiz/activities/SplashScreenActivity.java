/*
 * Shows the launch screen with two buttons: one opens the tutorial and the other goes to the main
 * screen. onCreate first records in shared preferences that the splash screen was visited. It then
 * sets the default font for Calligraphy-wrapped views, runs the no-internet check, wires both
 * buttons to one shared listener, and logs a Base64 SHA digest of each signing certificate. The
 * tutorial is pushed on top of this screen, so back returns here, while going to the main screen
 * finishes this activity together with the activities below it in the task.
 */
package today.khmerpress.letquiz.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.base.BaseActivity;
import today.khmerpress.letquiz.databinding.ActivitySplashScreenBinding;
import today.khmerpress.letquiz.utils.AppSharedPreferences;
import today.khmerpress.letquiz.utils.AppUtil;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class SplashScreenActivity extends BaseActivity {

    private ActivitySplashScreenBinding binding;
    /**
     * One listener serves both buttons by comparing the clicked view against the binding's views,
     * so it only matches after binding has been assigned in onCreate.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.btnHowTo) {
                introduction();
            }
            if (v == binding.btnLetsStart) {
                gotoMain();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AppSharedPreferences appSharedPreferences  = AppSharedPreferences.getPreferences(this);
        // The visited flag is written as true on every launch; nothing in this class reads it
        // back.
        appSharedPreferences.setBoolData(getString(R.string.splash_screen_visited),true);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        AppUtil.blockAppIfNoInternet(this);
        initEvent();
        printKeyHash();
    }

    private void initEvent() {
        binding.btnHowTo.setOnClickListener(onClickListener);
        binding.btnLetsStart.setOnClickListener(onClickListener);
    }

    private void printKeyHash() {

        try {
            // GET_SIGNATURES makes the returned PackageInfo carry the signing certificates, and
            // each one is hashed and logged on its own.
            PackageInfo info = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest per certificate keeps one certificate's bytes out of the next hash;
                // if the algorithm is unavailable, NoSuchAlgorithmException ends the loop and is
                // printed below.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("Debug KeyHash", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private void introduction() {
        startActivity(new Intent(context, TutorialActivity.class));
        // Passing 0 for both the enter and exit animations switches the transition animation off.
        overridePendingTransition(0, 0);
    }

    private void gotoMain() {
        startActivity(new Intent(context, MainActivity.class));
        overridePendingTransition(0, 0);
        // finishAffinity removes this screen and the activities beneath it, so pressing back on
        // the main screen leaves the app instead of returning here.
        finishAffinity();
    }
}
