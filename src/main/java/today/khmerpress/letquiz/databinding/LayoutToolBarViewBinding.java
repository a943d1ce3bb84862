/*
 * Exposes the views of layout_tool_bar_view, a LinearLayout with two FrameLayouts and a title text
 * view. inflate creates the tree, and bind looks up btn_back, btn_right and txt_title in that
 * order, returning a binding only when all three exist. The layout ids use underscores while the
 * fields use camel case, so bind maps each id to its field by hand.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import today.khmerpress.letquiz.R;

public final class LayoutToolBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnRight;

  @NonNull
  public final TextView txtTitle;

  private LayoutToolBarViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull FrameLayout btnRight, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the layout_ attributes on it are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tool_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break sends control past the return to the throw, with id naming the missing view.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = (FrameLayout) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right;
      FrameLayout btnRight = (FrameLayout) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the toolbar layout's root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new LayoutToolBarViewBinding((LinearLayout) rootView, btnBack, btnRight, txtTitle);
    }
    // For example, a missing btn_right is reported by a name of the form package:id/btn_right
    // instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
