package today.khmerpress.letquiz.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import today.khmerpress.letquiz.R;

/**
 * Helpers shared by the screens: HTML text from the server, the connection check and the app's
 * share link.
 */
public class AppUtil {

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Without a connection the screen is covered by a dialog that can't be dismissed; its only
     * button closes the screen. With a connection nothing happens.
     */
    public static void blockAppIfNoInternet(final Activity activity) {
        if (isNetworkAvailable(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.internet_error)
                .setCancelable(false)
                .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Shares the app's store page through the Facebook share dialog.
     */
    public static void showAppShareDialog(Activity activity, ShareDialog shareDialog) {
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            shareDialog.show(content);
        }
    }
}
