/*
 * Connects the result screen's layout to typed view fields. inflate builds the activity_result
 * tree, and bind then finds eighteen child views in a fixed order: four LinearLayouts, four
 * MaterialRippleLayouts, a ToolBarView, an ad banner, an image and seven text views. All eighteen
 * must be present and the root must be a LinearLayout. Otherwise no binding is created, and bind
 * throws an exception naming the first missing ID.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdView;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.views.ToolBarView;

/**
 * Stores references only and holds no result data, so text such as the score or user name has to
 * be set by whoever uses the binding.
 */
public final class ActivityResultBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adsBanner;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout lCategories;

  @NonNull
  public final LinearLayout lGame;

  @NonNull
  public final LinearLayout lRestart;

  @NonNull
  public final LinearLayout lShare;

  /**
   * Four ripple wrapper fields from the materialripple library, found by their own IDs alongside
   * the LinearLayouts lCategories, lGame, lRestart and lShare.
   */
  @NonNull
  public final MaterialRippleLayout mrlCategories;

  @NonNull
  public final MaterialRippleLayout mrlGame;

  @NonNull
  public final MaterialRippleLayout mrlRestart;

  @NonNull
  public final MaterialRippleLayout mrlShare;

  /**
   * The same ToolBarView type and toolbar ID as on the question screen; the lookup is still
   * confined to this root's subtree.
   */
  @NonNull
  public final ToolBarView toolbar;

  @NonNull
  public final TextView tvResultCategory;

  @NonNull
  public final TextView tvResultCorrect;

  @NonNull
  public final TextView tvResultIncorrect;

  @NonNull
  public final TextView tvResultScore;

  @NonNull
  public final TextView tvResultSkipped;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private: bind is the only caller and has already confirmed all nineteen arguments are
   * non-null.
   */
  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull AdView adsBanner,
      @NonNull ImageView ivUserPhoto, @NonNull LinearLayout lCategories,
      @NonNull LinearLayout lGame, @NonNull LinearLayout lRestart, @NonNull LinearLayout lShare,
      @NonNull MaterialRippleLayout mrlCategories, @NonNull MaterialRippleLayout mrlGame,
      @NonNull MaterialRippleLayout mrlRestart, @NonNull MaterialRippleLayout mrlShare,
      @NonNull ToolBarView toolbar, @NonNull TextView tvResultCategory,
      @NonNull TextView tvResultCorrect, @NonNull TextView tvResultIncorrect,
      @NonNull TextView tvResultScore, @NonNull TextView tvResultSkipped,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.ivUserPhoto = ivUserPhoto;
    this.lCategories = lCategories;
    this.lGame = lGame;
    this.lRestart = lRestart;
    this.lShare = lShare;
    this.mrlCategories = mrlCategories;
    this.mrlGame = mrlGame;
    this.mrlRestart = mrlRestart;
    this.mrlShare = mrlShare;
    this.toolbar = toolbar;
    this.tvResultCategory = tvResultCategory;
    this.tvResultCorrect = tvResultCorrect;
    this.tvResultIncorrect = tvResultIncorrect;
    this.tvResultScore = tvResultScore;
    this.tvResultSkipped = tvResultSkipped;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the caller receives a detached root.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the new root. The parent still guides the root's layout params when one is given.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given view's subtree, including the view itself. It fails on the first absent ID
   * and returns a binding only when all are found.
   */
  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each null result breaks to the error path below, so the remaining lookups are skipped and
    // only one missing ID is ever reported.
    missingId: {
      id = R.id.adsBanner;
      // The local variable's type casts the generic lookup result. A view with this ID but of
      // another class throws ClassCastException rather than becoming null.
      AdView adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.lCategories;
      LinearLayout lCategories = rootView.findViewById(id);
      if (lCategories == null) {
        break missingId;
      }

      id = R.id.lGame;
      LinearLayout lGame = rootView.findViewById(id);
      if (lGame == null) {
        break missingId;
      }

      id = R.id.lRestart;
      LinearLayout lRestart = rootView.findViewById(id);
      if (lRestart == null) {
        break missingId;
      }

      id = R.id.lShare;
      LinearLayout lShare = rootView.findViewById(id);
      if (lShare == null) {
        break missingId;
      }

      id = R.id.mrlCategories;
      MaterialRippleLayout mrlCategories = rootView.findViewById(id);
      if (mrlCategories == null) {
        break missingId;
      }

      id = R.id.mrlGame;
      MaterialRippleLayout mrlGame = rootView.findViewById(id);
      if (mrlGame == null) {
        break missingId;
      }

      id = R.id.mrlRestart;
      MaterialRippleLayout mrlRestart = rootView.findViewById(id);
      if (mrlRestart == null) {
        break missingId;
      }

      id = R.id.mrlShare;
      MaterialRippleLayout mrlShare = rootView.findViewById(id);
      if (mrlShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvResultCategory;
      TextView tvResultCategory = rootView.findViewById(id);
      if (tvResultCategory == null) {
        break missingId;
      }

      id = R.id.tvResultCorrect;
      TextView tvResultCorrect = rootView.findViewById(id);
      if (tvResultCorrect == null) {
        break missingId;
      }

      id = R.id.tvResultIncorrect;
      TextView tvResultIncorrect = rootView.findViewById(id);
      if (tvResultIncorrect == null) {
        break missingId;
      }

      id = R.id.tvResultScore;
      TextView tvResultScore = rootView.findViewById(id);
      if (tvResultScore == null) {
        break missingId;
      }

      id = R.id.tvResultSkipped;
      TextView tvResultSkipped = rootView.findViewById(id);
      if (tvResultSkipped == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = rootView.findViewById(id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityResultBinding((LinearLayout) rootView, adsBanner, ivUserPhoto,
          lCategories, lGame, lRestart, lShare, mrlCategories, mrlGame, mrlRestart, mrlShare,
          toolbar, tvResultCategory, tvResultCorrect, tvResultIncorrect, tvResultScore,
          tvResultSkipped, tvUserEmail, tvUserName);
    }
    // Every break follows an assignment to id, so id names the failed lookup. Its resource name
    // reads like package:id/entry, for example one ending in id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the layout mismatch as a NullPointerException with the view's resource name, instead
    // of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
