/*
 * Binds the item_score layout, a ConstraintLayout root holding two buttons, an image and two text
 * views, to typed fields. Either inflate overload builds the tree and hands it to bind. bind
 * fetches each child by id in declaration order, stops at the first absent one and throws with
 * that id's resource name. layoutListScore is not looked up: it is the root itself, so it and
 * getRoot return the same object.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import today.khmerpress.letquiz.R;

public final class ItemScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShareScore;

  @NonNull
  public final Button btnShareScoreFB;

  @NonNull
  public final ImageView ivCategoryImage;

  /**
   * Because this is the root, a change to it, such as its visibility, applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout layoutListScore;

  @NonNull
  public final TextView tvCategoryScore;

  @NonNull
  public final TextView tvCategoryTitle;

  private ItemScoreBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShareScore,
      @NonNull Button btnShareScoreFB, @NonNull ImageView ivCategoryImage,
      @NonNull ConstraintLayout layoutListScore, @NonNull TextView tvCategoryScore,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.btnShareScore = btnShareScore;
    this.btnShareScoreFB = btnShareScoreFB;
    this.ivCategoryImage = ivCategoryImage;
    this.layoutListScore = layoutListScore;
    this.tvCategoryScore = tvCategoryScore;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the layout_ attributes on item_score's root have no parent to be
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams, so root stays the item's own view;
    // attaching is left to the step below. attachToParent true with a null parent fails in addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block jumps to the throw, with id holding the last lookup tried.
    missingId: {
      id = R.id.btnShareScore;
      Button btnShareScore = (Button) rootView.findViewById(id);
      if (btnShareScore == null) {
        break missingId;
      }

      id = R.id.btnShareScoreFB;
      Button btnShareScoreFB = (Button) rootView.findViewById(id);
      if (btnShareScoreFB == null) {
        break missingId;
      }

      id = R.id.ivCategoryImage;
      ImageView ivCategoryImage = (ImageView) rootView.findViewById(id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      // The root is reused without a findViewById call or an id update, since it cannot be
      // missing. The cast throws ClassCastException if item_score's root is not a
      // ConstraintLayout.
      ConstraintLayout layoutListScore = (ConstraintLayout) rootView;

      id = R.id.tvCategoryScore;
      TextView tvCategoryScore = (TextView) rootView.findViewById(id);
      if (tvCategoryScore == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = (TextView) rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ItemScoreBinding((ConstraintLayout) rootView, btnShareScore, btnShareScoreFB,
          ivCategoryImage, layoutListScore, tvCategoryScore, tvCategoryTitle);
    }
    // For example, a missing tvCategoryTitle reports a name of the form
    // package:id/tvCategoryTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
