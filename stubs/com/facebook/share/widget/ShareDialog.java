// Stand-in for the Facebook SDK's share dialog (not served here): it hands the link and quote on
// in a share Intent.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    public static final String ACTION_SHARE = "com.facebook.SHARE";

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent(ACTION_SHARE).setData(content.getContentUrl());
        if (content.getQuote() != null) {
            intent.putExtra(Intent.EXTRA_TEXT, content.getQuote());
        }
        activity.startActivity(intent);
    }
}
