/*
 * Click handler for ComingSoonDialog whose kind picks the action: 0 closes the sheet, and any
 * other value closes it and, when the dialog has a listener, confirms the subscription. The
 * confirmation reaches the host activity by casting the listener to TaskDispatcher and its target
 * to LanguageClickHandler, then shows a long snackbar over the activity's content view and logs an
 * analytics event carrying the language name.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import analytics.Analytics;
import app.callbacks2.TaskDispatcher;
import app.billing.internal.EventParams;
import app.course.ui.LanguageClickHandler;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 for the close icon, any other value for the subscribe button, as wired in
     * ComingSoonDialog.onViewCreated.
     */
    public final int kind;

    public final ComingSoonDialog dialog;

    public DialogClickListener(ComingSoonDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ComingSoonDialog comingSoonDialog = dialog;
                int i = ComingSoonDialog.DEFAULT_VALUE;

                comingSoonDialog.dismissIfVisible();
                break;
            }
            default: {
                ComingSoonDialog comingSoonDialog = dialog;
                int i = ComingSoonDialog.DEFAULT_VALUE;


                comingSoonDialog.dismissIfVisible();
                if (comingSoonDialog.listener != null) {
                    // The dialog has a language here because onViewCreated dismisses and returns
                    // without setting click listeners when it is null.
                    String languageLabel = comingSoonDialog.language.getName();
                    ComingSoonDialog.ComingSoonListener listener = comingSoonDialog.listener;
                    LanguageClickHandler languageClickHandler = (LanguageClickHandler) ((TaskDispatcher) listener).target;
                    Context context = languageClickHandler.context;
                    AppCompatActivity activity = (AppCompatActivity) context;

                    String message = context.getString(R.string.you_have_subsribed);

                    if (activity != null) {
                        // Anchored to android.R.id.content so the message stays on the activity
                        // after the sheet has closed; its text is white on colorGrayBlue.
                        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                        View snackView = snackbar.getView();
                        TextView textView = snackView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        snackView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));

                        snackbar.show();
                    }

                    // Logged whenever a listener exists, whether or not a snackbar was shown.
                    Analytics.logEvent("EnableUpCompingCourseNotification", EventParams.forLanguage(languageLabel));
                }
                break;
            }
        }
    }
}
