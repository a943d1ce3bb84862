/*
 * Wraps the item_subcategory layout, a FrameLayout root containing a LinearLayout, an image and
 * three text views, and exposes each one as a final field. inflate creates the tree from the
 * layout resource and delegates to bind. bind resolves the five children by id in a fixed order
 * and builds the binding only when all of them are present. The first id that findViewById cannot
 * find is turned into a resource name and thrown as a NullPointerException, so a partly bound
 * object is never returned.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import today.khmerpress.letquiz.R;

public final class ItemSubcategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSubCategoryImage;

  /**
   * Looked up by id rather than reused from the root, so on success it is a child view distinct
   * from getRoot(), since a FrameLayout root cannot pass the LinearLayout cast.
   */
  @NonNull
  public final LinearLayout layoutListSubCategory;

  @NonNull
  public final TextView tvSubCategoryDes;

  @NonNull
  public final TextView tvSubCategoryTitle;

  @NonNull
  public final TextView tvSubQuestionCount;

  private ItemSubcategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSubCategoryImage, @NonNull LinearLayout layoutListSubCategory,
      @NonNull TextView tvSubCategoryDes, @NonNull TextView tvSubCategoryTitle,
      @NonNull TextView tvSubQuestionCount) {
    this.rootView = rootView;
    this.ivSubCategoryImage = ivSubCategoryImage;
    this.layoutListSubCategory = layoutListSubCategory;
    this.tvSubCategoryDes = tvSubCategoryDes;
    this.tvSubCategoryTitle = tvSubCategoryTitle;
    this.tvSubQuestionCount = tvSubQuestionCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the item's root are not converted into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root, and the parent only shapes its
    // LayoutParams. Attaching happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break skips the constructor call and reaches the throw with id set to the failed lookup.
    missingId: {
      id = R.id.ivSubCategoryImage;
      ImageView ivSubCategoryImage = (ImageView) rootView.findViewById(id);
      if (ivSubCategoryImage == null) {
        break missingId;
      }

      id = R.id.layoutListSubCategory;
      // findViewById searches the root and its descendants and returns the first match, so if an
      // id appears twice, whichever view is found first gets bound.
      LinearLayout layoutListSubCategory = (LinearLayout) rootView.findViewById(id);
      if (layoutListSubCategory == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryDes;
      TextView tvSubCategoryDes = (TextView) rootView.findViewById(id);
      if (tvSubCategoryDes == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryTitle;
      TextView tvSubCategoryTitle = (TextView) rootView.findViewById(id);
      if (tvSubCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvSubQuestionCount;
      TextView tvSubQuestionCount = (TextView) rootView.findViewById(id);
      if (tvSubQuestionCount == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; a root of another type throws ClassCastException
      // instead of the NullPointerException used for missing views.
      return new ItemSubcategoryBinding((FrameLayout) rootView, ivSubCategoryImage,
          layoutListSubCategory, tvSubCategoryDes, tvSubCategoryTitle, tvSubQuestionCount);
    }
    // For example, an absent tvSubQuestionCount yields a message ending in a name of the form
    // package:id/tvSubQuestionCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
