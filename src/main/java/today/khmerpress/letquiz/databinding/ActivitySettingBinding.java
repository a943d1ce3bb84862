/*
 * Holds typed references to the views of the activity_setting layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind resolves the ad banner, the setting frame and the toolbar by id,
 * and constructs the binding only when all three are present. Because bind casts the root to
 * LinearLayout, it must be given a tree whose root has that type.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.views.ToolBarView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adsBanner;

  @NonNull
  public final FrameLayout frameSetting;

  @NonNull
  public final ToolBarView toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * final and set once here.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull AdView adsBanner,
      @NonNull FrameLayout frameSetting, @NonNull ToolBarView toolbar) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.frameSetting = frameSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into LayoutParams,
    // and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout's own root rather than the
    // parent, while parent still supplies LayoutParams; the root is then added by hand. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adsBanner;
      AdView adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.frameSetting;
      FrameLayout frameSetting = rootView.findViewById(id);
      if (frameSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new ActivitySettingBinding((LinearLayout) rootView, adsBanner, frameSetting, toolbar);
    }
    // Reached only through a break, so id holds the first absent view: with the banner found but
    // frameSetting missing, the message ends with that id's resource name in
    // package:id/frameSetting form, and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
