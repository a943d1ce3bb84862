/*
 * Finds the launcher activity as the system does, by resolving a MAIN/LAUNCHER intent limited to
 * the app's package, then creates and shows it. The window's view tree is walked recursively to
 * print texts, and the decor view is drawn into an ARGB bitmap that is saved as a PNG.
 */
package today.khmerpress.letquiz;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does, with the quiz server running: resolves the manifest's launcher
 * activity, prints the texts on its screen and writes target/screen.png. Run by the README's
 * start command, not by the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match. With no launcher activity, get(0) throws and the run fails.
        String name = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        // visible() attaches the window so that the decor view gets a real size. A zero width or
        // height would make createBitmap throw.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().visible().get();
        System.out.println("Started " + name);
        printTexts(activity.getWindow().getDecorView());
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // compress returns false when the image could not be written, and the assertion turns
            // that into a failure. PNG is lossless, so the quality value 100 has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screen " + bitmap.getWidth() + "x" + bitmap.getHeight() + " written to target/screen.png");
    }

    private static void printTexts(View view) {
        // isShown() also requires every ancestor to be visible, so texts inside hidden containers
        // and empty texts are not printed.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
