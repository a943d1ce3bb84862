/*
 * Shows the end-of-game summary built from intent extras: the category, the correct, incorrect and
 * skipped counts, the score and the question data string. It also shows the player's photo, name
 * and email, read from the shared preferences that the home screen writes. From here the player
 * can restart with the same questions, share the score as plain text, or go to the category
 * screen. Each of these navigations finishes this screen before starting the next one, so it is
 * not left in the back stack.
 */
package today.khmerpress.letquiz.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.gms.ads.InterstitialAd;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.base.BaseActivity;
import today.khmerpress.letquiz.databinding.ActivityResultBinding;
import today.khmerpress.letquiz.utils.AppSharedPreferences;
import today.khmerpress.letquiz.utils.AppUtil;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ResultActivity extends BaseActivity {

    private static final String TAG = ResultActivity.class.getSimpleName();
    private ActivityResultBinding binding;

    private static final boolean SHOW_BANNER_AD = true;
    private static final boolean SHOW_INTERSTITIAL_AD = true;

    private String category;
    private String questionsData;
    private int score;
    private AppSharedPreferences appSharedPreferences;
    private InterstitialAd interstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.getBinding().txtTitle.setText(getString(R.string.result));

        // Sets OpenSans as the default font that Calligraphy applies through the context wrapped
        // in attachBaseContext.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        appSharedPreferences = AppSharedPreferences.getPreferences(this);
        AppUtil.blockAppIfNoInternet(this);

        category = getIntent().getStringExtra(getString(R.string.category));

        // The counts and the score arrive as strings and are parsed with Integer.valueOf, so a
        // missing or non-numeric extra throws NumberFormatException and stops the activity.
        int correctAnswers = Integer.valueOf(getIntent().getStringExtra(getString(R.string.correct_answer)));
        int incorrectAnswers = Integer.valueOf(getIntent().getStringExtra(getString(R.string.incorrect_answer)));
        int skippedQuestions = Integer.valueOf(getIntent().getStringExtra(getString(R.string.skipped_question)));
        questionsData = getIntent().getStringExtra(getString(R.string.questions_data));
        // Read with the literal key "score", unlike the other extras, whose keys come from string
        // resources.
        score = Integer.valueOf(getIntent().getStringExtra("score"));

        binding.tvResultCategory.setText(String.format(getString(R.string.game_category), category));
        binding.tvResultScore.setText(String.format(getString(R.string.your_score), score));

        binding.tvResultCorrect.setText(String.valueOf(correctAnswers));
        binding.tvResultIncorrect.setText(String.valueOf(incorrectAnswers));
        binding.tvResultSkipped.setText(String.valueOf(skippedQuestions));

        // Each profile field is applied only when its stored value is non-empty, so a signed-out
        // player keeps the layout's default photo, name and email.
        if (!appSharedPreferences.getStringData(getString(R.string.user_photo), "").isEmpty()) {
            // The app icon stands in both while loading and on a failed load, and CircleCrop
            // renders the photo as a circle.
            Glide.with(context)
                    .load(appSharedPreferences.getStringData(getString(R.string.user_photo), ""))
                    .error(R.drawable.icon_app)
                    .transform(new CircleCrop())
                    .placeholder(R.drawable.icon_app)
                    .centerCrop()
                    .into(binding.ivUserPhoto);
        }

        if (!appSharedPreferences.getStringData(getString(R.string.user_name), "").isEmpty()) {
            binding.tvUserName.setText(appSharedPreferences.getStringData(getString(R.string.user_name), getString(R.string.app_name)));
        }

        if (!appSharedPreferences.getStringData(getString(R.string.user_email), "").isEmpty()) {
            binding.tvUserEmail.setText(appSharedPreferences.getStringData(getString(R.string.user_email), getString(R.string.app_slogan)));
        }

        initEvents();
    }

    private void initEvents() {
        binding.toolbar.getBinding().btnBack.setOnClickListener(onClickListener);
        binding.mrlRestart.setOnClickListener(onClickListener);
        binding.mrlShare.setOnClickListener(onClickListener);
        binding.mrlCategories.setOnClickListener(onClickListener);
        binding.mrlGame.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.toolbar.getBinding().btnBack) {
                onBackPressed();
            }
            if (v == binding.lRestart) {
                restartGame();
            }
            if (v == binding.lShare) {
                shareScore();
            }
            if (v == binding.lCategories) {
                goToCategories();
            }
            if (v == binding.lGame) {
                goToGame();
            }
        }
    };

    void goToGame() {
        Intent intent = new Intent(ResultActivity.this, CategoryActivity.class);
        // Finishing first removes this screen from the back stack, so pressing back on the
        // category screen does not return to this result.
        finish();
        startActivity(intent);
    }

    void goToCategories() {
        Intent intent = new Intent(ResultActivity.this, CategoryActivity.class);
        finish();
        startActivity(intent);
    }

    void shareScore() {
        // Joins three comma-separated parts: the app name, the formatted category line and the
        // formatted score line.
        String game_text = getString(R.string.app_name) + ", " + String.format(getString(R.string.game_category), category) + ", " + String.format(getString(R.string.score), score);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, game_text);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_score)));
    }

    void restartGame() {
        Intent intent = new Intent(ResultActivity.this, QuestionActivity.class);
        // Only the question data is passed on, so QuestionActivity replays the same question set.
        intent.putExtra(getString(R.string.questions_data), questionsData);
        finish();
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so it also finishes the screen.
        onBackPressed();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context is what lets Calligraphy apply the default font to the views
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
