// Stand-in for the Facebook SDK (com.facebook.share.widget.ShareDialog): no Facebook app or web dialog is
// reachable here, so showing the dialog only logs the content; nothing is posted.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareContent;

public final class ShareDialog {
    private ShareDialog() {
    }

    public static void show(Activity activity, ShareContent shareContent) {
        Log.i("ShareDialog", "Facebook sharing is not available; nothing posted"
                + (shareContent.getShareHashtag() == null ? "" : " (" + shareContent.getShareHashtag().getHashtag() + ")"));
    }
}
