/*
 * Robolectric tests that drive QuestionActivity through whole rounds and check what the player
 * sees and what gets stored. Each test starts the activity with a category JSON extra through
 * play, which waits until a question is on screen. The test then clicks answers and aids and
 * advances the main looper clock so delayed moves and timers fire. The helpers read the shown
 * question back and match it against stubs/quiz-data.json to find its answer, so choice(true) and
 * choice(false) work whatever order the buttons are in. Later tests follow the round into
 * ResultActivity, the Firestore "leaders" collection, the action bar menu and SettingActivity.
 */
package today.khmerpress.letquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.share.widget.ShareDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import today.khmerpress.letquiz.activities.CategoryActivity;
import today.khmerpress.letquiz.activities.QuestionActivity;
import today.khmerpress.letquiz.activities.ResultActivity;
import today.khmerpress.letquiz.activities.SettingActivity;
import today.khmerpress.letquiz.database.AppDatabase;
import today.khmerpress.letquiz.database.DatabaseCall;
import today.khmerpress.letquiz.models.FirestoreScore;
import today.khmerpress.letquiz.utils.AppSharedPreferences;

public class QuestionActivityTest extends AppTestCase {

    /**
     * Category JSON in the form the activity reads from the questions_data extra; questionCount
     * sets the round length, so this one shows "1/5" at the start.
     */
    static final String SCIENCE = "{\"id\":2,\"title\":\"Science\",\"childrenCount\":\"0\",\"questionCount\":5}";
    static final String CAPITALS = "{\"id\":11,\"title\":\"Capitals\",\"childrenCount\":\"0\",\"questionCount\":3}";
    /**
     * The only category here with "quick":true; the quick-quiz test depends on it to hide skip,
     * fifty-fifty and lives.
     */
    static final String QUICK = "{\"id\":3,\"title\":\"Quick Maths\",\"childrenCount\":\"0\",\"questionCount\":3,\"quick\":true}";
    /**
     * All five answer button ids; shownChoices keeps only the visible ones, because a question can
     * have just two answers.
     */
    static final int[] CHOICES = {R.id.rbAnswer1, R.id.rbAnswer2, R.id.rbAnswer3, R.id.rbAnswer4, R.id.rbAnswer5};

    QuestionActivity quiz;
    ActivityController<QuestionActivity> controller;

    /**
     * setup() runs the activity through create, start and resume. Each call replaces both quiz and
     * controller, so later helpers and lifecycle calls such as pause().stop().destroy() act on the
     * newest round.
     */
    QuestionActivity play(String categoryJson) throws Exception {
        Intent intent = new Intent(app, QuestionActivity.class).putExtra(app.getString(R.string.questions_data), categoryJson);
        controller = Robolectric.buildActivity(QuestionActivity.class, intent).setup();
        return await(controller.get());
    }

    /**
     * Blocks until the question text is non-empty, so no helper reads the answer buttons before a
     * question is shown; it is also used for a QuestionActivity started from the result screen.
     */
    QuestionActivity await(QuestionActivity started) throws Exception {
        quiz = started;
        waitFor(() -> text(R.id.tvQuestion).length() > 0);
        return quiz;
    }

    String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * One child view per remaining life, so the child count is the life count, for example 3 at
     * the start of a normal round.
     */
    int hearts() {
        return ((LinearLayout) quiz.findViewById(R.id.secLifeContainer)).getChildCount();
    }

    /** The question on screen, from the quiz server's data. */
    JsonObject question() throws Exception {
        // The data is re-read on every call; "questions" maps each category to an array of
        // question objects. Titles may hold HTML, so each title is rendered to plain text before
        // it is compared with the on-screen text, and the first match wins.
        JsonObject questions = new Gson().fromJson(new FileReader("stubs/quiz-data.json"), JsonObject.class).getAsJsonObject("questions");
        for (String category : questions.keySet()) {
            for (JsonElement question : questions.getAsJsonArray(category)) {
                String title = question.getAsJsonObject().get("title").getAsString();
                if (Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString().equals(text(R.id.tvQuestion))) {
                    return question.getAsJsonObject();
                }
            }
        }
        // No title matched, meaning the screen shows a question that is not in the data file.
        throw new AssertionError("unknown question " + text(R.id.tvQuestion));
    }

    /** The right answer to the question on screen, as shown. */
    String answer() throws Exception {
        // The answer is rendered the same way as the title, so an answer stored as "&amp;"
        // compares equal to a button that shows "&".
        return Html.fromHtml(question().get("answer").getAsString(), Html.FROM_HTML_MODE_LEGACY).toString();
    }

    List<RadioButton> shownChoices() {
        List<RadioButton> shown = new ArrayList<>();
        for (int id : CHOICES) {
            if (quiz.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(quiz.findViewById(id));
            }
        }
        return shown;
    }

    /**
     * Returns the first visible button whose text equals the right answer when right is true, or
     * the first one that differs when it is false; the AssertionError means no such button is
     * visible.
     */
    RadioButton choice(boolean right) throws Exception {
        for (RadioButton button : shownChoices()) {
            if (answer().equals(button.getText().toString()) == right) {
                return button;
            }
        }
        throw new AssertionError();
    }

    /** Lets the answer stay on screen, then moves on through the explanation if there is one. */
    void proceed() {
        // Moves the clock forward 2000 ms so the answer delay runs out. Questions with an
        // explanation then show a dialog, and its next_question button must be clicked before the
        // counter moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        if (explaining()) {
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.next_question)));
        }
    }

    boolean explaining() {
        // getLatestDialog can return a dialog from an earlier question, so the isShowing check is
        // what tells whether an explanation is up now.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    int color(View view) {
        // Assumes the background is a plain ColorDrawable, which holds for answered buttons; any
        // other drawable throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static DataSource sound(String packageName, int raw) {
        return DataSource.toDataSource("android.resource://" + packageName + "/" + raw);
    }

    void setProfile(String name, String email) {
        AppSharedPreferences preferences = AppSharedPreferences.getPreferences(app);
        preferences.setStringData(app.getString(R.string.user_name), name);
        preferences.setStringData(app.getString(R.string.user_email), email);
        preferences.setStringData(app.getString(R.string.user_photo), "http://localhost/" + name + ".png");
    }

    @Test
    public void aRightAnswerScoresTenAndAWrongOneCostsFiveAndALife() throws Exception {
        final List<MediaPlayer> sounds = new ArrayList<>();
        // Records every MediaPlayer in creation order, so sounds.get(0) belongs to the first
        // answer and sounds.get(1) to the second.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        play(SCIENCE);
        assertEquals("1/5", text(R.id.tvQuestionCount));
        assertEquals(3, hearts());

        RadioButton right = choice(true);
        click(right);
        assertEquals(app.getColor(R.color.colorPrimary), color(right));
        assertEquals(sound(app.getPackageName(), R.raw.yahoo), shadowOf(sounds.get(0)).getDataSource());
        proceed();
        assertEquals("2/5", text(R.id.tvQuestionCount));
        assertEquals(String.format(app.getString(R.string.score), 10), text(R.id.tvScore));

        RadioButton wrong = choice(false);
        click(wrong);
        assertEquals(app.getColor(R.color.colorRed), color(wrong));
        assertEquals(sound(app.getPackageName(), R.raw.wrong), shadowOf(sounds.get(1)).getDataSource());
        assertEquals(2, hearts());
        proceed();
        // 10 from the right answer minus 5 from the wrong one leaves 5.
        assertEquals(String.format(app.getString(R.string.score), 5), text(R.id.tvScore));
    }

    @Test
    public void leavingTheQuizWhileAnAnswerShowsStopsTheRound() throws Exception {
        play(SCIENCE);
        // Skips up to three questions that have an explanation, so the wrong answer usually lands
        // where only the timed move on is pending and no dialog opens.
        for (int skip = 0; skip < 3 && question().has("explanation"); skip++) {
            click(quiz.findViewById(R.id.btnSkip));
        }
        click(choice(false));
        // Destroys the activity while the answer is still showing, then runs a full minute of
        // clock; no started activity shows that the pending move on was dropped.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void theLastLifeEndsTheRoundAndSpendsTheStoredBonusLife() throws Exception {
        // One stored bonus life adds a fourth heart, which the next assertion checks.
        AppSharedPreferences.getPreferences(app).setIntData(app.getString(R.string.available_life), 1);
        play(SCIENCE);
        assertEquals(4, hearts());
        // Four wrong answers: the first three each remove a heart and move on, and the fourth
        // takes the last one, so there is no proceed after it.
        for (int lost = 1; lost <= 4; lost++) {
            click(choice(false));
            if (lost < 4) {
                assertEquals(4 - lost, hearts());
                proceed();
            }
        }
        String ended = text(R.id.tvQuestionCount);
        // After the usual delay no explanation opens and the counter stays put, because the round
        // ended instead of moving on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(explaining());
        assertEquals(ended, text(R.id.tvQuestionCount));
        ResultActivity result = next(quiz, ResultActivity.class);
        assertEquals("4", ((TextView) result.findViewById(R.id.tvResultIncorrect)).getText().toString());
        // The default of -1 tells a missing key apart from the bonus life being spent down to 0.
        assertEquals(0, AppSharedPreferences.getPreferences(app).getIntData(app.getString(R.string.available_life), -1));
    }

    @Test
    public void eachTimerExpiryCostsALifeAndMovesOnUntilTheRoundEndsOnce() throws Exception {
        play(CAPITALS);
        // Each 10100 ms advance lets one question's timer run out, as the counter moving by one
        // per advance shows, and each expiry costs a heart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10100));
        assertEquals(2, hearts());
        assertEquals("2/3", text(R.id.tvQuestionCount));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10100));
        assertEquals("3/3", text(R.id.tvQuestionCount));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10100));
        ResultActivity result = next(quiz, ResultActivity.class);
        // Three expiries on a three-question round start exactly one ResultActivity; a second
        // start would show up here.
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertEquals("3", ((TextView) result.findViewById(R.id.tvResultIncorrect)).getText().toString());

        play(SCIENCE);
        // Three expiries of 10100 ms (30300 ms) use up all three lives, so a five-question round
        // ends at "3/5".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30300));
        next(quiz, ResultActivity.class);
        assertEquals("3/5", text(R.id.tvQuestionCount));
    }

    @Test
    public void skipMovesOnThreeTimesARoundWithoutCostingALife() throws Exception {
        play(SCIENCE);
        // Three skips move from "1/5" to "4/5".
        for (int skip = 0; skip < 3; skip++) {
            click(quiz.findViewById(R.id.btnSkip));
        }
        assertEquals("4/5", text(R.id.tvQuestionCount));
        // The fourth skip is refused with the skip_limit toast; it neither moves on nor costs a
        // heart.
        click(quiz.findViewById(R.id.btnSkip));
        assertEquals(app.getString(R.string.skip_limit), ShadowToast.getTextOfLatestToast());
        assertEquals("4/5", text(R.id.tvQuestionCount));
        assertEquals(3, hearts());
        click(choice(true));
        // Skip is disabled while an answered question waits to move on.
        assertFalse(quiz.findViewById(R.id.btnSkip).isEnabled());
        proceed();
        assertEquals("5/5", text(R.id.tvQuestionCount));
    }

    @Test
    public void fiftyFiftyLeavesTwoAnswersThreeTimesARoundButNotOnTwoAnswerQuestions() throws Exception {
        play(SCIENCE);
        // Rounds go on until the answer holding an entity sat where striking by raw text would hit it.
        for (boolean telling = false; !telling; click(quiz.findViewById(R.id.btnRestart))) {
            // Skips, at most three times, towards a question whose answer holds "&", the case
            // where raw and rendered text differ.
            for (int skip = 0; skip < 3 && !answer().contains("&"); skip++) {
                click(quiz.findViewById(R.id.btnSkip));
            }
            if (answer().contains("&")) {
                click(quiz.findViewById(R.id.btnFiftyFifty));
                // Telling is true only when the right answer sits before the last two shown
                // buttons. The loop's restart also runs after the telling pass, so the second
                // phase starts from a fresh round with all three aid uses.
                telling = shownChoices().indexOf(choice(true)) < shownChoices().size() - 2;
                assertEquals(0, choice(true).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        int used = 0;
        boolean limited = false;
        for (int question = 0; question < 5; question++) {
            // Clears earlier toasts so the toast assertions below only see what this click
            // produced.
            ShadowToast.reset();
            int shown = shownChoices().size();
            click(quiz.findViewById(R.id.btnFiftyFifty));
            int struck = 0;
            for (RadioButton button : shownChoices()) {
                if ((button.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0) {
                    assertFalse(button.getText().toString().equals(answer()));
                    struck++;
                }
            }
            // Two-answer questions get the unavailable toast, nothing struck and no use counted.
            // The first three other questions get shown minus two struck, for example 4 shown
            // gives 2 struck, and later ones get the limit toast.
            if (shown == 2) {
                assertEquals(app.getString(R.string.fifty_fifty_unavailable), ShadowToast.getTextOfLatestToast());
                assertEquals(0, struck);
            } else if (used < 3) {
                used++;
                assertEquals(shown - 2, struck);
            } else {
                limited = true;
                assertEquals(app.getString(R.string.fifty_fifty_limit), ShadowToast.getTextOfLatestToast());
                assertEquals(0, struck);
            }
            click(choice(true));
            proceed();
        }
        // Holds only if at least four of the five questions had more than two answers.
        assertTrue(limited);
    }

    @Test
    public void restartPlaysTheRoundAgainFromTheStart() throws Exception {
        play(SCIENCE);
        click(choice(false));
        proceed();
        // Skips a two-answer question so that fifty-fifty really strikes answers before the
        // restart.
        if (shownChoices().size() == 2) {
            click(quiz.findViewById(R.id.btnSkip));
        }
        click(quiz.findViewById(R.id.btnFiftyFifty));
        click(quiz.findViewById(R.id.btnRestart));
        assertEquals("1/5", text(R.id.tvQuestionCount));
        for (RadioButton button : shownChoices()) {
            assertEquals(0, button.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        }
        assertEquals(String.format(app.getString(R.string.score), 0), text(R.id.tvScore));
        assertEquals(3, hearts());
        click(choice(true));
        // Restarting while an answer is still showing cancels the pending move on: after 2000 ms
        // no explanation is open and the counter is still "1/5".
        click(quiz.findViewById(R.id.btnRestart));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(explaining());
        assertEquals("1/5", text(R.id.tvQuestionCount));
    }

    @Test
    public void withTheServerDownTheCachedQuestionsArePlayed() throws Exception {
        play(CAPITALS);
        // The first play, with the server up, leaves questions that the second play, with the
        // server down, can show.
        server.stop();
        // Adds a limitQuestions field before the closing brace; the round still shows the three
        // cached questions ("1/3"), and three skips end it.
        play(CAPITALS.replace("}", ",\"limitQuestions\":\"5\"}"));
        assertEquals("1/3", text(R.id.tvQuestionCount));
        for (int skip = 0; skip < 3; skip++) {
            click(quiz.findViewById(R.id.btnSkip));
        }
        next(quiz, ResultActivity.class);
    }

    @Test
    public void aQuickQuizHasOneTimerForTheRoundAndNoAidsOrLives() throws Exception {
        play(QUICK);
        assertEquals(View.GONE, quiz.findViewById(R.id.layout_skip).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.layout_50).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.secLifeContainer).getVisibility());
        // Two 4000 ms waits with no answer end no question; answers move on at once, without
        // proceed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        click(choice(false));
        assertEquals("2/3", text(R.id.tvQuestionCount));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        click(choice(true));
        assertEquals("3/3", text(R.id.tvQuestionCount));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ResultActivity result = next(quiz, ResultActivity.class);
        // A wrong then a right answer score 5, the same minus 5 plus 10 as in the other tests.
        assertEquals(String.format(app.getString(R.string.your_score), 5),
                ((TextView) result.findViewById(R.id.tvResultScore)).getText().toString());
    }

    FirestoreScore leader(String name) throws Exception {
        // Reads the whole "leaders" collection and returns the first entry with this name, or
        // null. getResult assumes the task has finished, so callers retry inside waitFor.
        for (FirestoreScore leader : FirebaseFirestore.getInstance().collection("leaders").get().getResult().toObjects(FirestoreScore.class)) {
            if (name.equals(leader.getName())) {
                return leader;
            }
        }
        return null;
    }

    /**
     * Three right answers fill a three-question round such as CAPITALS and score 3 × 10 = 30.
     */
    void playAllRight() throws Exception {
        for (int question = 0; question < 3; question++) {
            click(choice(true));
            proceed();
        }
    }

    @Test
    public void theBestScoreIsKeptAndTheTotalGoesToTheLeaders() throws Exception {
        setProfile("Bopha", "bopha@example.com");
        AppDatabase db = AppDatabase.getAppDatabase(app);
        addScore("Capitals", 20);
        play(CAPITALS);
        playAllRight();
        ResultActivity result = next(quiz, ResultActivity.class);
        // The round's 30 beats the stored 20, so the stored score becomes 30 and the leader entry
        // follows it.
        assertEquals(30, DatabaseCall.findByCategoryName(db, "Capitals").getScore());
        waitFor(() -> leader("Bopha") != null);
        assertEquals(30, leader("Bopha").getScore().intValue());
        assertEquals("http://localhost/Bopha.png", leader("Bopha").getPhoto());

        DatabaseCall.updateScoreBycategory(db, 40, "Capitals");
        click(result.findViewById(R.id.lRestart));
        await(next(result, QuestionActivity.class));
        playAllRight();
        next(quiz, ResultActivity.class);
        // The second round's 30 does not beat the stored 40, which stays; the leader score then
        // follows the stored 40, not the round's 30.
        assertEquals(40, DatabaseCall.findByCategoryName(db, "Capitals").getScore());
        waitFor(() -> leader("Bopha").getScore().intValue() == 40);
    }

    @Test
    public void theResultShowsTheRoundAndLeadsOn() throws Exception {
        setProfile("Dara", "dara@example.com");
        play(QUICK);
        click(choice(true));
        // Right, wrong, right gives 10 − 5 + 10 = 15, with 2 correct, 1 incorrect and 0 skipped.
        click(choice(false));
        click(choice(true));
        ResultActivity result = next(quiz, ResultActivity.class);
        assertEquals(String.format(app.getString(R.string.game_category), "Quick Maths"),
                ((TextView) result.findViewById(R.id.tvResultCategory)).getText().toString());
        assertEquals(String.format(app.getString(R.string.your_score), 15),
                ((TextView) result.findViewById(R.id.tvResultScore)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.tvResultCorrect)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tvResultIncorrect)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tvResultSkipped)).getText().toString());
        assertEquals("Dara", ((TextView) result.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("dara@example.com", ((TextView) result.findViewById(R.id.tvUserEmail)).getText().toString());

        click(result.findViewById(R.id.lShare));
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share Intent, whose text must name the category.
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("Quick Maths"));
        click(result.findViewById(R.id.lRestart));
        // Restart passes the same category JSON string back unchanged.
        assertEquals(QUICK, next(result, QuestionActivity.class).getIntent().getStringExtra(app.getString(R.string.questions_data)));
        click(result.findViewById(R.id.lCategories));
        next(result, CategoryActivity.class);
        click(result.findViewById(R.id.lGame));
        next(result, CategoryActivity.class);
    }

    @Test
    public void theMenuSharesTheAppAndOpensTheSettings() throws Exception {
        play(SCIENCE);
        assertTrue(quiz.getSupportActionBar().isShowing());
        shadowOf(quiz).clickMenuItem(R.id.share);
        Intent share = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ShareDialog.ACTION_SHARE, share.getAction());
        // The share item goes through ShareDialog, so the started Intent carries ACTION_SHARE and
        // the app's Play Store link as its data.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getDataString());
        shadowOf(quiz).clickMenuItem(R.id.settings);
        next(quiz, SettingActivity.class);
    }

    /** Taps a row of the settings list. */
    static void tapSetting(SettingActivity settings, int position) {
        // Finds the settings fragment by its tag; getChildAt needs the row to be laid out, and the
        // idle afterwards runs work that the click posted.
        ListView list = settings.getFragmentManager().findFragmentByTag(settings.getString(R.string.fragment_settings))
                .getView().findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsMirrorTheSwitchesAndTheQuizHonoursTheSoundSwitch() throws Exception {
        final List<MediaPlayer> sounds = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        play(SCIENCE);
        shadowOf(quiz).clickMenuItem(R.id.settings);
        SettingActivity settings = next(quiz, SettingActivity.class);
        // Rows 0 and 1 toggle sound and push; the stored values are the strings "true" and
        // "false", and the "" default tells a missing key apart from both.
        tapSetting(settings, 0);
        tapSetting(settings, 1);
        AppSharedPreferences preferences = AppSharedPreferences.getPreferences(app);
        assertEquals("false", preferences.getStringData(app.getString(R.string.switch_sound), ""));
        assertEquals("false", preferences.getStringData(app.getString(R.string.switch_push), ""));
        tapSetting(settings, 1);
        assertEquals("true", preferences.getStringData(app.getString(R.string.switch_push), ""));

        // Sound is now off, so answering creates no MediaPlayer.
        click(choice(true));
        assertTrue(sounds.isEmpty());
    }

    @Test
    public void resetAsksThenDeletesAllLocalScores() throws Exception {
        addScore("Science", 50);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Row 2 opens a confirmation dialog; choosing yes deletes every stored score, shows the
        // data_deleted toast and closes the dialog.
        tapSetting(settings, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(withText(dialog.getWindow().getDecorView(), app.getString(R.string.delete_confirmation)).isShown());
        click(withText(dialog.getWindow().getDecorView(), app.getString(R.string.yes)));
        assertEquals(app.getString(R.string.data_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(DatabaseCall.getAllScores(AppDatabase.getAppDatabase(app)).isEmpty());
        assertFalse(dialog.isShowing());
    }
}
