/*
 * Drives the category screens end to end against the local quiz server. Each test enters from the
 * main screen's game section and follows the intents that each screen starts. The helpers find the
 * list that both category screens share by id, count its adapter rows and read titles from bound
 * view holders. tap() waits before it looks, since the list fills from a network answer. The
 * server data is expected to hold three top-level categories, World first and Quick Maths third.
 * World has two children, one of them Capitals with id 11.
 */
package today.khmerpress.letquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import today.khmerpress.letquiz.activities.CategoryActivity;
import today.khmerpress.letquiz.activities.MainActivity;
import today.khmerpress.letquiz.activities.QuestionActivity;
import today.khmerpress.letquiz.activities.SubCategoryActivity;
import today.khmerpress.letquiz.adapters.CategoryAdapter;
import today.khmerpress.letquiz.adapters.SubCategoryAdapter;
import today.khmerpress.letquiz.models.Category;
import today.khmerpress.letquiz.utils.AppSharedPreferences;

public class CategoryTest extends AppTestCase {

    /**
     * Each call builds a fresh MainActivity, so calling it twice in one test gives two separate
     * screens.
     */
    private CategoryActivity openGame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.secGame));
        return next(main, CategoryActivity.class);
    }

    /**
     * CategoryActivity and SubCategoryActivity both use the id listSubCategory for their list, so
     * one helper serves either.
     */
    static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.listSubCategory);
    }

    static int count(RecyclerView list) {
        // Gives zero while no adapter is set, so waits can poll before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String titleAt(RecyclerView list, int position, int titleId) {
        // Works only for a bound position. An unbound one gives a null holder and throws here.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(titleId)).getText().toString();
    }

    /** Waits for the list and taps the row with this title. */
    static void tap(final Activity activity, String title, int rowId, int titleId) throws Exception {
        final RecyclerView list = list(activity);
        // Waiting for holder 0 as well as a count makes sure a layout pass has bound rows before
        // titles are read.
        waitFor(() -> count(list) > 0 && list.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < count(list); i++) {
            if (titleAt(list, i, titleId).equals(title)) {
                // The click goes to the child view rowId inside the row, not to the whole item
                // view.
                click(list.findViewHolderForAdapterPosition(i).itemView.findViewById(rowId));
                return;
            }
        }
        // Reached only when no bound row carries the title.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void gameListsTheTopLevelCategoriesFromTheServerAndCachesThem() throws Exception {
        CategoryActivity categories = openGame();
        RecyclerView list = list(categories);
        // Waits until position 2 is bound, so that the third title can be read.
        waitFor(() -> count(list) == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("World", titleAt(list, 0, R.id.tvCategoryTitle));
        assertEquals("Quick Maths", titleAt(list, 2, R.id.tvCategoryTitle));
        // The info overlay must be hidden once the list has loaded.
        assertFalse(categories.findViewById(R.id.info_view).isShown());
        // The loaded list is also kept as JSON in preferences under categories_cache. The
        // three-element array shows the whole list was stored.
        String cached = AppSharedPreferences.getPreferences(app).getStringData(app.getString(R.string.categories_cache), "");
        assertEquals(3, new Gson().fromJson(cached, Category[].class).length);
    }

    @Test
    public void withTheServerDownTheCachedListShowsOrElseAToast() throws Exception {
        // Stopping the server makes the request fail. With no cache yet, the internet_error toast
        // and an empty list are expected.
        server.stop();
        CategoryActivity categories = openGame();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(list(categories)));

        // With one category cached, the next screen is expected to show that single row while the
        // server is still down.
        AppSharedPreferences.getPreferences(app).setStringData(app.getString(R.string.categories_cache),
                "[{\"id\":2,\"title\":\"Science\",\"childrenCount\":\"0\",\"questionCount\":4}]");
        CategoryActivity offline = openGame();
        waitFor(() -> count(list(offline)) == 1);
    }

    @Test
    public void aCategoryWithChildrenListsThemAndALeafOpensItsQuestions() throws Exception {
        CategoryActivity categories = openGame();
        tap(categories, "World", R.id.layoutListCategory, R.id.tvCategoryTitle);
        SubCategoryActivity world = next(categories, SubCategoryActivity.class);
        waitFor(() -> count(list(world)) == 2);

        tap(world, "Capitals", R.id.layoutListSubCategory, R.id.tvSubCategoryTitle);
        QuestionActivity quiz = next(world, QuestionActivity.class);
        // The question screen gets its category as JSON in an intent extra keyed by
        // questions_data.
        Category category = new Gson().fromJson(quiz.getIntent().getStringExtra(app.getString(R.string.questions_data)), Category.class);
        assertEquals(Integer.valueOf(11), category.getId());
        assertEquals("Capitals", category.getTitle());
    }

    @Test
    public void aRowReusedForALeafShowsItsQuestionCountAgain() throws Exception {
        CategoryActivity categories = openGame();
        waitFor(() -> count(list(categories)) > 0);
        List<Category> rows = Arrays.asList(new Gson().fromJson(
                "[{\"id\":1,\"title\":\"World\",\"childrenCount\":\"2\"},{\"id\":2,\"title\":\"Science\",\"childrenCount\":\"0\",\"questionCount\":5}]", Category[].class));
        CategoryAdapter adapter = new CategoryAdapter(categories, rows, false);
        CategoryAdapter.CategoryViewHolder row = adapter.onCreateViewHolder(list(categories), 0);
        // Binding the parent row and then the leaf into the same holder acts like recycling. The
        // count field hidden for the parent must be visible again and read 5.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.binding.tvQuestionCount.getVisibility());
        assertEquals("5", row.binding.tvQuestionCount.getText().toString());

        // The sub-category adapter is checked the same way on its own count field.
        SubCategoryAdapter subAdapter = new SubCategoryAdapter(categories, rows, false);
        SubCategoryAdapter.SubCategoryViewHolder subRow = subAdapter.onCreateViewHolder(list(categories), 0);
        subAdapter.onBindViewHolder(subRow, 0);
        subAdapter.onBindViewHolder(subRow, 1);
        assertEquals(View.VISIBLE, subRow.binding.tvSubQuestionCount.getVisibility());
    }

    @Test
    public void withoutAConnectionTheScreenIsBlockedWithAMessage() throws Exception {
        openGame();
        // With the default network, opening the screen raises no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Removing the active network makes the next screen find no connection and block with an
        // alert.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CategoryActivity blocked = openGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.internet_error), shadowOf(dialog).getMessage().toString());
        // The positive button is expected to finish the blocked activity.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(blocked.isFinishing());
    }
}
