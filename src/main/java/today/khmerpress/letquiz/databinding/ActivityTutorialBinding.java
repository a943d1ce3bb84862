/*
 * Holds the tutorial layout, whose root view is the pager. inflate creates the layout and passes
 * it to bind. bind only casts the root and stores it as both the root and the pager.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import today.khmerpress.letquiz.R;

/**
 * Binding for activity_tutorial. pager is the root ViewPager itself, so nothing is looked up.
 */
public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager pager;

  /**
   * Both parameters receive the same object from bind.
   */
  private ActivityTutorialBinding(@NonNull ViewPager rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the root is not a ViewPager.
    ViewPager pager = (ViewPager) rootView;
    // No id lookup is needed, because the root is the pager itself.
    return new ActivityTutorialBinding(pager, pager);
  }
}
