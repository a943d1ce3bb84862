/*
 * Binds the fragment_slide2 layout, a ConstraintLayout with a Lottie animation view and a TextView
 * for the fifty-fifty slide. inflate builds the views from the layout and hands the root to bind.
 * bind resolves both views by id and builds the binding only if both are present. A missing view
 * raises a NullPointerException that names its id.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import today.khmerpress.letquiz.R;

public final class FragmentSlide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavFiftyFifty;

  @NonNull
  public final TextView tvFiftyFifty;

  /**
   * Reached only from bind after both views were found, which is what keeps the two fields
   * non-null.
   */
  private FragmentSlide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavFiftyFifty, @NonNull TextView tvFiftyFifty) {
    this.rootView = rootView;
    this.lavFiftyFifty = lavFiftyFifty;
    this.tvFiftyFifty = tvFiftyFifty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlide2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the slide's root are not turned into LayoutParams,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the slide's root instead of the parent, with parent used only for
    // LayoutParams; the manual attach below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_slide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlide2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.lavFiftyFifty;
      LottieAnimationView lavFiftyFifty = rootView.findViewById(id);
      if (lavFiftyFifty == null) {
        break missingId;
      }

      id = R.id.tvFiftyFifty;
      TextView tvFiftyFifty = rootView.findViewById(id);
      if (tvFiftyFifty == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentSlide2Binding((ConstraintLayout) rootView, lavFiftyFifty, tvFiftyFifty);
    }
    // With lavFiftyFifty found but tvFiftyFifty absent, id still holds tvFiftyFifty, so the
    // message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
