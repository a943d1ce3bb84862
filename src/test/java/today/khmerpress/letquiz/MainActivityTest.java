/*
 * Exercises the main screen and what it opens: the about dialog, Google and Facebook sign-in
 * through the user dialog, logout, double back to exit, and the leaderboard's local and online
 * pages. Sign-in is faked by catching the activity started for a result and answering it with an
 * intent whose extra holds a JWT from token(). The app's own handling of the result then runs as
 * it would after a real sign-in screen. Local scores come from addScore, and online leaders are
 * written to the leaders collection in Firestore.
 */
package today.khmerpress.letquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import today.khmerpress.letquiz.activities.LeaderboardActivity;
import today.khmerpress.letquiz.activities.MainActivity;
import today.khmerpress.letquiz.dialog.UserDialog;
import today.khmerpress.letquiz.models.FirestoreScore;
import today.khmerpress.letquiz.utils.AppSharedPreferences;

public class MainActivityTest extends AppTestCase {

    private MainActivity main;

    @Before
    public void startMain() {
        // Each test gets a newly created and resumed activity, so no screen state carries over
        // between tests.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A sign-in token as the providers issue it: a JWT whose payload holds the profile. */
    static String token(String name, String email) {
        String payload = "{\"name\":\"" + name + "\",\"email\":\"" + email + "\",\"picture\":\"http://localhost/" + name + ".png\"}";
        // JWT segments use base64url with no padding or line breaks, so these flags make each part
        // match that form.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), flags) + ".signature";
    }

    private String label() {
        return ((TextView) main.findViewById(R.id.txt_user)).getText().toString();
    }

    private String cached(int key) {
        // A missing key reads as an empty string, which is what the tests compare for a blank
        // profile.
        return AppSharedPreferences.getPreferences(app).getStringData(app.getString(key), "");
    }

    private UserDialog openUserDialog() {
        click(main.findViewById(R.id.secUser));
        // The latest dialog is cast to UserDialog, so the user section must be the last thing that
        // opened a dialog.
        return (UserDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a sign-in button and answers the screen it opened, as its sign-in screen would. */
    private void signIn(int button, String extra, int resultCode, String token) {
        click(openUserDialog().findViewById(button));
        // Takes the intent the button started for a result and answers it with resultCode. A null
        // token sends no data intent, as a cancelled screen would.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Intent result = token == null ? null : new Intent().putExtra(extra, token);
        shadowOf(main).receiveResult(request.intent, resultCode, result);
        // Idling runs the work posted while the result was handled, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTheDialogRateUsOpensTheStoreAndCloseDismisses() {
        click(main.findViewById(R.id.secAbout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = (TextView) withText(dialog.getWindow().getDecorView(), app.getString(R.string.app_name));
        assertTrue(title.isShown());
        assertTrue(withText(dialog.getWindow().getDecorView(), app.getString(R.string.about_text)).isShown());

        click(withText(dialog.getWindow().getDecorView(), app.getString(R.string.rate_us)));
        // Without activity checks, the first tap is expected to start the market: link.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), shadowOf(main).getNextStartedActivity().getData());

        // Without a store app only the web page can be opened.
        shadowOf(app).checkActivities(true);
        // Only the web intent gets a resolver. With checks on, the market intent has no target,
        // and the tap must land on this URL.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        click(withText(dialog.getWindow().getDecorView(), app.getString(R.string.rate_us)));
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());

        click(withText(dialog.getWindow().getDecorView(), app.getString(R.string.close)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void googleSignInShowsTheNameAndCachesTheProfile() {
        // Two stored best scores, 7 and 8, should show as a total of 15 in the user dialog.
        addScore("Science", 7);
        addScore("Capitals", 8);
        UserDialog dialog = openUserDialog();
        assertEquals(String.format(app.getString(R.string.your_score), 15),
                ((TextView) dialog.findViewById(R.id.dialogtvYourScore)).getText().toString());
        click(dialog.findViewById(R.id.btn_google));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Google sign-in is expected under request code 34, and the user dialog is closed before
        // the sign-in screen opens.
        assertEquals(34, request.requestCode);
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.getAction());
        assertFalse(dialog.isShowing());

        // A valid token should put the payload's name on the label and cache its email and
        // picture.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, token("Sokha", "sokha@example.com")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sokha", label());
        assertEquals("sokha@example.com", cached(R.string.user_email));
        assertEquals("http://localhost/Sokha.png", cached(R.string.user_photo));
        assertEquals(app.getString(R.string.login_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleSignInFailingOrCancelledLeavesTheLabel() {
        // A malformed token gives the auth_failed toast and leaves the label at its default
        // user_panel text.
        signIn(R.id.btn_google, GoogleSignIn.EXTRA_ID_TOKEN, Activity.RESULT_OK, "not-a-token");
        assertEquals(app.getString(R.string.auth_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.user_panel), label());

        // Toasts are reset, so the cancelled sign-in can be shown to raise none at all.
        ShadowToast.reset();
        signIn(R.id.btn_google, GoogleSignIn.EXTRA_ID_TOKEN, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(app.getString(R.string.user_panel), label());
        // Neither attempt cached a name.
        assertEquals("", cached(R.string.user_name));
    }

    @Test
    public void facebookSignInShowsTheNameAndAnEmailFirstSeenThroughGoogleCollides() {
        signIn(R.id.btn_google, GoogleSignIn.EXTRA_ID_TOKEN, Activity.RESULT_OK, token("Vanna", "vanna@example.com"));
        // Only the session is signed out, and the account made through Google stays. The Facebook
        // attempt with the same email is expected to fail with user_exist and leave nobody signed
        // in.
        FirebaseAuth.getInstance().signOut();
        signIn(R.id.btn_facebook, LoginManager.EXTRA_ACCESS_TOKEN, Activity.RESULT_OK, token("Vanna F", "vanna@example.com"));
        assertEquals(app.getString(R.string.user_exist), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // A new email through Facebook signs in normally and is cached.
        signIn(R.id.btn_facebook, LoginManager.EXTRA_ACCESS_TOKEN, Activity.RESULT_OK, token("Rith", "rith@example.com"));
        assertEquals("Rith", label());
        assertEquals("rith@example.com", cached(R.string.user_email));
    }

    @Test
    public void logoutSignsOutAndBlanksTheProfile() {
        signIn(R.id.btn_google, GoogleSignIn.EXTRA_ID_TOKEN, Activity.RESULT_OK, token("Chan", "chan@example.com"));
        assertEquals("Chan", label());

        // Logout is expected to clear the session, the three cached profile fields and the label.
        click(openUserDialog().findViewById(R.id.btn_logout));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(app.getString(R.string.logout_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("", cached(R.string.user_name));
        assertEquals("", cached(R.string.user_email));
        assertEquals("", cached(R.string.user_photo));
        assertEquals(app.getString(R.string.user_panel), label());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        main.onBackPressed();
        assertEquals(app.getString(R.string.press_back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 2001 ms passes the two-second window, so the next press counts as a first press again
        // and only shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(app.getString(R.string.press_back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // This press comes within two seconds of the previous one, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private LeaderboardActivity openLeaderboard() {
        click(main.findViewById(R.id.secScore));
        return next(main, LeaderboardActivity.class);
    }

    @Test
    public void leaderboardListsTheLocalBestScoresAndSharesThem() throws Exception {
        // The row at position 0 is expected to be Capitals, the higher of the two scores.
        addScore("Science", 20);
        addScore("Capitals", 30);
        LeaderboardActivity board = openLeaderboard();
        RecyclerView scores = board.findViewById(R.id.listScore);
        // Waiting for holder 1 means both rows are bound.
        waitFor(() -> scores.findViewHolderForAdapterPosition(1) != null);
        View first = scores.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Capitals", ((TextView) first.findViewById(R.id.tvCategoryTitle)).getText().toString());

        click(first.findViewById(R.id.btnShareScore));
        Intent chooser = shadowOf(board).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so the text is read from the inner intent in
        // EXTRA_INTENT.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // With 30 points the text is the app name, the category, a dash and best_score formatted
        // with 30.
        assertEquals("LetQuiz, Capitals- " + String.format(app.getString(R.string.best_score), 30), text);
        click(first.findViewById(R.id.btnShareScoreFB));
        Intent facebook = shadowOf(board).getNextStartedActivity();
        // The Facebook button starts an intent with ShareDialog's action that carries the same
        // text.
        assertEquals(ShareDialog.ACTION_SHARE, facebook.getAction());
        assertEquals(text, facebook.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void leaderboardSaysSoWhenThereIsNoLocalScore() throws Exception {
        LeaderboardActivity board = openLeaderboard();
        // The info view is looked up within the list's own page, not in the whole activity.
        View page = (View) board.findViewById(R.id.listScore).getParent();
        waitFor(() -> page.findViewById(R.id.txt_info).isShown());
        assertEquals(app.getString(R.string.no_score), ((TextView) page.findViewById(R.id.txt_info)).getText().toString());
    }

    @Test
    public void leaderboardListsTheOnlineLeadersHighestFirst() throws Exception {
        // Each score is 100 times the name's length: Sok 300, Mealea 600, Nimol 500. The expected
        // order is therefore Mealea, Nimol, Sok.
        for (String name : new String[]{"Sok", "Mealea", "Nimol"}) {
            FirestoreScore leader = new FirestoreScore();
            leader.setName(name);
            leader.setScore(name.length() * 100);
            // Each leader is stored under a document id built from the name as an email.
            FirebaseFirestore.getInstance().collection("leaders").document(name + "@example.com").set(leader);
        }
        LeaderboardActivity board = openLeaderboard();
        ((ViewPager) board.findViewById(R.id.pager)).setCurrentItem(1, false);
        RecyclerView leaders = board.findViewById(R.id.listLeader);
        // After switching to the second page, the wait needs an adapter and the third row bound.
        waitFor(() -> leaders.getAdapter() != null && leaders.findViewHolderForAdapterPosition(2) != null);
        int last = Integer.MAX_VALUE;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < leaders.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and idling binds that row before it is read, since an
            // off-screen row has no holder.
            leaders.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            View row = leaders.findViewHolderForAdapterPosition(i).itemView;
            // The rank column shows the 1-based position.
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.tvLeaderSL)).getText().toString());
            int score = Integer.parseInt(((TextView) row.findViewById(R.id.tvLeaderScore)).getText().toString());
            // Each score must be no greater than the one before. last starts at Integer.MAX_VALUE,
            // so the first row always passes.
            assertTrue(score <= last);
            last = score;
            names.add(((TextView) row.findViewById(R.id.tvLeaderName)).getText().toString());
        }
        // Checks the order worked out from the scores: 600, then 500, then 300.
        assertTrue(names.indexOf("Mealea") < names.indexOf("Nimol") && names.indexOf("Nimol") < names.indexOf("Sok"));
    }
}
