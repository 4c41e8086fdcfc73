/*
 * Shows an introduction screen for a set of questions, followed by a start button. bind checks the
 * language and that init has inflated the layout. It then hands each question to the same
 * QuestionView, using the field that matches its type. Tapping start reports completion to the
 * listener.
 */
package app.course.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.info.BaseInfoView;

import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.QuestionData;

import java.util.List;
import java.util.Objects;

import content.ContentTypeUtils;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class QuestionIntroView extends BaseInfoView<List<QuestionData>> {
    public Button startButton;

    public QuestionView questionView;

    public QuestionIntroView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Clearing first means repeated init calls leave a single inflated layout.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.comp_ps_intro, this);

        questionView = findViewById(R.id.view_question);

        startButton = findViewById(R.id.button_start);
        startButton.setOnClickListener(this);
    }

    /**
     * The language must be non-empty and init must already have run, or bind throws. A null list
     * also throws, while an empty list shows nothing.
     */
    public void bind(@NonNull String language, @NonNull List<QuestionData> questionData) {
        setLanguage(language);
        this.content = questionData;

        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }

        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }

        Objects.requireNonNull(this.content, "ComponentData data not provided, can not all view");
        if (this.content.size() > 0) {
            for (QuestionData data : this.content) {
                // The type ordinal picks which field is shown: 1 passes the url, 0, 2 and 3 the
                // data, and 4 the info text. Any other ordinal skips that question. Each question
                // is passed in turn to the same QuestionView.
                switch (ContentTypeUtils.ordinal(ContentTypeUtils.questionTypeOf(data.getQuestionType()))) {
                    case 1:
                        questionView.showQuestion(data.getUrl(), data.getQuestionType(), getLanguage());
                        break;
                    case 2:
                    case 3:
                    case 0:
                        questionView.showQuestion(data.getData(), data.getQuestionType(), getLanguage());
                        break;
                    case 4:
                        questionView.showQuestion(data.getInfoText(), data.getQuestionType(), getLanguage());
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Start only reports completion, once: the button is disabled after its first tap.
        if (view == startButton) {
            startButton.setEnabled(false);
            if (infoEventListener != null) {
                infoEventListener.onCompleted();
            }
        }
    }
}
