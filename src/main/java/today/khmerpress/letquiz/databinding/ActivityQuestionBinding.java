/*
 * Binds the question screen's layout to typed fields. The inflate methods create the
 * activity_question tree and pass its root to bind. bind looks up twenty-nine descriptors in a
 * fixed order, including buttons, five answer radio buttons with their group, five index labels, a
 * timer bar and two custom views, InfoView and ToolBarView. A binding is built only when every
 * lookup succeeds. The first missing ID instead ends in a NullPointerException that names it, and
 * the root has to be a LinearLayout for the final cast.
 */
package today.khmerpress.letquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.views.InfoView;
import today.khmerpress.letquiz.views.ToolBarView;

/**
 * Holds references only: nothing here reads or changes view state, so any quiz logic that fills
 * these views lives with the caller.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adsBanner;

  /**
   * Typed as TextView although named as a button, so a click handler goes on the TextView itself.
   * The same holds for btnRestart and btnSkip.
   */
  @NonNull
  public final TextView btnFiftyFifty;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView btnSkip;

  /**
   * A custom view type from the app's views package. Its resource entry is info_view, which
   * differs from the field name.
   */
  @NonNull
  public final InfoView infoView;

  @NonNull
  public final ImageView ivQuestionPhoto;

  @NonNull
  public final LinearLayout layout50;

  @NonNull
  public final LinearLayout layoutSkip;

  @NonNull
  public final ProgressBar pbTimer;

  /**
   * The five answer buttons are separate fields, looked up directly from the root, and are not
   * obtained through rgAnswers.
   */
  @NonNull
  public final RadioButton rbAnswer1;

  @NonNull
  public final RadioButton rbAnswer2;

  @NonNull
  public final RadioButton rbAnswer3;

  @NonNull
  public final RadioButton rbAnswer4;

  @NonNull
  public final RadioButton rbAnswer5;

  @NonNull
  public final RadioGroup rgAnswers;

  @NonNull
  public final LinearLayout secLifeContainer;

  @NonNull
  public final ConstraintLayout secQuestionsAnswers;

  @NonNull
  public final ConstraintLayout secQuestionsIndex;

  @NonNull
  public final ToolBarView toolbar;

  @NonNull
  public final TextView tvLife;

  /**
   * Five index labels, one per field from tvQ1Index to tvQ5Index, each found by its own ID.
   */
  @NonNull
  public final TextView tvQ1Index;

  @NonNull
  public final TextView tvQ2Index;

  @NonNull
  public final TextView tvQ3Index;

  @NonNull
  public final TextView tvQ4Index;

  @NonNull
  public final TextView tvQ5Index;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTimerText;

  /**
   * Private, so the only way to obtain an instance is bind, which supplies thirty non-null views:
   * the root plus twenty-nine children.
   */
  private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull AdView adsBanner,
      @NonNull TextView btnFiftyFifty, @NonNull TextView btnRestart, @NonNull TextView btnSkip,
      @NonNull InfoView infoView, @NonNull ImageView ivQuestionPhoto,
      @NonNull LinearLayout layout50, @NonNull LinearLayout layoutSkip,
      @NonNull ProgressBar pbTimer, @NonNull RadioButton rbAnswer1, @NonNull RadioButton rbAnswer2,
      @NonNull RadioButton rbAnswer3, @NonNull RadioButton rbAnswer4, @NonNull RadioButton rbAnswer5,
      @NonNull RadioGroup rgAnswers, @NonNull LinearLayout secLifeContainer,
      @NonNull ConstraintLayout secQuestionsAnswers,
      @NonNull ConstraintLayout secQuestionsIndex, @NonNull ToolBarView toolbar,
      @NonNull TextView tvLife, @NonNull TextView tvQ1Index, @NonNull TextView tvQ2Index,
      @NonNull TextView tvQ3Index, @NonNull TextView tvQ4Index, @NonNull TextView tvQ5Index,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionCount, @NonNull TextView tvScore,
      @NonNull TextView tvTimerText) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.btnFiftyFifty = btnFiftyFifty;
    this.btnRestart = btnRestart;
    this.btnSkip = btnSkip;
    this.infoView = infoView;
    this.ivQuestionPhoto = ivQuestionPhoto;
    this.layout50 = layout50;
    this.layoutSkip = layoutSkip;
    this.pbTimer = pbTimer;
    this.rbAnswer1 = rbAnswer1;
    this.rbAnswer2 = rbAnswer2;
    this.rbAnswer3 = rbAnswer3;
    this.rbAnswer4 = rbAnswer4;
    this.rbAnswer5 = rbAnswer5;
    this.rgAnswers = rgAnswers;
    this.secLifeContainer = secLifeContainer;
    this.secQuestionsAnswers = secQuestionsAnswers;
    this.secQuestionsIndex = secQuestionsIndex;
    this.toolbar = toolbar;
    this.tvLife = tvLife;
    this.tvQ1Index = tvQ1Index;
    this.tvQ2Index = tvQ2Index;
    this.tvQ3Index = tvQ3Index;
    this.tvQ4Index = tvQ4Index;
    this.tvQ5Index = tvQ5Index;
    this.tvQuestion = tvQuestion;
    this.tvQuestionCount = tvQuestionCount;
    this.tvScore = tvScore;
    this.tvTimerText = tvTimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the returned root is not yet part of any
   * hierarchy.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately kept false here. If the inflater attached, it would return
    // the parent instead of the new root, and bind would then look inside the wrong view and cast
    // it. A non-null parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    // A true flag with a null parent makes this addView call throw a NullPointerException. Callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order below and needs the passed view to be the layout's LinearLayout
   * root, for example one from inflate or one already set as content.
   */
  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the error path. Later IDs are never searched, so
    // only the first absent view in this sequence appears in the message.
    missingId: {
      id = R.id.adsBanner;
      // The local variable's type casts the generic findViewById result, so a view with this ID
      // but of an unrelated class throws ClassCastException instead of reaching the null check.
      AdView adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.btnFiftyFifty;
      TextView btnFiftyFifty = rootView.findViewById(id);
      if (btnFiftyFifty == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      TextView btnRestart = rootView.findViewById(id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      // Uses the resource entry info_view; an error for this view names info_view, not infoView.
      id = R.id.info_view;
      InfoView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.ivQuestionPhoto;
      ImageView ivQuestionPhoto = rootView.findViewById(id);
      if (ivQuestionPhoto == null) {
        break missingId;
      }

      // The resource entries layout_50 and layout_skip map to the fields layout50 and layoutSkip,
      // and error messages use the underscore forms.
      id = R.id.layout_50;
      LinearLayout layout50 = rootView.findViewById(id);
      if (layout50 == null) {
        break missingId;
      }

      id = R.id.layout_skip;
      LinearLayout layoutSkip = rootView.findViewById(id);
      if (layoutSkip == null) {
        break missingId;
      }

      id = R.id.pbTimer;
      ProgressBar pbTimer = rootView.findViewById(id);
      if (pbTimer == null) {
        break missingId;
      }

      id = R.id.rbAnswer1;
      RadioButton rbAnswer1 = rootView.findViewById(id);
      if (rbAnswer1 == null) {
        break missingId;
      }

      id = R.id.rbAnswer2;
      RadioButton rbAnswer2 = rootView.findViewById(id);
      if (rbAnswer2 == null) {
        break missingId;
      }

      id = R.id.rbAnswer3;
      RadioButton rbAnswer3 = rootView.findViewById(id);
      if (rbAnswer3 == null) {
        break missingId;
      }

      id = R.id.rbAnswer4;
      RadioButton rbAnswer4 = rootView.findViewById(id);
      if (rbAnswer4 == null) {
        break missingId;
      }

      id = R.id.rbAnswer5;
      RadioButton rbAnswer5 = rootView.findViewById(id);
      if (rbAnswer5 == null) {
        break missingId;
      }

      id = R.id.rgAnswers;
      RadioGroup rgAnswers = rootView.findViewById(id);
      if (rgAnswers == null) {
        break missingId;
      }

      id = R.id.secLifeContainer;
      LinearLayout secLifeContainer = rootView.findViewById(id);
      if (secLifeContainer == null) {
        break missingId;
      }

      id = R.id.secQuestionsAnswers;
      ConstraintLayout secQuestionsAnswers = rootView.findViewById(id);
      if (secQuestionsAnswers == null) {
        break missingId;
      }

      id = R.id.secQuestionsIndex;
      ConstraintLayout secQuestionsIndex = rootView.findViewById(id);
      if (secQuestionsIndex == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLife;
      TextView tvLife = rootView.findViewById(id);
      if (tvLife == null) {
        break missingId;
      }

      id = R.id.tvQ1Index;
      TextView tvQ1Index = rootView.findViewById(id);
      if (tvQ1Index == null) {
        break missingId;
      }

      id = R.id.tvQ2Index;
      TextView tvQ2Index = rootView.findViewById(id);
      if (tvQ2Index == null) {
        break missingId;
      }

      id = R.id.tvQ3Index;
      TextView tvQ3Index = rootView.findViewById(id);
      if (tvQ3Index == null) {
        break missingId;
      }

      id = R.id.tvQ4Index;
      TextView tvQ4Index = rootView.findViewById(id);
      if (tvQ4Index == null) {
        break missingId;
      }

      id = R.id.tvQ5Index;
      TextView tvQ5Index = rootView.findViewById(id);
      if (tvQ5Index == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = rootView.findViewById(id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTimerText;
      TextView tvTimerText = rootView.findViewById(id);
      if (tvTimerText == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups returned non-null views. The LinearLayout cast
      // fails with ClassCastException for any other root type.
      return new ActivityQuestionBinding((LinearLayout) rootView, adsBanner, btnFiftyFifty,
          btnRestart, btnSkip, infoView, ivQuestionPhoto, layout50, layoutSkip, pbTimer, rbAnswer1,
          rbAnswer2, rbAnswer3, rbAnswer4, rbAnswer5, rgAnswers, secLifeContainer,
          secQuestionsAnswers, secQuestionsIndex, toolbar, tvLife, tvQ1Index, tvQ2Index, tvQ3Index,
          tvQ4Index, tvQ5Index, tvQuestion, tvQuestionCount, tvScore, tvTimerText);
    }
    // On this path id is always assigned, because each break comes after its id assignment.
    // getResourceName turns it into a readable name such as one ending in id/tvTimerText.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the resource name, rather than
    // returning null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
