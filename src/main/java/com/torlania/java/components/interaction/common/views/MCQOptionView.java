/*
 * Lays out a multiple-choice option vertically. showAnswerInput toggles between a radio button and
 * a check box inside a given option view. OptionType maps a content code to the kind of option.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class MCQOptionView extends LinearLayout {


    public OptionType optionType;

    public MCQOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        removeAllViews();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * The view must contain both ids; single shows only the radio button, otherwise only the check
     * box.
     */
    public final void showAnswerInput(boolean single, View view) {
        if (single) {
            view.findViewById(R.id.radio_answer_option).setVisibility(View.VISIBLE);
            view.findViewById(R.id.chk_answer_option).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.radio_answer_option).setVisibility(View.GONE);
            view.findViewById(R.id.chk_answer_option).setVisibility(View.VISIBLE);
        }
    }

    public OptionType getOptionType() {
        return optionType;
    }

    public enum OptionType {
        DEFAULT("TXT"),
        IMAGE("IMG"),
        CODE("CODE");

        public final String code;

        OptionType(String code) {
            this.code = code;
        }

        /**
         * A null or unknown code falls back to DEFAULT; for example "IMG" gives IMAGE and "VID"
         * gives DEFAULT.
         */
        public static OptionType fromCode(String code) {
            for (OptionType optionType1 : OptionType.values()) {
                if (optionType1.code.equals(code))
                    return optionType1;
            }
            return OptionType.DEFAULT;
        }
    }
}
