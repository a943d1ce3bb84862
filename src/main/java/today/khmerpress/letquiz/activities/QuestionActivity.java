/*
 * Plays one quiz round for a category passed as JSON in the launching intent. Questions come from
 * NetworkCall or, on error, from a JSON copy cached in shared preferences; they are shuffled and
 * shown one at a time by showQuestion, with the choices shuffled into five radio slots. Checking a
 * slot runs checkAnswer, which scores, colours the slots and takes a life, then either advances at
 * once (quick mode) or waits two seconds and moves through showExplanation and its dialog to
 * nextQuestion. A countdown timer paces the questions, and the flags isGameRunning and isFinished
 * limit what timer expiry, life loss and delayed steps may still do. finishGame saves the best
 * local score, pushes a total to Firestore and opens ResultActivity.
 */
package today.khmerpress.letquiz.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shreyaspatil.MaterialDialog.AbstractDialog;
import com.shreyaspatil.MaterialDialog.MaterialDialog;
import com.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.base.BaseActivity;
import today.khmerpress.letquiz.database.AppDatabase;
import today.khmerpress.letquiz.database.DatabaseCall;
import today.khmerpress.letquiz.databinding.ActivityQuestionBinding;
import today.khmerpress.letquiz.models.Category;
import today.khmerpress.letquiz.models.FirestoreScore;
import today.khmerpress.letquiz.models.Question;
import today.khmerpress.letquiz.models.Score;
import today.khmerpress.letquiz.network.NetworkCall;
import today.khmerpress.letquiz.network.QueryCallback;
import today.khmerpress.letquiz.utils.AppSharedPreferences;
import today.khmerpress.letquiz.utils.AppUtil;
import today.khmerpress.letquiz.utils.CustomCountDownTimer;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class QuestionActivity extends BaseActivity{

    private static final String TAG = "QuestionActivity";

    private static final boolean SHOW_INTERSTITIAL_AD = true;
    private static final boolean SHOW_BANNER_AD = true;

    private ActivityQuestionBinding binding;
    private InterstitialAd interstitialAds;
    /**
     * The five choice slots in screen order, paired by index with the labels in
     * answerRadioIndexes. Both lists are filled in initGUI, and every loop over 0 to 4 in this
     * class relies on each list holding exactly five entries.
     */
    private ArrayList<RadioButton> answerRadioButtons;
    private ArrayList<TextView> answerRadioIndexes;
    private FirebaseFirestore fsdb;
    private Category category;
    /**
     * Reset to 0 for each question and used only as the starting progress; the countdown length is
     * passed to showCountdownTimer separately.
     */
    private int time;
    private int score;
    /**
     * Number of questions in the round: showQuestion ends the game once the index reaches this
     * value. It is 0 until a category limit or a question list sets it.
     */
    private int questionsCount;
    /**
     * Skips used this round, capped at 3 by skipQuestion. It is also subtracted from
     * questionsPlayed when finishGame works out the incorrect count.
     */
    private int skipQuestionCount;
    /**
     * Fifty-fifty uses this round; a fourth use only shows the limit message.
     */
    private int fiftyFiftyCount;
    private int correctAnswerCount;
    /**
     * Hearts left in normal mode, set to bonusLife + 3 by showLife; when removeLife brings it to
     * 0, the round ends.
     */
    private int lifes;
    /**
     * Counts each question that showQuestion puts on screen, including ones later skipped or timed
     * out.
     */
    private int questionsPlayed;
    /**
     * Stored extra lives, read once in initGUI; removeLife draws down the stored value as the last
     * hearts are lost.
     */
    private int bonusLife;
    private boolean timer = false;
    /**
     * Set true in initGUI, so each wrong pick costs 5 points and the score can drop below zero.
     */
    private boolean minusPoint = false;
    private boolean quickQuiz = false;
    private boolean isFinished = false;
    /**
     * Index into questionsData of the question on screen. checkAnswer, showExplanation, fiftyFifty
     * and the explanation dialog all read it, so only nextQuestion and restartGame change it.
     */
    private int currentQuestionNo;

    private ShareDialog shareDialog;
    private AppSharedPreferences appSharedPreferences;
    private MaterialDialog expDialog;
    private CustomCountDownTimer countDownTimer;
    /**
     * False while an answer's explanation step is pending or shown, and after finishGame. While it
     * is false, removeLife does nothing and timer expiry costs no life.
     */
    private boolean isGameRunning = true;
    /**
     * Stays null until the fetch succeeds or the cache is read, so no question method may run
     * before getDataFromServer has called back.
     */
    private List<Question> questionsData;
    /**
     * Holds the explanation step that follows an answer, so that Restart and onDestroy can drop it.
     */
    private final Handler handler = new Handler();

    /**
     * One shared listener dispatches by comparing the clicked view against the bound views; each
     * view matches at most one branch.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if( v == binding.toolbar.getBinding().btnBack){
                onBackPressed();
            }
            if (v == binding.btnRestart){
                restartGame();
            }
            if (v == binding.btnFiftyFifty){
                fiftyFifty();
            }
            if (v == binding.btnSkip){
                skipQuestion();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initGUI and initEvents run, because both read views from
        // it.
        binding = ActivityQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // intial GUI
        initGUI();
        // intial Events
        initEvents();
        // setup the data
        String questions_data = getIntent().getStringExtra(getString(R.string.questions_data));
        // Without the extra, only the no-question message appears; no fetch starts and
        // questionsData stays null.
        if (questions_data != null) {
            binding.infoView.showLoading();
            category = new Gson().fromJson(questions_data, Category.class);
            // The limit arrives as a string and is parsed here. A successful fetch later replaces
            // it, while the cache path keeps it as a cap.
            if (category.getLimitQuestions() != null) {
                questionsCount = Integer.valueOf(category.getLimitQuestions());
            }
            binding.toolbar.getBinding().txtTitle.setText(category.getTitle());
            time = 0;
            timer = true;
            // quickQuiz has to be set before showLife is called, because showLife hides the hearts
            // in quick mode instead of drawing them.
            if (category.getQuick()) {
                quickQuiz = true;
                binding.layoutSkip.setVisibility(View.GONE);
                binding.layout50.setVisibility(View.GONE);
                // Both modes use a maximum of 10, matching the 10 seconds passed to
                // showCountdownTimer, so a full bar means the whole time is left.
                binding.pbTimer.setMax(10);
            } else {
                binding.pbTimer.setMax(10);
            }
            binding.pbTimer.setProgress(time);

            showLife();

            getDataFromServer();
        } else {
            binding.infoView.showInfo(getString(R.string.no_question));
        }
        loadAd();
    }

    /**
     * Runs before the intent is read, so the zeroed counters set here do not wipe the category
     * limit that onCreate applies afterwards.
     */
    private void initGUI() {
        binding.toolbar.getBinding().txtTitle.setText(getString(R.string.questions));
        appSharedPreferences = AppSharedPreferences.getPreferences(this);
        shareDialog = new ShareDialog(this);
        // font
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        AppUtil.blockAppIfNoInternet(this);

        fsdb = FirebaseFirestore.getInstance();

        answerRadioIndexes = new ArrayList<>();
        answerRadioIndexes.add(binding.tvQ1Index);
        answerRadioIndexes.add(binding.tvQ2Index);
        answerRadioIndexes.add(binding.tvQ3Index);
        answerRadioIndexes.add(binding.tvQ4Index);
        answerRadioIndexes.add(binding.tvQ5Index);
        answerRadioButtons = new ArrayList<>();
        answerRadioButtons.add(binding.rbAnswer1);
        answerRadioButtons.add(binding.rbAnswer2);
        answerRadioButtons.add(binding.rbAnswer3);
        answerRadioButtons.add(binding.rbAnswer4);
        answerRadioButtons.add(binding.rbAnswer5);
        
        // The stored bonus-life count has a default of 0, so without a stored value a normal round
        // starts with 3 hearts.
        bonusLife = appSharedPreferences.getIntData(getString(R.string.available_life), 0);
        questionsCount = 0;
        questionsPlayed = 0;
        score = 0;
        currentQuestionNo = 0;
        correctAnswerCount = 0;
        minusPoint = true;
        fiftyFiftyCount = 0;
        skipQuestionCount = 0;
    }

    private void initEvents() {
        binding.toolbar.getBinding().btnBack.setOnClickListener(onClickListener);
        binding.btnRestart.setOnClickListener(onClickListener);
        binding.btnFiftyFifty.setOnClickListener(onClickListener);
        binding.btnSkip.setOnClickListener(onClickListener);
        // checkAnswer reads the group's checked id itself rather than using the id passed to this
        // callback.
        binding.rgAnswers.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                checkAnswer(currentQuestionNo);
            }
        });
    }

    /**
     * Draws one heart per life into the container. lifeControl is a local constant true, so only
     * quickQuiz picks the branch; for example, a bonusLife of 2 gives 5 hearts.
     */
    private void showLife() {
        boolean lifeControl = true;
        if (lifeControl & !quickQuiz) {
            // Because lives are set here, restartGame gets a full set again by clearing the
            // container and calling this method.
            lifes = bonusLife + 3; // set numbers of life you have
            for (int img = 0; img < lifes; img++) {
                ImageView iv = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40, 40);
                params.setMargins(10, 0, 0, 0);
                // The second setLayoutParams call below replaces this one, so each heart ends up
                // 40 by 40 with a 10-pixel left margin.
                iv.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
                iv.setMaxHeight(40);
                iv.setMaxWidth(40);
                iv.setLayoutParams(params);
                iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_heart));
                binding.secLifeContainer.addView(iv);
            }
        } else {
            // In quick mode the hearts and their label are hidden, and lifes is never counted
            // down, because every caller of removeLife skips quick mode.
            binding.secLifeContainer.setVisibility(View.GONE);
            binding.tvLife.setVisibility(View.GONE);
        }
    }

    private void getDataFromServer() {
        binding.infoView.showLoading();
        // call network_call
        NetworkCall networkCall = new NetworkCall();
        networkCall.getQuestionsFromCategory(category.getId(), new QueryCallback<List<Question>>() {
            @Override
            public void onSuccess(List<Question> data) {
                // save data for offline use
                String cache_questions = new Gson().toJson(data);
                // The list is cached under the category id before it is shuffled, so the stored
                // copy keeps the server's order.
                appSharedPreferences.setStringData(category.getId().toString(), cache_questions);
                // question
                Collections.shuffle(data);
                // show question
                questionsData = data;
                // A successful fetch replaces any limitQuestions value with the full list size.
                // Only the cache fallback below keeps a nonzero limit, when the cache holds enough.
                questionsCount = data.size();
                // currentQuestionNo is still 0 here, so the round opens on the first shuffled
                // question.
                if (questionsCount > 0){
                    showQuestion(currentQuestionNo);
                    binding.infoView.hide();
                } else {
                    // With an empty list no question is shown and no timer is created.
                    binding.infoView.showInfo(getString(R.string.no_question));
                }
            }

            @Override
            public void onError(Throwable e) {
                // check if this category is cache or not
                String cache_category = appSharedPreferences.getStringData(category.getId().toString(),"");
                // The empty-string default stands for "nothing cached", which sends control to the
                // error display.
                if (!cache_category.isEmpty()) {
                    Type listType = new TypeToken<ArrayList<Question>>() {}.getType();
                    questionsData = new Gson().fromJson(cache_category, listType);
                    // Caps the limit at what the cache holds. A limit of 10 with 25 cached
                    // questions plays 10, a limit of 10 with 6 cached plays 6, and a limit of 0
                    // plays all of them.
                    if (questionsCount == 0 || questionsCount > questionsData.size()) {
                        questionsCount = questionsData.size();
                    }
                    // If the cached list is empty and no limit was set, questionsCount is 0, so
                    // this call goes straight to finishGame.
                    showQuestion(currentQuestionNo);
                    binding.infoView.hide();
                } else {
                    //show error
                    //hide all button
                    binding.btnSkip.setVisibility(View.GONE);
                    binding.btnFiftyFifty.setVisibility(View.GONE);
                    binding.btnRestart.setVisibility(View.GONE);
                    binding.rgAnswers.setVisibility(View.GONE);
                    binding.infoView.showInfo(getString(R.string.internet_error));
                }
            }
        });
    }

    /**
     * Shows the question at questionNo, or ends the game once questionNo reaches questionsCount.
     * Slots hidden here are shown again only by nextQuestion or restartGame.
     */
    private void showQuestion(int questionNo) {
        if (questionNo < questionsCount) {
            questionsPlayed += 1; //count numbers of question you played
            // set to next question
            if (questionsData.get(questionNo).getThumbnail() == null || questionsData.get(questionNo).getThumbnail().equals("")) {
                if (category.getThumbnail() == null) {
                    binding.ivQuestionPhoto.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                } else {
                    // load thumbnail
                    try {
                        Glide.with(this)
                                .load(category.getThumbnail())
                                .error(R.drawable.placeholder)
                                .centerCrop()
                                .into(binding.ivQuestionPhoto);

                    } catch (Exception e) {
                    }
                }
            } else{
                // In normal mode the running timer is stopped while the question image loads;
                // onResourceReady starts whichever timer countDownTimer holds at the moment the
                // image is ready.
                if (countDownTimer != null && !quickQuiz) {
                    countDownTimer.cancel();
                }
                Glide.with(this)
                        .load(questionsData.get(questionNo).getThumbnail())
                        .error(R.drawable.placeholder)
                        .centerCrop()
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to show the error placeholder
                                // after the toast.
                                Toast.makeText(QuestionActivity.this, getString(R.string.internet_error), Toast.LENGTH_LONG).show();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide place the drawable in the view as
                                // usual.
                                if (countDownTimer != null && !quickQuiz) {
                                    countDownTimer.start();
                                }
                                return false;
                            }
                        })
                        .into(binding.ivQuestionPhoto);
            }
            // On API level 22 and below, the photo gets a black tint at alpha 127 of 255, about
            // half opacity.
            if(Build.VERSION.SDK_INT <= 22) {
                binding.ivQuestionPhoto.setColorFilter(Color.argb(127, 0, 0, 0));
            }
            binding.tvQuestion.setText(AppUtil.fromHtml(questionsData.get(questionNo).getTitle().trim())); // question

            // shuffle answers of the question and text to view
            List<String> shuffleAnswer = new ArrayList<>();
            // Only choices that are non-null and non-empty enter the pool. After the shuffle a
            // slot's position no longer matches a letter, so checkAnswer judges by text, not by
            // slot.
            if (questionsData.get(questionNo).getChoiceA() != null && !questionsData.get(questionNo).getChoiceA().equals(""))
                shuffleAnswer.add(questionsData.get(questionNo).getChoiceA().trim());
            if (questionsData.get(questionNo).getChoiceB() != null && !questionsData.get(questionNo).getChoiceB().equals(""))
                shuffleAnswer.add(questionsData.get(questionNo).getChoiceB().trim());
            if (questionsData.get(questionNo).getChoiceC() != null && !questionsData.get(questionNo).getChoiceC().equals(""))
                shuffleAnswer.add(questionsData.get(questionNo).getChoiceC().trim());
            if (questionsData.get(questionNo).getChoiceD() != null && !questionsData.get(questionNo).getChoiceD().equals(""))
                shuffleAnswer.add(questionsData.get(questionNo).getChoiceD().trim());
            if (questionsData.get(questionNo).getChoiceE() != null && !questionsData.get(questionNo).getChoiceE().equals(""))
                shuffleAnswer.add(questionsData.get(questionNo).getChoiceE().trim());
            Collections.shuffle(shuffleAnswer);

            // Slots are filled in order from the shuffled pool. For a question with choices A, B
            // and C, the pool holds 3 entries, slots 0 to 2 get them, and slots 3 and 4 are hidden
            // along with their labels. Slots 0 and 1 are never hidden here.
            if (questionsData.get(questionNo).getChoiceA() != null && !questionsData.get(questionNo).getChoiceA().equals(""))
                answerRadioButtons.get(0).setText(AppUtil.fromHtml(shuffleAnswer.get(0))); // answers a
            if (questionsData.get(questionNo).getChoiceB() != null && !questionsData.get(questionNo).getChoiceB().equals(""))
                answerRadioButtons.get(1).setText(AppUtil.fromHtml(shuffleAnswer.get(1))); // answers b
            if (questionsData.get(questionNo).getChoiceC() != null && !questionsData.get(questionNo).getChoiceC().equals("")){
                answerRadioButtons.get(2).setText(AppUtil.fromHtml(shuffleAnswer.get(2))); // answers C
            } else {
                answerRadioIndexes.get(2).setVisibility(View.GONE);
                answerRadioButtons.get(2).setVisibility(View.GONE);
            }
            if (questionsData.get(questionNo).getChoiceD() != null && !questionsData.get(questionNo).getChoiceD().equals("")){
                answerRadioButtons.get(3).setText(AppUtil.fromHtml(shuffleAnswer.get(3))); // answers D
            } else {
                answerRadioIndexes.get(3).setVisibility(View.GONE);
                answerRadioButtons.get(3).setVisibility(View.GONE);
            }
            if (questionsData.get(questionNo).getChoiceE() != null && !questionsData.get(questionNo).getChoiceE().equals("")) {
                answerRadioButtons.get(4).setText(AppUtil.fromHtml(shuffleAnswer.get(4))); // answers E
            } else {
                answerRadioIndexes.get(4).setVisibility(View.GONE);
                answerRadioButtons.get(4).setVisibility(View.GONE);
            }

            // set score
            binding.tvScore.setText(String.format(getString(R.string.score), score));

            // set question count
            String count = questionNo + 1 + "/" + questionsCount;
            binding.tvQuestionCount.setText(count);

            // set time
            if (timer) {
                if (quickQuiz) { // if quick quiz
                    // Quick mode creates a single 10-second timer on the first question, and it
                    // runs across the whole round; restartGame cancels it, and the reset index
                    // creates a new one.
                    if (currentQuestionNo == 0) {
                        //start counting time start
                        showCountdownTimer(10);
                    }
                } else { // if normal quiz game
                    // Normal mode cancels the previous timer before creating a fresh 10-second
                    // one, so only one timer expiry can be pending.
                    if(countDownTimer != null){
                        countDownTimer.cancel();
                    }
                    showCountdownTimer(10);
                }
            }

        } else {
            finishGame(); // end game
        }
    }

    /**
     * Returns all five slots to their unanswered look, with the strike-through bit cleared and
     * other paint flags kept, then re-enables both helper buttons. After that it moves the index
     * forward and lets showQuestion hide the slots the new question does not use.
     */
    private void nextQuestion() {
        for (int i = 0; i < 5; i++) {
            answerRadioIndexes.get(i).setVisibility(View.VISIBLE);
            answerRadioButtons.get(i).setVisibility(View.VISIBLE);
            answerRadioButtons.get(i).setEnabled(true);
            answerRadioButtons.get(i).setChecked(false);
            answerRadioButtons.get(i).setBackgroundColor(getResources().getColor(R.color.colorWhite));
            answerRadioButtons.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
            answerRadioButtons.get(i).setPaintFlags(answerRadioButtons.get(i).getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        binding.tvScore.setText(String.format(getString(R.string.score), score));
        binding.btnSkip.setEnabled(true);
        binding.btnFiftyFifty.setEnabled(true);
        time = 0;

        // Quick mode leaves the progress bar alone, because its single timer keeps running across
        // questions.
        if (!quickQuiz){
            binding.pbTimer.setProgress(time);
        }
        currentQuestionNo += 1;
        showQuestion(currentQuestionNo);
    }

    private void checkAnswer(int questionNo) {
        // Normal mode pauses the timer so it cannot expire while the answer colours and the
        // explanation are on screen; the quick-mode timer keeps running.
        if(countDownTimer != null & !quickQuiz) {
            countDownTimer.pause();
        }
        boolean success = false;
        // Each case compares the selected slot's text, trimmed and passed through
        // AppUtil.fromHtml, with the stored answer treated the same way. A match adds 10; a miss
        // subtracts 5 and turns the picked slot red. From 20, a miss gives 15; from 0, it gives
        // -5.
        switch (binding.rgAnswers.getCheckedRadioButtonId()) {
            case R.id.rbAnswer1:
                if (AppUtil.fromHtml(binding.rbAnswer1.getText().toString().trim()).toString().equals(AppUtil.fromHtml(questionsData.get(questionNo).getAnswer().trim()).toString())) {
                    success = true;
                    score = score + 10;
                } else {
                    if (minusPoint) {
                        score = score - 5;
                    }
                    binding.rbAnswer1.setBackgroundColor(getResources().getColor(R.color.colorRed));
                    binding.rbAnswer1.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                break;
            case R.id.rbAnswer2:
                if (AppUtil.fromHtml(binding.rbAnswer2.getText().toString().trim()).toString().equals(AppUtil.fromHtml(questionsData.get(questionNo).getAnswer().trim()).toString())) {
                    success = true;
                    score = score + 10;
                } else {
                    if (minusPoint) {
                        score = score - 5;
                    }
                    binding.rbAnswer2.setBackgroundColor(getResources().getColor(R.color.colorRed));
                    binding.rbAnswer2.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                break;
            case R.id.rbAnswer3:
                if (AppUtil.fromHtml(binding.rbAnswer3.getText().toString().trim()).toString().equals(AppUtil.fromHtml(questionsData.get(questionNo).getAnswer().trim()).toString())) {
                    success = true;
                    score = score + 10;
                } else {
                    if (minusPoint) {
                        score = score - 5;
                    }
                    binding.rbAnswer3.setBackgroundColor(getResources().getColor(R.color.colorRed));
                    binding.rbAnswer3.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                break;
            case R.id.rbAnswer4:
                if (AppUtil.fromHtml(binding.rbAnswer4.getText().toString().trim()).toString().equals(AppUtil.fromHtml(questionsData.get(questionNo).getAnswer().trim()).toString())) {
                    success = true;
                    score = score + 10;
                } else {
                    if (minusPoint) {
                        score = score - 5;
                    }
                    binding.rbAnswer4.setBackgroundColor(getResources().getColor(R.color.colorRed));
                    binding.rbAnswer4.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                break;
            case R.id.rbAnswer5:
                if (AppUtil.fromHtml(binding.rbAnswer5.getText().toString().trim()).toString().equals(AppUtil.fromHtml(questionsData.get(questionNo).getAnswer().trim()).toString())) {
                    success = true;
                    score = score + 10;
                } else {
                    if (minusPoint) {
                        score = score - 5;
                    }
                    binding.rbAnswer5.setBackgroundColor(getResources().getColor(R.color.colorRed));
                    binding.rbAnswer5.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                break;
            // When no known slot is checked, success stays false, so control takes the
            // wrong-answer path below.
            default:
                break;
        }
        // show correct answer if not quick quiz
        if (!quickQuiz) {
            // Runs after the scoring switch, because it unchecks every slot, which clears the
            // checked id that the switch reads.
            showCorrectAnswer(questionNo);
        }

        // if answer is correct
        if (success) {
            correctAnswerCount += 1;
            // if quick quiz
            if (quickQuiz) {
                // Quick mode moves on at once, with no sound, delay or explanation.
                nextQuestion();
            } else { // if normal quiz
                // yahoo sound effect
                if (appSharedPreferences.getStringData(getString(R.string.switch_sound),"true").equals("true")) {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.yahoo);
                    // The completion listener releases each player after one playback, so every
                    // answer creates its own short-lived player.
                    mp.start();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                }
                // Waits 2000 ms so the coloured answers stay on screen before the explanation
                // step. handler posts to the looper of the thread that made it, the main thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // show explanation
                        showExplanation();
                    }
                }, 2000);
            }
        }
        else {
            boolean lifeControl = true;
            if (lifeControl & !quickQuiz) {
                // removeLife may call finishGame, which sets isFinished; the delayed step below
                // checks that flag before showing an explanation.
                removeLife();
            }
            if (quickQuiz) {
                // Quick mode takes no life for a wrong answer and moves on at once.
                nextQuestion();
            } else {
                // buzzar sound effect
                if (appSharedPreferences.getStringData(getString(R.string.switch_sound),"true").equals("true")) {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
                    mp.start();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // show explanation, unless this answer cost the last life
                        if (!isFinished) {
                            showExplanation();
                        }
                    }
                }, 2000);
            }
        }

    }

    /**
     * Every choice is unchecked and disabled, and the one whose rendered text equals the rendered
     * answer is highlighted. Skip is disabled too until nextQuestion, as the question is answered.
     */
    private void showCorrectAnswer(int questionNo) {
        binding.btnSkip.setEnabled(false);
        for (int i = 0; i < 5; i++) {
            answerRadioButtons.get(i).setChecked(false);
            answerRadioButtons.get(i).setEnabled(false);
            if (AppUtil.fromHtml(answerRadioButtons.get(i).getText().toString().trim()).toString().equals(AppUtil.fromHtml(questionsData.get(questionNo).getAnswer().trim()).toString())) {
                // The matching slot gets the primary colour with white text, while a wrong pick
                // keeps the red that the switch in checkAnswer gave it.
                answerRadioButtons.get(i).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                answerRadioButtons.get(i).setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }
    }

    /**
     * Clears the answer colouring, then shows the explanation dialog if the current question has
     * one, or else moves straight on. isGameRunning stays false until the step ends, so a timer
     * expiry in between costs no life.
     */
    private void showExplanation() {
        isGameRunning = false;
        // enable answers and check again
        for (int i = 0; i < 5; i++) {
            answerRadioButtons.get(i).setEnabled(true);
            answerRadioButtons.get(i).setChecked(false);
        }
        // enable answers and check again
        for (int i = 0; i < 5; i++) {
            answerRadioButtons.get(i).setEnabled(true);
            answerRadioButtons.get(i).setChecked(false);
            answerRadioButtons.get(i).setBackgroundColor(getResources().getColor(R.color.colorWhite));
            answerRadioButtons.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
            answerRadioButtons.get(i).setPaintFlags(answerRadioButtons.get(i).getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // show explanation and show next question button
        if (questionsData.get(currentQuestionNo).getExplanation() != null && !questionsData.get(currentQuestionNo).getExplanation().equals("")) {
            showExplanationDialog();
        } else {
            isGameRunning = true;
            nextQuestion();
        }
    }

    private void showExplanationDialog() {
        try {
            // The dialog cannot be cancelled, so its Next button is the only way forward; that
            // button turns isGameRunning back on before moving to the next question.
            expDialog = new MaterialDialog.Builder(this)
                    .setAnimation(R.raw.success)
                    .setTitle(getString(R.string.explanation))
                    .setMessage(String.valueOf(AppUtil.fromHtml(questionsData.get(currentQuestionNo).getExplanation().trim())))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.next_question), R.drawable.ic_arrow_forward_white_24dp, new AbstractDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            expDialog.dismiss();
                            isGameRunning = true;
                            nextQuestion();
                        }
                    })
                    .build();

            // Show Dialog
            expDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Skipping moves on without scoring or losing a life. The question was already counted in
     * questionsPlayed, which is why finishGame subtracts skips from the incorrect total.
     */
    void skipQuestion() {
        skipQuestionCount = skipQuestionCount + 1;
        // The counter rises first and rolls back on refusal: a fourth press makes it 4, which is
        // over 3, so it returns to 3 and the limit message shows.
        if (skipQuestionCount <= 3) {
            nextQuestion();
        } else {
            skipQuestionCount = skipQuestionCount - 1;
            Toast.makeText(this, R.string.skip_limit, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Strikes through wrong choices according to the question's stated number of answers: 1 for
     * three, 2 for four and 3 for five or any other value. A question with two answers only
     * disables the button and uses no charge.
     */
    void fiftyFifty() {
        //FIFTY_FIFTY BY 2
        if (questionsData.get(currentQuestionNo).getNumberOfAnswer() == 2) {
            binding.btnFiftyFifty.setEnabled(false);
            Toast.makeText(this, getString(R.string.fifty_fifty_unavailable), Toast.LENGTH_LONG).show();
            //FIFTY_FIFTY BY 3
        } else if (questionsData.get(currentQuestionNo).getNumberOfAnswer() == 3) {
            fiftyFiftyCount = fiftyFiftyCount + 1;
            // Over the limit the counter is not rolled back, unlike in skipQuestion, so each
            // further press still raises it.
            if (fiftyFiftyCount <= 3) {
                binding.btnFiftyFifty.setEnabled(false);
                int count = 0;
                // The loop walks slots 0 to 4 in order and strikes the first non-matching ones
                // until count reaches the cap, so which wrong choices get struck depends on where
                // the shuffle placed them.
                for (int i = 0; i < 5; i++) {
                    if (!AppUtil.fromHtml(answerRadioButtons.get(i).getText().toString().trim()).toString().equals(AppUtil.fromHtml(questionsData.get(currentQuestionNo).getAnswer().trim()).toString()) && count < 1) {
                        answerRadioButtons.get(i).setPaintFlags(answerRadioButtons.get(i).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        count = count + 1;
                    }
                }
            } else {
                Toast.makeText(this, R.string.fifty_fifty_limit, Toast.LENGTH_LONG).show();
            }
            //FIFTY_FIFTY BY 4
        } else if (questionsData.get(currentQuestionNo).getNumberOfAnswer() == 4) {
            fiftyFiftyCount = fiftyFiftyCount + 1;
            if (fiftyFiftyCount <= 3) {
                // The button stays disabled for the rest of this question; nextQuestion enables it
                // again.
                binding.btnFiftyFifty.setEnabled(false);
                int count = 0;
                for (int i = 0; i < 5; i++) {
                    if (!AppUtil.fromHtml(answerRadioButtons.get(i).getText().toString().trim()).toString().equals(AppUtil.fromHtml(questionsData.get(currentQuestionNo).getAnswer().trim()).toString()) && count < 2) {
                        answerRadioButtons.get(i).setPaintFlags(answerRadioButtons.get(i).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        count = count + 1;
                    }
                }
            } else {
                Toast.makeText(this, R.string.fifty_fifty_limit, Toast.LENGTH_LONG).show();
            }
            //FIFTY_FIFTY BY 5
        } else {
            fiftyFiftyCount = fiftyFiftyCount + 1;
            if (fiftyFiftyCount <= 3) {
                binding.btnFiftyFifty.setEnabled(false);
                int count = 0;
                for (int i = 0; i < 5; i++) {
                    if (!AppUtil.fromHtml(answerRadioButtons.get(i).getText().toString().trim()).toString().equals(AppUtil.fromHtml(questionsData.get(currentQuestionNo).getAnswer().trim()).toString()) && count < 3) {
                        answerRadioButtons.get(i).setPaintFlags(answerRadioButtons.get(i).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        count = count + 1;
                    }
                }
            } else {
                Toast.makeText(this, R.string.fifty_fifty_limit, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Resets the round in place on the same question list, which it reshuffles. Dropping the
     * handler's pending steps first keeps an old explanation step from firing into the new round.
     */
    void restartGame() {
        handler.removeCallbacksAndMessages(null);
        isFinished = false;
        score = 0;
        currentQuestionNo = 0;
        fiftyFiftyCount = 0;
        skipQuestionCount = 0;
        correctAnswerCount = 0;
        questionsPlayed = 0;
        for (int i = 0; i < 5; i++) {
            answerRadioButtons.get(i).setEnabled(true);
            answerRadioButtons.get(i).setChecked(false);
            answerRadioButtons.get(i).setPaintFlags(answerRadioButtons.get(i).getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        binding.btnFiftyFifty.setEnabled(true);
        binding.btnSkip.setEnabled(true);

        if (countDownTimer != null)
            countDownTimer.cancel();

        binding.tvScore.setText(String.format(getString(R.string.score), score));

        binding.pbTimer.setVisibility(View.VISIBLE);
        binding.tvTimerText.setVisibility(View.VISIBLE);
        binding.tvScore.setVisibility(View.VISIBLE);
        binding.tvQuestionCount.setVisibility(View.VISIBLE);
        for (int i = 0; i < 5; i++) {
            answerRadioIndexes.get(i).setVisibility(View.VISIBLE);
            answerRadioButtons.get(i).setVisibility(View.VISIBLE);
        }
        // The list is reshuffled in place, so the restarted round plays the same questions in a
        // new order.
        Collections.shuffle(questionsData);

        // Old hearts are removed before showLife draws a fresh set from bonusLife + 3; bonusLife
        // is not read again from storage here.
        if (binding.secLifeContainer.getChildCount() > 0) {
            binding.secLifeContainer.removeAllViews();
        }
        showLife();
        // currentQuestionNo is 0 again, so showQuestion also creates a new timer in quick mode.
        showQuestion(currentQuestionNo);
    }

    /**
     * isFinished stops a late timer expiry from acting and a round from ending twice, as when the
     * last life is lost on the last question; isGameRunning stops further life loss.
     */
    private void finishGame() {
        if (isFinished) {
            return;
        }
        isFinished = true;
        isGameRunning = false;
        for (int i = 0; i < 5; i++) {
            answerRadioIndexes.get(i).setVisibility(View.GONE);
            answerRadioButtons.get(i).setEnabled(false);
            answerRadioButtons.get(i).setVisibility(View.GONE);
        }
        binding.btnFiftyFifty.setEnabled(false);
        binding.btnSkip.setEnabled(false);

        // stop counting timing
        if (countDownTimer != null)
            countDownTimer.cancel();

        binding.pbTimer.setVisibility(View.GONE);
        binding.tvTimerText.setVisibility(View.GONE);
        binding.tvScore.setVisibility(View.GONE);
        binding.tvQuestionCount.setVisibility(View.GONE);
        binding.tvLife.setVisibility(View.GONE);
        binding.secLifeContainer.setVisibility(View.GONE);

        // save score
        if (score > 0) {
            final Score newScore = new Score();
            newScore.setCategoryName(category.getTitle());
            newScore.setScore(score);
            newScore.setThumbnail(category.getThumbnail());

            // Keeps one best score per category title. If the best stored score is 40, a new 50
            // replaces it and a new 30 leaves it as it is.
            Score bestScore = DatabaseCall.findByCategoryName(AppDatabase.getAppDatabase(this), category.getTitle());
            if (bestScore == null) {
                DatabaseCall.addScoreData(AppDatabase.getAppDatabase(this), newScore);
            } else {
                if (score > bestScore.getScore()) {
                    DatabaseCall.updateScoreBycategory(AppDatabase.getAppDatabase(this), score, category.getTitle());
                }
            }
            // save to firebase
            if (AppUtil.isNetworkAvailable(getApplicationContext()) && !appSharedPreferences.getStringData(getString(R.string.user_name),"").isEmpty() && !appSharedPreferences.getStringData(getString(R.string.user_email),"").isEmpty()) {
                // The total is read from the local database after the best score above was
                // written, so it includes this round when the round set a new best.
                Number total = DatabaseCall.totalScore(AppDatabase.getAppDatabase(getApplicationContext()));
                // Name, email address
                // collection leaders
                final DocumentReference leaderRef = fsdb.collection("leaders").document(appSharedPreferences.getStringData(getString(R.string.user_email),""));
                leaderRef.get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    // An existing document gets three separate field updates,
                                    // while a missing one is created from a FirestoreScore whose
                                    // photo is set only when a photo is stored. Results and
                                    // failures are not acted on.
                                    if (task.getResult().exists()){
                                        // update
                                        leaderRef.update("name", appSharedPreferences.getStringData(getString(R.string.user_name),""));
                                        leaderRef.update("photo", appSharedPreferences.getStringData(getString(R.string.user_photo),""));
                                        leaderRef
                                                .update("score", total)
                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {

                                                    }
                                                });
                                    } else {
                                        FirestoreScore firestoreScore = new FirestoreScore();
                                        firestoreScore.setName(appSharedPreferences.getStringData(getString(R.string.user_name),""));
                                        if(!appSharedPreferences.getStringData(getString(R.string.user_photo),"").isEmpty()){
                                            firestoreScore.setPhoto(appSharedPreferences.getStringData(getString(R.string.user_photo),""));
                                        }
                                        firestoreScore.setScore(total);
                                        fsdb.collection("leaders")
                                                .document(appSharedPreferences.getStringData(getString(R.string.user_email),""))
                                                .set(firestoreScore)
                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {

                                                    }
                                                })
                                                .addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(Exception e) {

                                                    }
                                                });
                                    }
                                }
                            }
                        });
            }
        }

        String questions_data = getIntent().getStringExtra(getString(R.string.questions_data));
        // Timed-out and wrongly answered questions both end up here. For example, 10 questions
        // played with 6 correct and 2 skipped gives 2 incorrect.
        int incorrectAnswerCount = questionsPlayed - correctAnswerCount - skipQuestionCount;

        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra(getString(R.string.category), category.getTitle());
        intent.putExtra(getString(R.string.correct_answer), String.valueOf(correctAnswerCount));
        intent.putExtra(getString(R.string.incorrect_answer), String.valueOf(incorrectAnswerCount));
        intent.putExtra(getString(R.string.skipped_question), String.valueOf(skipQuestionCount));
        intent.putExtra("score", String.valueOf(score));
        // The category JSON the activity was started with is passed on unchanged.
        intent.putExtra(getString(R.string.questions_data), questions_data);

        // Dismiss Previous Dialog
        if (expDialog != null) {
            // The explanation dialog is dismissed before the activity finishes, so no dialog
            // window stays attached to a finished activity.
            expDialog.dismiss();
        }
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Takes a life only while isGameRunning is true. At 0 lives it ends the game; otherwise it
     * redraws one heart per remaining life, so 3 lives become 2 hearts after a loss.
     */
    private void removeLife() {
        if (isGameRunning) {
            lifes = lifes - 1;
            if (lifes == 0) {
                finishGame();
            } else {
                if (binding.secLifeContainer.getChildCount() > 0) {
                    binding.secLifeContainer.removeAllViews();
                }
                for (int img = 0; img < lifes; img++) {
                    ImageView iv = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40, 40);
                    params.setMargins(10, 0, 0, 0);
                    iv.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
                    iv.setMaxHeight(40);
                    iv.setMaxWidth(40);
                    iv.setLayoutParams(params);
                    iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_heart));
                    binding.secLifeContainer.addView(iv);
                }
            }
            // Stored bonus lives are spent as the last hearts go. With a bonusLife of 2 (5 lives),
            // the stored count drops once when lifes falls to 1 and once at 0, never below 0. This
            // step also runs after finishGame.
            if (bonusLife > lifes) {
                int availableLife = appSharedPreferences.getIntData(getString(R.string.available_life), 0);
                if (availableLife > 0) {
                    appSharedPreferences.setIntData(getString(R.string.available_life), availableLife - 1);
                }
            }
        }

    }

    /**
     * time is in seconds, and the timer ticks every 500 ms. millisUntilFinished / 1000 is whole
     * seconds left: 7400 ms gives 7, which fits the progress bar max of 10. The % 60 leaves values
     * under 60 unchanged.
     */
    private void showCountdownTimer(int time) {
        // The timer is built for time × 1000 ms, 10000 ms for the 10 passed by every caller, and
        // the progress bar shows whole seconds left, so it drains toward 0.
        countDownTimer = new CustomCountDownTimer(time * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                binding.pbTimer.setProgress((int) seconds);
                binding.tvTimerText.setText(String.valueOf(seconds % 60));
            }

            @Override
            public void onFinish() {
                // Expiry after finishGame does nothing. In quick mode it ends the round; in normal
                // mode it costs a life and moves on, unless losing that life already ended the
                // game.
                if (!isFinished) {
                    if (isGameRunning) {
                        if (quickQuiz) {
                            finishGame();
                        } else {
                            boolean lifeControl = true;
                            if (lifeControl & !quickQuiz) {
                                removeLife();
                            }
                            if (!isFinished) {
                                nextQuestion();
                            }
                        }
                    } else {
                        // Expiry while isGameRunning is false, as during an explanation, only
                        // cancels the timer and is not counted against the player.
                        countDownTimer.cancel();
                    }
                }
            }
        }.start();

    }

    // action bar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add items
        getMenuInflater().inflate(R.menu.actionbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The two ids are checked independently, and the superclass result is returned either way.
        if (id == R.id.settings) {
            // open setting
            startActivity(new Intent(this, SettingActivity.class));
        }
        if (id == R.id.share) {
            AppUtil.showAppShareDialog(this, shareDialog);
        }
        return super.onOptionsItemSelected(item);
    }

    // handle go-to-parent button (android's back button)
    @Override
    public void onBackPressed() {
        // default back button handling
        super.onBackPressed();
    }

    // handle go-to-parent button (actionbar's back button)
    @Override
    public boolean onSupportNavigateUp() {
        // do the same thing as a back button press
        onBackPressed();
        // returning true means we have consumed the event
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy's wrapper, so the font configuration set in
        // initGUI is applied to views as they are inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onPause() {
        // The timer is paused while the activity is in the background, so a question cannot expire
        // unseen; onResume picks it up again.
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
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
        if (countDownTimer != null) {
            countDownTimer.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the reference makes any later null checks skip the timer.
        countDownTimer = null;
        // Removes the pending two-second explanation step, so it cannot run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (binding.adsBanner != null) {
            binding.adsBanner.destroy();
        }
        super.onDestroy();
    }

    private void loadAd() {
    }
    
    
}
