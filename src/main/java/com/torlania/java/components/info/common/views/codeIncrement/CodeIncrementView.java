package com.torlania.java.components.info.common.views.codeIncrement;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.InfoContentData;

import java.util.List;

import codeincrement.CodeIncrementAdapter;
import codeincrement.CodeIncrementCallbacks;
import codeincrement.CodeItem;

public class CodeIncrementView extends RecyclerView implements CodeIncrementCallbacks {

    public CodeIncrementAdapter adapter;
    public InfoContentData infoContentData;
    public List<CodeItem> items;
    public String language;

    public CodeIncrementView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        removeAllViews();
    }


    /**
     * Items of the previous step stay visible but lose the active state, and items of this step
     * become active and visible. A null part is skipped.
     */
    @Override
    public void highlightStep(final int step) {
        // Reads the part of the previous step, so step must be at least 1. Each part is a
        // comma-separated list of indexes into items, e.g. "0,2".
        String prevCode = infoContentData.getCodeParts().get(step - 1);
        if (prevCode != null) {
            String[] prev = prevCode.split(",");
            for (String p : prev) {
                items.get(Integer.parseInt(p)).active = false;
                items.get(Integer.parseInt(p)).visible = true;
            }
        }

        String activeCode = infoContentData.getCodeParts().get(step);
        if (activeCode != null) {
            String[] main = activeCode.split(",");
            for (String m : main) {
                items.get(Integer.parseInt(m)).active = true;
                items.get(Integer.parseInt(m)).visible = true;
            }
            // The adapter is refreshed only when the current step has a part.
            adapter.notifyDataSetChanged();
        }
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
