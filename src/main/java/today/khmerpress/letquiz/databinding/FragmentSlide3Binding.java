/*
 * Binds the fragment_slide3 layout, a ConstraintLayout with a Lottie animation view and a TextView
 * for the skip slide. inflate creates the tree and passes its root to bind. bind finds both views
 * by id and returns a binding only when neither is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class FragmentSlide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavSkip;

  @NonNull
  public final TextView tvSkip;

  /**
   * Called only by bind once lavSkip and tvSkip are both found, so neither field is null.
   */
  private FragmentSlide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavSkip, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.lavSkip = lavSkip;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlide3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams, and the returned view
    // belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the slide's root rather than the parent, and parent
    // only informs LayoutParams; a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_slide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlide3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.lavSkip;
      LottieAnimationView lavSkip = rootView.findViewById(id);
      if (lavSkip == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentSlide3Binding((ConstraintLayout) rootView, lavSkip, tvSkip);
    }
    // id holds whichever lookup broke out: a missing lavSkip is reported before tvSkip is ever
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
