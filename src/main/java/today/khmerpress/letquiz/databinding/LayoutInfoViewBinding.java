/*
 * Binds layout_info_view, a LinearLayout holding a progress bar and a text view. inflate builds
 * the tree, and bind resolves the two children by id, throwing with the missing view's resource
 * name if either is absent. layoutInfo is the root itself, so the binding exposes that one view
 * twice.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import today.khmerpress.letquiz.R;

public final class LayoutInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, reachable both here and through getRoot().
   */
  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtInfo;

  private LayoutInfoViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutInfo,
      @NonNull ProgressBar progressBar, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.progressBar = progressBar;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root needs no lookup, so id is left unassigned here. Java accepts that because every
      // break below comes after an id assignment; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout layoutInfo = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = (TextView) rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      // Reached only when both children were found; the root passed twice is the same LinearLayout
      // cast above.
      return new LayoutInfoViewBinding((LinearLayout) rootView, layoutInfo, progressBar, txtInfo);
    }
    // For example, a missing txt_info reports a name of the form package:id/txt_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
