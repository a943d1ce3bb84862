/*
 * Shows the top-level quiz categories in a list. onCreate builds the screen, sets the default
 * font, checks the connection and then starts one request through NetworkCall. Its callback takes
 * one of two paths: save the fresh list as JSON and show it, or read the saved JSON back and show
 * that. Both paths end in showCategories, which also hides the loading view. With no saved copy,
 * an error toast is shown instead.
 */
package today.khmerpress.letquiz.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.adapters.CategoryAdapter;
import today.khmerpress.letquiz.base.BaseActivity;
import today.khmerpress.letquiz.databinding.ActivitySubCategoryBinding;
import today.khmerpress.letquiz.models.Category;
import today.khmerpress.letquiz.network.NetworkCall;
import today.khmerpress.letquiz.network.QueryCallback;
import today.khmerpress.letquiz.utils.AppSharedPreferences;
import today.khmerpress.letquiz.utils.AppUtil;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists the top-level categories. The list is fetched from the server and cached as JSON in
 * preferences. If the request fails, the cached copy is shown.
 */
public class CategoryActivity extends BaseActivity {

    private AppSharedPreferences appSharedPreferences;
    private ActivitySubCategoryBinding binding;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Matches by view identity, and only the back button is given this listener.
            if (v == binding.toolbar.getBinding().btnBack) {
                onBackPressed();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.getBinding().txtTitle.setText(R.string.categories);

        // This sets the font default for every screen whose context CalligraphyContextWrapper
        // wraps, not only this one.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        // Must be assigned before getDataFromServer, because both callback paths read or write it.
        appSharedPreferences = AppSharedPreferences.getPreferences(this);
        // This only shows a dialog and returns, so the request below still runs. Offline, it fails
        // and the cached list can load behind the dialog.
        AppUtil.blockAppIfNoInternet(this);
        getDataFromServer();
        binding.toolbar.getBinding().btnBack.setOnClickListener(onClickListener);
    }

    private void getDataFromServer() {
        binding.infoView.showLoading();
        new NetworkCall().getCategories(getString(R.string.api_suffix_all), new QueryCallback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> data) {
                // Each successful load overwrites the whole cached list under the one key.
                appSharedPreferences.setStringData(getString(R.string.categories_cache), new Gson().toJson(data));
                showCategories(data);
            }

            @Override
            public void onError(Throwable cause) {
                // The empty-string default stands for "nothing cached". On a first launch with no
                // connection, this takes the toast branch and leaves the list empty.
                String value = appSharedPreferences.getStringData(getString(R.string.categories_cache), "");
                if (!value.isEmpty()) {
                    // A TypeToken keeps the element type that erasure would drop, so Gson builds
                    // Category objects rather than maps.
                    Type type = new TypeToken<ArrayList<Category>>() {
                    }.getType();
                    showCategories(new Gson().<List<Category>>fromJson(value, type));
                } else {
                    Toast.makeText(CategoryActivity.this, getString(R.string.internet_error), Toast.LENGTH_LONG).show();
                    binding.infoView.hide();
                }
            }
        });
    }

    private void showCategories(List<Category> data) {
        // A new layout manager and adapter are set on every call, so each load replaces the
        // previous list completely.
        binding.listSubCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.listSubCategory.setHasFixedSize(true);
        // activity comes from BaseActivity, which sets it to this screen in onCreate.
        binding.listSubCategory.setAdapter(new CategoryAdapter(activity, data, true));
        binding.infoView.hide();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context is what lets the font settings reach this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
