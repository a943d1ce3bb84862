/*
 * Maps the fragment_scores layout to typed fields for its ad banner, its InfoView and the
 * RecyclerView that lists scores. inflate creates the view tree from the layout and hands the root
 * to bind. bind looks up each of the three views by id and builds the binding only when all are
 * present. A missing view ends with a NullPointerException that names its id. The root must be a
 * LinearLayout because bind casts it.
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

public final class FragmentScoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adsBanner;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView listScore;

  private FragmentScoresBinding(@NonNull LinearLayout rootView, @NonNull AdView adsBanner,
      @NonNull InfoView infoView, @NonNull RecyclerView listScore) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.infoView = infoView;
    this.listScore = listScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root produce no LayoutParams and the
    // returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root instead of the parent, and parent only shapes
    // LayoutParams; attachment is done below, where a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoresBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adsBanner;
      AdView adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.listScore;
      RecyclerView listScore = rootView.findViewById(id);
      if (listScore == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new FragmentScoresBinding((LinearLayout) rootView, adsBanner, infoView, listScore);
    }
    // Only a break gets here, with id at the failed lookup: if adsBanner is missing, the message
    // names adsBanner at once, and neither info_view nor listScore is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
