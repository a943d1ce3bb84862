/*
 * Ties the main screen's layout to typed view references. The inflate methods build the
 * activity_main view tree and pass its root to bind, which finds thirteen child views by ID and
 * stores them, with the root, in final fields. Either every view is found and a binding is
 * returned, or bind throws before any binding exists, so a caller never holds a binding with a
 * null field. The root of the layout must be a LinearLayout, because bind casts it to that type.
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

import com.google.android.gms.ads.AdView;

import today.khmerpress.letquiz.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adsBanner;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout secAbout;

  @NonNull
  public final LinearLayout secGame;

  @NonNull
  public final LinearLayout secScore;

  @NonNull
  public final LinearLayout secUser;

  @NonNull
  public final TextView tvAppSlogan;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView txtUser;

  /**
   * Private: instances come only from bind, which has already checked every argument for null, so
   * the constructor just stores them without further checks.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adsBanner,
      @NonNull ImageView ivAbout, @NonNull ImageView ivAppIcon, @NonNull ImageView ivGame,
      @NonNull ImageView ivScore, @NonNull ImageView ivUser, @NonNull LinearLayout secAbout,
      @NonNull LinearLayout secGame, @NonNull LinearLayout secScore, @NonNull LinearLayout secUser,
      @NonNull TextView tvAppSlogan, @NonNull TextView tvAppTitle, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.ivAbout = ivAbout;
    this.ivAppIcon = ivAppIcon;
    this.ivGame = ivGame;
    this.ivScore = ivScore;
    this.ivUser = ivUser;
    this.secAbout = secAbout;
    this.secGame = secGame;
    this.secScore = secScore;
    this.secUser = secUser;
    this.tvAppSlogan = tvAppSlogan;
    this.tvAppTitle = tvAppTitle;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller receives a detached root and decides where
   * to place it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Otherwise it
    // would return the parent rather than the inflated root, and bind would then search and cast
    // the wrong view. Passing the parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these IDs, not only one made by inflate, as long as the
   * given view is itself a LinearLayout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below and skips the
    // remaining lookups, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.adsBanner;
      // The declared variable type acts as a cast on the generic findViewById result, so a view
      // with this ID but of another class causes a ClassCastException here rather than a null.
      AdView adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      ImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivScore;
      ImageView ivScore = rootView.findViewById(id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.secAbout;
      LinearLayout secAbout = rootView.findViewById(id);
      if (secAbout == null) {
        break missingId;
      }

      id = R.id.secGame;
      LinearLayout secGame = rootView.findViewById(id);
      if (secGame == null) {
        break missingId;
      }

      id = R.id.secScore;
      LinearLayout secScore = rootView.findViewById(id);
      if (secScore == null) {
        break missingId;
      }

      id = R.id.secUser;
      LinearLayout secUser = rootView.findViewById(id);
      if (secUser == null) {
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

      // The resource entry is txt_user while the field is txtUser, so an error for this view shows
      // the underscore form.
      id = R.id.txt_user;
      TextView txtUser = rootView.findViewById(id);
      if (txtUser == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is some other view type.
      return new ActivityMainBinding((LinearLayout) rootView, adsBanner, ivAbout, ivAppIcon, ivGame,
          ivScore, ivUser, secAbout, secGame, secScore, secUser, tvAppSlogan, tvAppTitle, txtUser);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a readable name of
    // the form package:id/entry, for example one ending in id/tvAppTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
