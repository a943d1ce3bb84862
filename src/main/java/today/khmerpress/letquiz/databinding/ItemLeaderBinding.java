/*
 * Holds typed references to the views of the item_leader layout: a CardView root with one image
 * and three text views. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id and returns a binding holding all of them, or throws when any one is absent.
 * Callers then reach the views through the public fields and getRoot.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import today.khmerpress.letquiz.R;

public final class ItemLeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLeaderImage;

  @NonNull
  public final TextView tvLeaderName;

  @NonNull
  public final TextView tvLeaderSL;

  @NonNull
  public final TextView tvLeaderScore;

  private ItemLeaderBinding(@NonNull CardView rootView, @NonNull ImageView ivLeaderImage,
      @NonNull TextView tvLeaderName, @NonNull TextView tvLeaderSL,
      @NonNull TextView tvLeaderScore) {
    this.rootView = rootView;
    this.ivLeaderImage = ivLeaderImage;
    this.tvLeaderName = tvLeaderName;
    this.tvLeaderSL = tvLeaderSL;
    this.tvLeaderScore = tvLeaderScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView given to the constructor, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the item's root have no container to become
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // and the parent only supplies LayoutParams. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.ivLeaderImage;
      ImageView ivLeaderImage = (ImageView) rootView.findViewById(id);
      if (ivLeaderImage == null) {
        break missingId;
      }

      id = R.id.tvLeaderName;
      TextView tvLeaderName = (TextView) rootView.findViewById(id);
      if (tvLeaderName == null) {
        break missingId;
      }

      id = R.id.tvLeaderSL;
      TextView tvLeaderSL = (TextView) rootView.findViewById(id);
      if (tvLeaderSL == null) {
        break missingId;
      }

      id = R.id.tvLeaderScore;
      TextView tvLeaderScore = (TextView) rootView.findViewById(id);
      if (tvLeaderScore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here, as does a found view of the wrong type at the casts above.
      return new ItemLeaderBinding((CardView) rootView, ivLeaderImage, tvLeaderName, tvLeaderSL,
          tvLeaderScore);
    }
    // For example, a failed tvLeaderSL lookup reports a name of the form package:id/tvLeaderSL
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
