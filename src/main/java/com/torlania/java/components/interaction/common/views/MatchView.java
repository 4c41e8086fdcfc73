/*
 * Runs a matching exercise over three containers inflated from a layout. Tapping a left option
 * selects it and highlights it. Tapping a right option checks the pair against matchedPairs: a
 * correct pair is added as a row to the matched container and both option views are removed, while
 * a wrong pair gives the tapped right option a red border. Once matchedCount reaches the number of
 * expected pairs, the validation listener is enabled. The texts, views and pairs are set from
 * outside, and option views must carry Integer index tags.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.callbacks2.TaskDispatcher;

import ui.widget.ThrottledClickFrame;

import java.util.ArrayList;
import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * {@link LinearLayout} that lets the user match options of a left column with options of a right column.
 */
public class MatchView extends LinearLayout {


    /**
     * Expected pairs, as (left index, right index).
     */
    public final List<Pair<Integer, Integer>> matchedPairs = new ArrayList<>();
    public List<String> leftTexts;
    public List<String> rightTexts;
    /**
     * Indexed like the texts and tags. Matched views are removed from their parents but stay in
     * these lists.
     */
    public List<View> leftViews;
    public List<View> rightViews;
    public ThrottledClickFrame.ClickListener validationListener;
    public LinearLayout.LayoutParams itemParams;


    /**
     * -1 means no left option is selected.
     */
    public int selectedLeft = -1;
    public int matchedCount = 0;
    public boolean interactionEnabled = true;
    public LinearLayout leftContainer;
    public LinearLayout rightContainer;
    public LinearLayout matchedContainer;

    public MatchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        removeAllViews();
        setOrientation(VERTICAL);
        itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        LayoutInflater.from(getContext()).inflate(R.layout.comp_child_match_view, this);
        leftContainer = findViewById(R.id.view_left_options);
        rightContainer = findViewById(R.id.view_right_options);
        matchedContainer = findViewById(R.id.view_matched_options);

    }


    public final OnClickListener leftClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!interactionEnabled)
                return;

            // The tag must be an Integer index into leftViews.
            int option = (int) v.getTag();

            // Choosing a different left option clears any red border on the right.
            if (selectedLeft != -1 && option != selectedLeft) {
                resetRightOptions(MatchView.this);
            }

            selectedLeft = option;
            for (int index = 0; index < leftViews.size(); index++) {
                View view = leftViews.get(index);

                // Only the selected option gets the filled background and white text; all the
                // others are redrawn with a border.
                boolean selected = index == selectedLeft;

                TextView edtOption = view.findViewById(R.id.text_option);
                edtOption.setBackgroundResource(selected ? R.drawable.drawable_txt_option_bg_filled : R.drawable.drawable_txt_option_bg_border);
                edtOption.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorWhite : R.color.colorGrayBlueDarkerDN));
            }

        }
    };
    public final OnClickListener rightClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!interactionEnabled)
                return;

            // Right taps are ignored until a left option is selected.
            if (selectedLeft == -1)
                return;


            int option = (int) v.getTag();
            // Example: selecting left 1 and then right 2 forms (1, 2), which counts as correct
            // only if that pair is in matchedPairs.
            Pair<Integer, Integer> pair = new Pair<>(selectedLeft, option);
            // 3 when the selected pair is one of the expected pairs, 4 otherwise
            int validity = 4;
            for (Pair<Integer, Integer> p : matchedPairs) {
                // The Integer boxes are compared with equals, not ==, since boxed values above the
                // small cache range are distinct objects.
                if (p.first.equals(pair.first) && p.second.equals(pair.second)) {
                    validity = 3;
                    break;
                }
            }


            if (validity == 3) {

                matchedContainer.setVisibility(VISIBLE);

                // Both views are fetched before they are detached below.
                View left = leftViews.get(selectedLeft);
                View right = rightViews.get(option);

                View item = LayoutInflater.from(getContext()).inflate(R.layout.comp_child_text_match_options, matchedContainer, false);
                ((TextView) item.findViewById(R.id.text_option_left)).setText(leftTexts.get(selectedLeft));
                ((TextView) item.findViewById(R.id.text_option_right)).setText(rightTexts.get(option));

                matchedContainer.addView(item);

                ((ViewGroup) left.getParent()).removeView(left);
                ((ViewGroup) right.getParent()).removeView(right);

                // Clearing the borders and the selection makes the next match start from nothing
                // chosen.
                resetRightOptions(MatchView.this);
                selectedLeft = -1;

                matchedCount++;
                // The listener is enabled once the count equals the number of expected pairs;
                // nothing here disables it again.
                if (matchedCount == matchedPairs.size()) {
                    if (validationListener != null)
                        ((TaskDispatcher) validationListener).applyEnabled(true);
                }

            } else {
                // On a wrong pair only the tapped right option gets a red border, and the left
                // selection stays.
                for (int index = 0; index < rightViews.size(); index++) {
                    View view = rightViews.get(index);

                    boolean selected = index == option;

                    TextView edtOption = view.findViewById(R.id.text_option);
                    edtOption.setBackgroundResource(selected ? R.drawable.drawable_txt_option_bg_red_border : R.drawable.drawable_txt_option_bg_border);

                }
            }


        }
    };


    /**
     * Resets every right view, including ones already removed after a match.
     */
    public static void resetRightOptions(MatchView matchView) {
        for (View rightView : matchView.rightViews) {
            TextView edtOption = rightView.findViewById(R.id.text_option);
            edtOption.setBackgroundResource(R.drawable.drawable_txt_option_bg_border);
        }
    }


    public ThrottledClickFrame.ClickListener getValidationListener() {
        return validationListener;
    }

    public void setValidationListener(ThrottledClickFrame.ClickListener validationListener) {
        this.validationListener = validationListener;
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    /**
     * When this is false, both click listeners ignore taps.
     */
    public void setInteractionEnabled(boolean interactionEnabled) {
        this.interactionEnabled = interactionEnabled;
    }
}
