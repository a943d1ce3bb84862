/*
 * A dialog that reads the total of the saved best scores once, while it is being built, and shows
 * it in its text. One shared click listener sends each of the four buttons to the matching method
 * of UserDialogButtonClickListener. setButtonClickListener must be called before the dialog is
 * used.
 */
package today.khmerpress.letquiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.database.AppDatabase;
import today.khmerpress.letquiz.database.DatabaseCall;
import today.khmerpress.letquiz.databinding.DialogUserBinding;

/**
 * The user panel: the total of the best scores, sign-in with Google or Facebook, logout and close.
 * What each button does is up to the listener.
 */
public class UserDialog extends Dialog {

    private final DialogUserBinding binding;
    /**
     * Must be set before any button is clicked, because onClick calls it without a null check.
     */
    private UserDialogButtonClickListener buttonClickListener;

    public interface UserDialogButtonClickListener {
        void onLogout();

        void onGoogle();

        void onFacebook();

        void onClose();
    }

    public UserDialog(Context context) {
        super(context);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogUserBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Full width, and only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Read once here on the main thread. The text does not update while the dialog stays open.
        int total = DatabaseCall.totalScore(AppDatabase.getAppDatabase(context));
        // your_score is a format string. With no saved scores, total is 0 and that is the number
        // shown.
        binding.dialogtvYourScore.setText(String.format(context.getString(R.string.your_score), total));

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Separate if statements, but at most one can match, since the views are distinct.
                if (v == binding.btnLogout) {
                    buttonClickListener.onLogout();
                }
                if (v == binding.btnGoogle) {
                    buttonClickListener.onGoogle();
                }
                if (v == binding.btnFacebook) {
                    buttonClickListener.onFacebook();
                }
                if (v == binding.btnClose) {
                    buttonClickListener.onClose();
                }
            }
        };
        binding.btnLogout.setOnClickListener(onClickListener);
        binding.btnGoogle.setOnClickListener(onClickListener);
        binding.btnFacebook.setOnClickListener(onClickListener);
        binding.btnClose.setOnClickListener(onClickListener);
    }

    public void setButtonClickListener(UserDialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
}
