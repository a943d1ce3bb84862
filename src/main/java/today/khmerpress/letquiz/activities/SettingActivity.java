/*
 * Hosts the settings screen. A preference fragment built from an XML preference resource is placed
 * into the frameSetting container, and the activity supplies the toolbar title, the back button
 * and the banner lifecycle. Flipping the sound or push switch copies the new value, as a string,
 * into the app's shared preferences under that preference's key. Tapping the reset entry asks for
 * confirmation in a dialog and, on yes, deletes all data from the app database.
 */
package today.khmerpress.letquiz.activities;

import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.shreyaspatil.MaterialDialog.AbstractDialog;
import com.shreyaspatil.MaterialDialog.MaterialDialog;
import com.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.database.AppDatabase;
import today.khmerpress.letquiz.database.DatabaseCall;
import today.khmerpress.letquiz.databinding.ActivitySettingBinding;
import today.khmerpress.letquiz.utils.AppSharedPreferences;
import today.khmerpress.letquiz.utils.AppUtil;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingActivity extends AppCompatActivity {

    private static final String TAG = SettingActivity.class.getSimpleName();

    private ActivitySettingBinding binding;

    private AppSharedPreferences appSharedPreferences;
    private static final boolean SHOW_BANNER_AD = true;
    private static final boolean SHOW_INTERSTITIAL_AD = true;

    private InterstitialAd interstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Sets OpenSans as the default font that Calligraphy applies through the context wrapped
        // in attachBaseContext.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        appSharedPreferences = AppSharedPreferences.getPreferences(this);
        AppUtil.blockAppIfNoInternet(this);

        SettingsScreen settingsScreen = new SettingsScreen();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The fragment is added only on first creation, because after recreation the framework
        // restores the existing fragment under the same tag, and adding it again would stack a
        // second copy in the container.
        if (savedInstanceState == null) {
            transaction.add(R.id.frameSetting, settingsScreen, getString(R.string.fragment_settings));
            transaction.commit();
        } else {
            getFragmentManager().findFragmentByTag(getString(R.string.fragment_settings));
        }

        initEvents();
    }

    private void initEvents() {
        // Sets the toolbar title and routes the toolbar's back button through onClickListener to
        // onBackPressed.
        binding.toolbar.getBinding().txtTitle.setText(getString(R.string.settings));
        binding.toolbar.getBinding().btnBack.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.toolbar.getBinding().btnBack) {
                onBackPressed();
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Up navigation goes through onBackPressed, so it also finishes the screen.
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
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

    /**
     * Declared static so the framework can recreate the fragment after a configuration change
     * through its no-argument constructor, without a reference to the enclosing activity.
     */
    public static class SettingsScreen extends PreferenceFragment {
        private AppSharedPreferences appSharedPreferences;

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The preferences must be loaded from the resource before the findPreference calls
            // below, which would otherwise return null.
            addPreferencesFromResource(R.xml.settings_screen);

            appSharedPreferences = AppSharedPreferences.getPreferences(getActivity());

            Preference.OnPreferenceChangeListener onPreferenceChangeListener;
            // Example: switching sound off stores "false" under the switch's key. Returning true
            // accepts the change, so the switch also keeps its own new state.
            onPreferenceChangeListener = new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    appSharedPreferences.setStringData(preference.getKey(), o.toString());
                    return true;
                }
            };

            // The casts require that the XML resource declares these two keys as SwitchPreference
            // entries.
            final SwitchPreference switchSound = (SwitchPreference) findPreference(getString(R.string.switch_sound));
            final SwitchPreference switchPush = (SwitchPreference) findPreference(getString(R.string.switch_push));
            final Preference switchReset = findPreference(getString(R.string.switch_reset));

            switchSound.setOnPreferenceChangeListener(onPreferenceChangeListener);
            switchPush.setOnPreferenceChangeListener(onPreferenceChangeListener);

            switchReset.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    new MaterialDialog.Builder(getActivity())
                            .setAnimation(R.raw.delete)
                            .setTitle(getString(R.string.confirmation))
                            .setMessage(getString(R.string.delete_confirmation))
                            .setCancelable(true)
                            .setPositiveButton(getString(R.string.yes), R.drawable.ic_delete_white_24dp, new AbstractDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    // The database is opened with the application context rather
                                    // than the fragment's activity.
                                    AppDatabase db = AppDatabase.getAppDatabase(getActivity().getApplicationContext());
                                    DatabaseCall.deleteAllData(db);

                                    Toast.makeText(getActivity(), R.string.data_deleted, Toast.LENGTH_SHORT).show();

                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton(getString(R.string.no), R.drawable.ic_close_white_24dp, new AbstractDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .build()
                            .show();
                    // Returning true marks the click as handled.
                    return true;
                }
            });
        }
    }
}
