// Stand-in for the MaterialDialog library's base dialog (not served here): a plain dialog with an
// optional Lottie animation, a title, a message and up to two buttons with icons.
package com.shreyaspatil.MaterialDialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

/**
 * Builds its layout in code, with plain Buttons in two fixed colours, where the library inflates
 * its own material-styled layout.
 */
public abstract class AbstractDialog implements DialogInterface {

    public interface OnClickListener {
        void onClick(DialogInterface dialogInterface, int which);
    }

    private static final int POSITIVE_COLOR = Color.rgb(0x3F, 0x51, 0xB5);
    private static final int NEGATIVE_COLOR = Color.rgb(0x61, 0x61, 0x61);

    private final Activity activity;
    private final Dialog dialog;
    private final LinearLayout buttons;

    protected AbstractDialog(Activity activity, int animation, String title, String message, boolean cancelable) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        int padding = dp(16);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        if (animation != 0) {
            LottieAnimationView animationView = new LottieAnimationView(activity);
            animationView.setAnimation(animation);
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
            content.addView(animationView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(120)));
        }
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setPadding(0, padding / 2, 0, padding);
        content.addView(messageView);
        buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        content.addView(buttons);
        dialog.setContentView(content);
    }

    /** Adds a button; the positive one goes last, on the right. */
    protected void addButton(String text, int icon, final OnClickListener listener, final int which) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(which == BUTTON_POSITIVE ? POSITIVE_COLOR : NEGATIVE_COLOR);
        button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        button.setCompoundDrawablePadding(dp(8));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(AbstractDialog.this, which);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(dp(8));
        buttons.addView(button, which == BUTTON_POSITIVE ? buttons.getChildCount() : 0, params);
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
