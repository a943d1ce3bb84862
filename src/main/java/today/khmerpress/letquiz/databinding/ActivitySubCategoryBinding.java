/*
 * Binds the views of the activity_sub_category layout: an ad banner, an InfoView, a RecyclerView
 * for the list and a ToolBarView. inflate turns the layout into views and passes the root to bind.
 * bind finds each child by id in a fixed order, stopping at the first one missing with a
 * NullPointerException that names it. On success, the binding wraps the root as a LinearLayout
 * together with the four children, so the layout's root must be of that type.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.views.InfoView;
import today.khmerpress.letquiz.views.ToolBarView;

public final class ActivitySubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adsBanner;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView listSubCategory;

  @NonNull
  public final ToolBarView toolbar;

  /**
   * Called only from bind once all four views have been found, so none of the fields is ever null.
   */
  private ActivitySubCategoryBinding(@NonNull LinearLayout rootView, @NonNull AdView adsBanner,
      @NonNull InfoView infoView, @NonNull RecyclerView listSubCategory,
      @NonNull ToolBarView toolbar) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.infoView = infoView;
    this.listSubCategory = listSubCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root's layout_ attributes get no container to
    // produce LayoutParams, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; with false, inflate returns the layout's root,
    // and parent is used only for LayoutParams. The root is attached below instead, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adsBanner;
      AdView adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      // The infoView field is found under the id info_view, so renaming that id in the layout
      // changes what this lookup must use.
      id = R.id.info_view;
      InfoView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.listSubCategory;
      RecyclerView listSubCategory = rootView.findViewById(id);
      if (listSubCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySubCategoryBinding((LinearLayout) rootView, adsBanner, infoView,
          listSubCategory, toolbar);
    }
    // Only a break reaches here, so id is the first failed lookup: with adsBanner and info_view
    // found but listSubCategory absent, the message names listSubCategory and the toolbar is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
