/*
 * Lists the child categories of one category, taking its title and id from intent extras whose
 * keys are string resources. The list is fetched through NetworkCall, and each successful result
 * is cached as JSON in shared preferences under the category title. On a network error, the list
 * is rebuilt from that cache, or a toast is shown if nothing was cached. Both paths install a new
 * linear layout manager and a SubCategoryAdapter, whose rows open a deeper level of this activity
 * or the question screen. The banner ad view follows the activity lifecycle through pause, resume
 * and destroy.
 */
package today.khmerpress.letquiz.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.adapters.SubCategoryAdapter;
import today.khmerpress.letquiz.base.BaseActivity;
import today.khmerpress.letquiz.databinding.ActivitySubCategoryBinding;
import today.khmerpress.letquiz.models.Category;
import today.khmerpress.letquiz.network.NetworkCall;
import today.khmerpress.letquiz.network.QueryCallback;
import today.khmerpress.letquiz.utils.AppSharedPreferences;
import today.khmerpress.letquiz.utils.AppUtil;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SubCategoryActivity extends BaseActivity {

    //Banner Ads
    private static final boolean SHOW_BANNER_AD =true;

    //Interstitial Ads
    private static final String TAG = "SubCategoryActivity";
    private static final boolean SHOW_INTERSTITIAL_AD = true;
    private InterstitialAd interstitialAds;

    private RecyclerView.Adapter adapter;
    private boolean isPurchased = true;
    private RecyclerView.LayoutManager layoutManager;
    private AppSharedPreferences appSharedPreferences;
    private ActivitySubCategoryBinding binding;
    /**
     * The toolbar back button goes through onBackPressed, which closes this activity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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

        String categoryName = getIntent().getStringExtra(getString(R.string.category));
        // If the caller passed no title, a generic sub-categories heading is shown instead.
        if (categoryName != null) binding.toolbar.getBinding().txtTitle.setText(categoryName);
        else binding.toolbar.getBinding().txtTitle.setText(R.string.sub_categories);

        // The default font is configured again here, and attachBaseContext wraps the context so
        // inflated text views pick it up.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        appSharedPreferences = AppSharedPreferences.getPreferences(this);
        AppUtil.blockAppIfNoInternet(this);
        String categoryId = getIntent().getStringExtra(getString(R.string.category_id));
        // Both extras are required; if either one is missing, the activity finishes without
        // loading. initEvents still runs afterwards.
        if (categoryName != null && categoryId != null) getDataFromServer(categoryName, categoryId);
        else finish();
        initEvents();
    }

    private void initEvents() {
        binding.toolbar.getBinding().btnBack.setOnClickListener(onClickListener);
    }

    private void getDataFromServer(final String categoryName, String categoryId) {
        // isPurchased starts as true and is not reassigned in this class, so the request here
        // always uses the "all" suffix rather than the "free" one.
        String endPoint = isPurchased ? getString(R.string.api_suffix_all) : getString(R.string.api_suffix_free);
        if (categoryId != null) {
            binding.infoView.showLoading();
            NetworkCall networkCall = new NetworkCall();
            // The id travels as a string extra and is parsed back to an int here, so an id that is
            // not a number throws NumberFormatException.
            networkCall.getSubCategories(Integer.valueOf(categoryId), endPoint, new QueryCallback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> data) {
                    Gson gson = new Gson();
                    String value = gson.toJson(data);
                    // The cache is keyed by category title, not id, so two categories with the
                    // same title read and write the same entry.
                    appSharedPreferences.setStringData(categoryName, value);

                    layoutManager = new LinearLayoutManager(SubCategoryActivity.this.getApplicationContext());
                    binding.listSubCategory.setLayoutManager(layoutManager);
                    binding.listSubCategory.setHasFixedSize(true);
                    // The true argument is passed on as the adapter's purchased flag.
                    adapter = new SubCategoryAdapter(activity, data, true);
                    binding.listSubCategory.setAdapter(adapter);
                    binding.infoView.hide();
                }

                @Override
                public void onError(Throwable cause) {
                    // An empty default means nothing has been cached for this title, which leads
                    // to the toast branch.
                    String value = appSharedPreferences.getStringData(categoryName, "");
                    if (!value.isEmpty()) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic ArrayList<Category> type, so Gson builds
                        // Category objects instead of plain maps.
                        Type type = new TypeToken<ArrayList<Category>>() {
                        }.getType();
                        List<Category> categoryList = gson.fromJson(value, type);

                        layoutManager = new LinearLayoutManager(SubCategoryActivity.this.getApplicationContext());
                        binding.listSubCategory.setLayoutManager(layoutManager);
                        binding.listSubCategory.setHasFixedSize(true);
                        adapter = new SubCategoryAdapter(activity, categoryList, true);
                        binding.listSubCategory.setAdapter(adapter);

                    } else Toast.makeText(SubCategoryActivity.this, getString(R.string.internet_error), Toast.LENGTH_LONG).show();
                    // The loading view is hidden on both error branches, so it does not stay
                    // visible after a failure.
                    binding.infoView.hide();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated action bar menu visible.
        getMenuInflater().inflate(R.menu.actionbar, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with CalligraphyContextWrapper lets the configured default
        // font be applied to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume; the null
        // checks cover a layout that has no banner view.
        if (SHOW_BANNER_AD && binding.adsBanner != null){
            binding.adsBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SHOW_BANNER_AD && binding.adsBanner != null) {
            binding.adsBanner.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity is torn down, so it releases its resources
        // while the activity still exists.
        if (SHOW_BANNER_AD && binding.adsBanner != null) {
            binding.adsBanner.destroy();
        }
        super.onDestroy();
    }
}
