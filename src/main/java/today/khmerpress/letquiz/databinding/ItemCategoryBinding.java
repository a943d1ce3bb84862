/*
 * Gives typed access to the views of one item_category row: an image, an inner LinearLayout
 * container, description and title texts, and a question-count text. inflate builds the row from
 * the layout and hands its root to bind. bind resolves the five views by id in a fixed order and
 * builds the binding only when all are present, otherwise it throws a NullPointerException naming
 * the first missing id. The row's root must be a FrameLayout because bind casts it.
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

/**
 * All fields are final and set only through the private constructor, so one instance always refers
 * to the same row views.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final LinearLayout layoutListCategory;

  @NonNull
  public final TextView tvCategoryDes;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvQuestionCount;

  private ItemCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCategoryImage,
      @NonNull LinearLayout layoutListCategory, @NonNull TextView tvCategoryDes,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvQuestionCount) {
    this.rootView = rootView;
    this.ivCategoryImage = ivCategoryImage;
    this.layoutListCategory = layoutListCategory;
    this.tvCategoryDes = tvCategoryDes;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the row's root are not applied as LayoutParams, so
    // sizing set on that root has no effect until the view gets a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's own root rather than the parent, and parent is used
    // only for LayoutParams; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivCategoryImage;
      ImageView ivCategoryImage = rootView.findViewById(id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      // layoutListCategory is a LinearLayout inside the FrameLayout root, not the root itself;
      // getRoot returns the FrameLayout.
      id = R.id.layoutListCategory;
      LinearLayout layoutListCategory = rootView.findViewById(id);
      if (layoutListCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryDes;
      TextView tvCategoryDes = rootView.findViewById(id);
      if (tvCategoryDes == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = rootView.findViewById(id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      // A row whose root is not a FrameLayout throws ClassCastException at this cast.
      return new ItemCategoryBinding((FrameLayout) rootView, ivCategoryImage, layoutListCategory,
          tvCategoryDes, tvCategoryTitle, tvQuestionCount);
    }
    // id is the lookup that broke out: if the image and container are found but tvCategoryDes is
    // missing, the message names tvCategoryDes, and tvCategoryTitle and tvQuestionCount are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
