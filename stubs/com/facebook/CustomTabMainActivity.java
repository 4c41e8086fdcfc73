// Stand-in for the Facebook SDK (com.facebook.CustomTabMainActivity): the web-dialog host; no Facebook
// web dialog can be reached here, so it ends as cancelled.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class CustomTabMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
