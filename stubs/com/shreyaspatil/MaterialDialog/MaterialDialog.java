// Stand-in for the MaterialDialog library's dialog and its builder (not served here), see
// AbstractDialog.
package com.shreyaspatil.MaterialDialog;

import android.app.Activity;

public final class MaterialDialog extends AbstractDialog {

    private MaterialDialog(Builder builder) {
        super(builder.activity, builder.animation, builder.title, builder.message, builder.cancelable);
        if (builder.positiveText != null) {
            addButton(builder.positiveText, builder.positiveIcon, builder.positiveListener, BUTTON_POSITIVE);
        }
        if (builder.negativeText != null) {
            addButton(builder.negativeText, builder.negativeIcon, builder.negativeListener, BUTTON_NEGATIVE);
        }
    }

    public static class Builder {
        private final Activity activity;
        private int animation;
        private String title;
        private String message;
        private boolean cancelable = true;
        private String positiveText;
        private int positiveIcon;
        private OnClickListener positiveListener;
        private String negativeText;
        private int negativeIcon;
        private OnClickListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAnimation(int animationResId) {
            animation = animationResId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String text, int icon, OnClickListener listener) {
            positiveText = text;
            positiveIcon = icon;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, int icon, OnClickListener listener) {
            negativeText = text;
            negativeIcon = icon;
            negativeListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
