/*
 * Robolectric tests for the first screens: the launcher entry opens SplashScreenActivity, which
 * offers a how-to tutorial and a start button. The tests check the splash flag and key-hash log,
 * the three-slide tutorial and its back navigation, and the move to MainActivity.
 */
package today.khmerpress.letquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import today.khmerpress.letquiz.activities.MainActivity;
import today.khmerpress.letquiz.activities.SplashScreenActivity;
import today.khmerpress.letquiz.activities.TutorialActivity;

public class SplashScreenTest extends AppTestCase {

    /**
     * Resolves the launcher activity from the manifest, requires exactly one, and builds whichever
     * class that turns out to be, so the tests check the manifest rather than assume the splash
     * class.
     */
    private Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void launcherShowsBothButtonsMarksTheSplashSeenAndLogsTheKeyHash() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashScreenActivity);
        assertTrue(splash.findViewById(R.id.btnHowTo).isShown());
        assertTrue(splash.findViewById(R.id.btnLetsStart).isShown());
        // The default false means only a written flag passes.
        assertTrue(app.getSharedPreferences("letquiz_preferences", Context.MODE_PRIVATE)
                .getBoolean(app.getString(R.string.splash_screen_visited), false));
        assertFalse(ShadowLog.getLogsForTag("Debug KeyHash").isEmpty());
    }

    @Test
    public void howToShowsTheThreeSlidesAndBackReturnsToTheSplash() throws Exception {
        Activity splash = launch();
        click(splash.findViewById(R.id.btnHowTo));
        TutorialActivity tutorial = next(splash, TutorialActivity.class);
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(tutorial.findViewById(R.id.tvCategory).isShown());
        // Jumps to index 2, the last of the three slides; the idle lets the page settle before
        // tvSkip is checked.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tutorial.findViewById(R.id.tvSkip).isShown());
        // Back finishes only the tutorial, so the splash stays open.
        tutorial.onBackPressed();
        assertTrue(tutorial.isFinishing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void letsStartOpensTheMainScreenAndTheSplashLeavesTheTask() throws Exception {
        Activity splash = launch();
        click(splash.findViewById(R.id.btnLetsStart));
        next(splash, MainActivity.class);
        // Start opens MainActivity and finishes the splash, so back does not return to it.
        assertTrue(splash.isFinishing());
    }
}
