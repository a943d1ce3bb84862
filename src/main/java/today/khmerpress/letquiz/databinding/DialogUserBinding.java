/*
 * Wraps the dialog_user layout in typed fields for its close icon, two sign-in entries, a logout
 * text, the app icon, the app title and a score text. inflate produces the view tree and hands its
 * root to bind. bind resolves all seven views by id in a fixed order and returns a binding only
 * when every one exists; otherwise it throws a NullPointerException naming the first absent id.
 * The two sign-in entries are typed as LinearLayout rather than as buttons, so click handling goes
 * on the containers. The root is cast to LinearLayout.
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

import today.khmerpress.letquiz.R;

/**
 * Immutable once built: all seven view fields and the root are final and assigned only through the
 * private constructor.
 */
public final class DialogUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final LinearLayout btnGoogle;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView dialogivAppIcon;

  @NonNull
  public final TextView dialogtvAppTitle;

  @NonNull
  public final TextView dialogtvYourScore;

  private DialogUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnFacebook, @NonNull LinearLayout btnGoogle,
      @NonNull TextView btnLogout, @NonNull ImageView dialogivAppIcon,
      @NonNull TextView dialogtvAppTitle, @NonNull TextView dialogtvYourScore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnLogout = btnLogout;
    this.dialogivAppIcon = dialogivAppIcon;
    this.dialogtvAppTitle = dialogtvAppTitle;
    this.dialogtvYourScore = dialogtvYourScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the dialog's root yield no container
    // LayoutParams and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the dialog's own root instead of the parent,
    // and parent only informs LayoutParams; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // The btn_facebook and btn_google lookups expect LinearLayout containers; a different view
      // type under these ids fails when the result is assigned, not with the missing-view message.
      id = R.id.btn_facebook;
      LinearLayout btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      LinearLayout btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.dialogivAppIcon;
      ImageView dialogivAppIcon = rootView.findViewById(id);
      if (dialogivAppIcon == null) {
        break missingId;
      }

      id = R.id.dialogtvAppTitle;
      TextView dialogtvAppTitle = rootView.findViewById(id);
      if (dialogtvAppTitle == null) {
        break missingId;
      }

      id = R.id.dialogtvYourScore;
      TextView dialogtvYourScore = rootView.findViewById(id);
      if (dialogtvYourScore == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new DialogUserBinding((LinearLayout) rootView, btnClose, btnFacebook, btnGoogle,
          btnLogout, dialogivAppIcon, dialogtvAppTitle, dialogtvYourScore);
    }
    // id is the lookup that broke out: if btn_close, btn_facebook and btn_google are found but
    // btn_logout is not, the message names btn_logout, the three found views are dropped, and the
    // last three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
