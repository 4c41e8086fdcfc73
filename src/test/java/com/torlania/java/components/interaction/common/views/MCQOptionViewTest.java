/*
 * Tests `MCQOptionView` without inflating its layout. A bare row holds a radio button and a
 * checkbox carrying the ids `showAnswerInput` looks up. Toggling single-answer mode must show
 * exactly one of them and hide the other with `GONE`. It also checks that `OptionType.fromCode`
 * matches codes case-sensitively.
 */
package com.torlania.java.components.interaction.common.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.torlania.java.PhApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** D28: the MCQ option row (orphan): radio for a single answer, checkbox otherwise. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class MCQOptionViewTest {

    @Test
    public void d28_singleAnswerShowsTheRadioAndMultiTheCheckboxOptionTypesByCode() {
        Context context = RuntimeEnvironment.getApplication();
        // The row takes the place of the option's layout; only the two ids matter to the method
        // under test.
        LinearLayout row = new LinearLayout(context);
        RadioButton radio = new RadioButton(context);
        radio.setId(R.id.radio_answer_option);
        CheckBox check = new CheckBox(context);
        check.setId(R.id.chk_answer_option);
        row.addView(radio);
        row.addView(check);
        // A null attribute set builds the view with no XML attributes.
        MCQOptionView view = new MCQOptionView(context, null);

        view.showAnswerInput(true, row);
        assertEquals(View.VISIBLE, radio.getVisibility());
        assertEquals(View.GONE, check.getVisibility());
        // Switching back proves the method sets both visibilities on every call, not only on first
        // use.
        view.showAnswerInput(false, row);
        assertEquals(View.GONE, radio.getVisibility());
        assertEquals(View.VISIBLE, check.getVisibility());

        assertEquals(MCQOptionView.OptionType.IMAGE, MCQOptionView.OptionType.fromCode("IMG"));
        // Lower-case `"img"` does not match `IMAGE` and falls back to `DEFAULT`.
        assertEquals(MCQOptionView.OptionType.DEFAULT, MCQOptionView.OptionType.fromCode("img"));
    }
}
