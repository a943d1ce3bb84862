/*
 * Gives typed access to the four TextViews of the activity_splash_screen layout: two that act as
 * buttons, a slogan and a title. inflate builds the tree from that layout and hands its root to
 * bind. bind looks up each view by id under the root and builds the binding only if none is
 * absent; otherwise it throws a NullPointerException naming the first id it could not find. The
 * root is cast to FrameLayout, so the layout's top element must be one.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import today.khmerpress.letquiz.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnHowTo;

  @NonNull
  public final TextView btnLetsStart;

  @NonNull
  public final TextView tvAppSlogan;

  @NonNull
  public final TextView tvAppTitle;

  private ActivitySplashScreenBinding(@NonNull FrameLayout rootView, @NonNull TextView btnHowTo,
      @NonNull TextView btnLetsStart, @NonNull TextView tvAppSlogan, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.btnHowTo = btnHowTo;
    this.btnLetsStart = btnLetsStart;
    this.tvAppSlogan = tvAppSlogan;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself; parent only
    // shapes LayoutParams, and attaching happens on the next line, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnHowTo;
      TextView btnHowTo = rootView.findViewById(id);
      if (btnHowTo == null) {
        break missingId;
      }

      id = R.id.btnLetsStart;
      TextView btnLetsStart = rootView.findViewById(id);
      if (btnLetsStart == null) {
        break missingId;
      }

      id = R.id.tvAppSlogan;
      TextView tvAppSlogan = rootView.findViewById(id);
      if (tvAppSlogan == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other type fails with
      // ClassCastException here.
      return new ActivitySplashScreenBinding((FrameLayout) rootView, btnHowTo, btnLetsStart,
          tvAppSlogan, tvAppTitle);
    }
    // id still holds the lookup that broke out: if btnHowTo and btnLetsStart are found but
    // tvAppSlogan is not, the exception names tvAppSlogan and tvAppTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
