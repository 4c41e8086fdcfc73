/*
 * Shows one question content item according to its type. The type string is resolved through
 * ContentTypeUtils to an image, header text, code or highlighted text view, which is inflated and
 * appended. Empty content adds nothing, and nothing is ever removed, so each call adds another
 * child.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.AppPrefs;

import app.util.ImageLoader;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.components.info.common.views.multiHighlightText.MultiHighLightTextView;


import com.bumptech.glide.request.RequestOptions;

import content.ContentTypeUtils;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class QuestionView extends LinearLayout {

    public QuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        removeAllViews();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void showQuestion(String content, String contentType, String codeLang) {
        // 1: image, 0 and 3: header text, 2: code, 4: highlighted text
        switch (ContentTypeUtils.ordinal(ContentTypeUtils.questionTypeOf(contentType))) {

            case 1: {
                if (!TextUtils.isEmpty(content)) {
                    FrameLayout layout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.comp_child_image_info, this, false);
                    ImageView imgView = layout.findViewById(R.id.img_main);
                    // The shimmer placeholder is hidden as soon as the image view is set up.
                    layout.findViewById(R.id.shimmer_view).setVisibility(GONE);

                    // Premium users load content as a bitmap through ImageLoader with default
                    // options; others load it as a drawable.
                    if (AppPrefs.isPremiumUser())
                        ImageLoader.withContext(getContext())
                                .asBitmap().load(content).apply(new RequestOptions())
                                .into(imgView);
                    else
                        ImageLoader.withContext(getContext())
                                .load(content)
                                .into(imgView);

                    addView(layout);
                }
                break;
            }

            case 0:
            case 3: {
                if (!TextUtils.isEmpty(content)) {
                    TextView textView = (TextView) LayoutInflater.from(getContext())
                            .inflate(R.layout.comp_child_header_text_info, this, false);
                    textView.setText(content);
                    addView(textView);
                }
                break;
            }

            case 2: {
                if (!TextUtils.isEmpty(content)) {
                    CodeHighlighterEditText codeView = (CodeHighlighterEditText) LayoutInflater.from(getContext()).inflate(R.layout.comp_child_code_question_view, this, false);
                    // The language is set before the text so the code is shown in that language.
                    codeView.setLanguage(codeLang);
                    codeView.setText(content);
                    addView(codeView);
                }
                break;
            }

            case 4: {
                if (!TextUtils.isEmpty(content)) {
                    MultiHighLightTextView textView = (MultiHighLightTextView) LayoutInflater.from(getContext()).inflate(R.layout.comp_child_multihighlight_info, this, false);
                    // Nothing here sets highlights on the view, so its setText override returns
                    // the text without spans.
                    textView.setText(content);
                    addView(textView);
                }
                break;
            }

            // An unrecognized type adds no view.
            default: {
                break;
            }
        }
    }
}
