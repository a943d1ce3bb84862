/*
 * Binds the fragment_slide1 layout, a ConstraintLayout holding a Lottie animation view and a
 * TextView for the category slide. inflate builds the tree and passes its root to bind. bind looks
 * both views up by id and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming whichever id was absent first.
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

public final class FragmentSlide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavCategory;

  @NonNull
  public final TextView tvCategory;

  /**
   * Only bind creates instances, after both lookups succeed, so lavCategory and tvCategory are
   * never null.
   */
  private FragmentSlide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavCategory, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.lavCategory = lavCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes do not become LayoutParams, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the slide's own root instead of the parent, so parent only supplies
    // LayoutParams; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_slide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlide1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.lavCategory;
      LottieAnimationView lavCategory = rootView.findViewById(id);
      if (lavCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here.
      return new FragmentSlide1Binding((ConstraintLayout) rootView, lavCategory, tvCategory);
    }
    // id is the failed lookup: if lavCategory is absent, the message names lavCategory and
    // tvCategory is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
