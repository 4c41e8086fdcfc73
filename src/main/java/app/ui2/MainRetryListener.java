/*
 * Retry click handler for MainActivity: kind 0 shows a long white-on-colorGrayBlue retrying
 * snackbar over the content view and then calls fetchHomeData again, while any other kind
 * refetches with no message.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torlania.java.modules.home.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class MainRetryListener implements View.OnClickListener {
    /**
     * 0 adds the snackbar; any other value only refetches.
     */
    public final int kind;

    public final MainActivity activity;

    public MainRetryListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = activity;
                int i = MainActivity.DEFAULT_VALUE;

                String message = mainActivity.getString(R.string.msg_retrying);
                Snackbar snackbar = Snackbar.make(mainActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                View snackView = snackbar.getView();
                TextView textView = snackView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackView.setBackgroundColor(mainActivity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
                // The snackbar is shown before the request starts, so it appears whatever the
                // request's outcome.
                mainActivity.fetchHomeData();
                break;
            }
            default: {
                MainActivity mainActivity = activity;
                int i = MainActivity.DEFAULT_VALUE;

                mainActivity.fetchHomeData();
                break;
            }
        }
    }
}
