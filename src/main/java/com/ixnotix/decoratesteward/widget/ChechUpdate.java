/*
 * Shows a new-version dialog with content as its message; its update button hands url to whatever
 * app handles ACTION_VIEW.
 */
package com.ixnotix.decoratesteward.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

public class ChechUpdate {

    /** The update button opens url, where the new APK is fetched. */
    public static void updateAlert(final Activity activity, final String url, String content, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        // Without a cancel button and not cancelable, a forced update can only be left through the
        // update button.
        if (cancelable) builder.setNegativeButton("取消", null);
        builder.show();
    }
}
