/*
 * Exposes the views of the fragment_leaders layout as typed fields: an ad banner, an InfoView and
 * the RecyclerView that holds the leader list. inflate builds the tree and passes its root to
 * bind. bind finds the three views by id in order and constructs the binding only when none is
 * absent. Otherwise it throws a NullPointerException naming the missing id. The root is cast to
 * LinearLayout.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.views.InfoView;

public final class FragmentLeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adsBanner;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView listLeader;

  /**
   * Only bind reaches this constructor, after all three lookups succeed, so the fields are never
   * null.
   */
  private FragmentLeadersBinding(@NonNull LinearLayout rootView, @NonNull AdView adsBanner,
      @NonNull InfoView infoView, @NonNull RecyclerView listLeader) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.infoView = infoView;
    this.listLeader = listLeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams, and the
    // fragment's view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the fragment's root instead of the parent, with parent used only
    // for LayoutParams; the manual addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adsBanner;
      AdView adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      // The infoView field maps to the id info_view, not to a camel-case id.
      id = R.id.info_view;
      InfoView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.listLeader;
      RecyclerView listLeader = rootView.findViewById(id);
      if (listLeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentLeadersBinding((LinearLayout) rootView, adsBanner, infoView, listLeader);
    }
    // id is left at the failed lookup: with the banner found but info_view absent, the message
    // names info_view and listLeader is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
