/*
 * Builds a lesson screen that reveals its content entries group by group, where a group is a run
 * of consecutive entries that share a display order. bind sorts the entries and then either
 * renders all of them at once (preview) or calls renderPending, which renders the next group
 * through renderItem and advances displayIndex. The continue button, or a confirmed single tap on
 * the scroll area, calls onContinueClicked. That reveals the next group or, once a list entry has
 * been rendered, the next row of that list. At the end the next button replaces continue, and
 * tapping it reports completion to the listener.
 */
package app.course.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.common.AppPrefs;
import app.course.info2.AudioTouchListener;
import app.course.info2.MultiHighlightLayout;
import app.info.BaseInfoView;
import app.util.ImageLoader;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.torlania.java.common.GlideRequestBuilder;
import com.torlania.java.components.common.views.OutputView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.components.info.common.views.multiHighlightText.MultiHighLightTextView;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.ListHighlightData;
import com.torlania.java.models.course.ModelScreensContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import runnables.DispatchRunnable;

import content.ContentTypeUtils;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class InfoContentView extends BaseInfoView<ModelScreensContent> implements MultiHighLightTextView.OnMultiHighLightEventListener {

    public static final int INITIAL_INDEX = 0;

    /**
     * Index in contents of the first entry not yet rendered; it equals contents.size() once
     * everything is shown.
     */
    public int displayIndex = INITIAL_INDEX;

    //View references
    public ScrollView scrollView;
    /**
     * Parent of every rendered entry view; renderItem only appends to it and never removes
     * children.
     */
    public ViewGroup contentLayout;
    public Button continueButton;
    public Button nextButton;
    public List<InfoContentData> contents;
    /**
     * Wrap-content, start-aligned params that are applied only when a list layout is added in
     * renderItem.
     */
    public LinearLayout.LayoutParams childParams;

    /**
     * Completion listener of the most recently rendered list; onContinueClicked casts it to
     * ContentItemListener, which is the only type assigned to it here.
     */
    public MultiHighlightLayout.HighlightCompleteListener nextAction;
    public LayoutInflater inflater;
    /**
     * Set once a list entry renders. From then on, continue advances list rows instead of
     * rendering further groups, and renderPending no longer shows the next button. This class only
     * ever sets it to true.
     */
    public boolean hasListContent = false;
    /**
     * When true, the next renderPending call renders nothing and clears the flag. It may still
     * show the next button if displayIndex is already at the end.
     */
    public boolean skipRender = false;

    /**
     * Set by handleTouch so that the following confirmed single tap reports pendingText as a
     * warning instead of continuing.
     */
    public boolean tapPending = false;
    public boolean showSignIn = false;
    public String pendingText = "";
    /**
     * Receives the touch events that handleTouch forwards, and passes confirmed single taps to
     * TapListener.
     */
    public final GestureDetector gestureDetector = new GestureDetector(getContext(), new TapListener());

    public FrameLayout actionLayout;
    public LinearLayout loadingLayout;

    public FrameLayout bottomLayout;

    public InfoContentView(Context context) {
        super(context);
    }

    /**
     * Replaces any existing children with the inflated layout, so bind's child-count check only
     * passes after this has run. Both buttons route through onClick, and touches on the scroll
     * area go to a SwitchTouchListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        inflater = LayoutInflater.from(getContext());
        childParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        childParams.gravity = Gravity.START;

        removeAllViews();

        inflater.inflate(R.layout.comp_view_info_content, this);

        scrollView = findViewById(R.id.scroll_container);

        contentLayout = findViewById(R.id.layout_content);

        continueButton = findViewById(R.id.button_continue);

        actionLayout = findViewById(R.id.layout_action);
        loadingLayout = findViewById(R.id.layout_loading);
        nextButton = findViewById(R.id.button_next);

        continueButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        scrollView.setOnTouchListener(new SwitchTouchListener(this));

        bottomLayout = findViewById(R.id.view_bottom);
    }

    /**
     * Maps the entry's type to an ordinal and appends the matching child view to contentLayout;
     * unlisted ordinals add nothing. Ordinals 1 and 2 share the image path, and 7 and 8 share the
     * list path.
     */
    public final void renderItem(InfoContentData data) {
        switch (ContentTypeUtils.ordinal(ContentTypeUtils.infoType(data.getType()))) {
            case 0: {
                TextView headerTextView = (TextView) inflater.inflate(R.layout.comp_child_header_text_info,
                        contentLayout, false);
                headerTextView.setText(data.getData());
                contentLayout.addView(headerTextView);
                break;
            }
            case 1:
            case 2: {
                FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.comp_child_image_info,
                        contentLayout, false);

                ImageView imageView = frameLayout.findViewById(R.id.img_main);
                ImageView imgFullScreen = frameLayout.findViewById(R.id.ivFullScreen);
                ShimmerFrameLayout shimmerView = frameLayout.findViewById(R.id.shimmer_view);
                contentLayout.addView(frameLayout);
                // The raw type string, not the ordinal, chooses between GIF and bitmap loading.
                // Either listener receives the image, the full-screen icon and the shimmer, so it
                // can update them once loading finishes.
                if (data.getType().equals("GIF")) {
                    String url = data.getUrl();
                    GlideRequestBuilder<GifDrawable> builder = (GlideRequestBuilder<GifDrawable>) ImageLoader.withContext(getContext()).asGif().load(url);
                    // Premium users get resource-level disk caching; everyone else keeps the
                    // builder's default strategy.
                    if (AppPrefs.isPremiumUser()) {
                        builder = builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    }
                    builder.listener(new GifLoadListener(this, url, imageView, imgFullScreen, shimmerView)).into(imageView);
                } else {
                    String url = data.getUrl();
                    GlideRequestBuilder<Bitmap> builder = (GlideRequestBuilder<Bitmap>) ImageLoader.withContext(getContext()).asBitmap().load(url);
                    if (AppPrefs.isPremiumUser()) {
                        builder = builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    }
                    builder.listener(new BitmapLoadListener(this, url, imageView, imgFullScreen, shimmerView)).into(imageView);
                }
                break;
            }
            case 3: {
                FrameLayout itemView = (FrameLayout) inflater.inflate(R.layout.comp_child_video_info,
                        contentLayout, false);

                ImageView imageView = itemView.findViewById(R.id.ivMain);
                ImageView playImageView = itemView.findViewById(R.id.ivPlay);
                ShimmerFrameLayout shimmerView = itemView.findViewById(R.id.shimmerView);
                contentLayout.addView(itemView);

                // Only the thumbnail is loaded here; the play icon and the full entry are handed
                // to ContentImageLoadListener.
                GlideRequestBuilder<Bitmap> builder = ImageLoader.withContext(getContext()).asBitmap().load(data.getThumbnailPng());
                if(AppPrefs.isPremiumUser()){
                    builder = builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                }
                builder.listener(new ContentImageLoadListener(this, data, imageView, playImageView, shimmerView))
                        .into(imageView);
                break;
            }
            case 4: {
                CodeHighlighterEditText codeTextView = (CodeHighlighterEditText) inflater.inflate(R.layout.comp_child_code_question_view,
                        contentLayout, false);
                codeTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTopBannerBgDN));
                // The syntax language is set for every language except "javascript" (compared in
                // any case), which keeps the view's own default.
                if (!getLanguage().equalsIgnoreCase("javascript")) {
                    codeTextView.setLanguage(getLanguage());
                }
                codeTextView.setText(data.getCode());
                contentLayout.addView(codeTextView);
                break;
            }
            case 5: {
                OutputView outputView = new OutputView(getContext());
                outputView.setOutputText(data.getData());
                contentLayout.addView(outputView);
                break;
            }
            case 6: {
                MultiHighLightTextView multiText = (MultiHighLightTextView) inflater
                        .inflate(R.layout.comp_child_multihighlight_info,
                                contentLayout, false);
                multiText.setHighlightText(data.getData(), data.getHighlightData());
                multiText.setOnMultiHighLightEventListener(InfoContentView.this);
                if (isPreview) {
                    multiText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBannerCardBgDN));
                }
                contentLayout.addView(multiText);

                // The entry's audio value is passed to onWarning as soon as the view is added,
                // before any touch happens.
                if (infoEventListener != null) {
                    infoEventListener.onWarning(data.getAudio());
                }

                multiText.setOnTouchListener(new AudioTouchListener(this, data));
                break;
            }
            case 7:
            case 8: {
                // A list switches the screen into list mode: continue stays visible and next is
                // hidden, so continue presses drive the list through its rows.
                hasListContent = true;
                continueButton.setVisibility(VISIBLE);
                nextButton.setVisibility(GONE);

                MultiHighlightLayout multiHighlightLayout = new MultiHighlightLayout(getContext());
                nextAction = new ContentItemListener(this, multiHighlightLayout, data);
                multiHighlightLayout.setMultiHighLightEventListener(this);
                multiHighlightLayout.contentData = data;
                multiHighlightLayout.completionListener = nextAction;
                multiHighlightLayout.audioPlayer = infoEventListener;
                multiHighlightLayout.removeAllViews();
                multiHighlightLayout.setOrientation(LinearLayout.VERTICAL);
                multiHighlightLayout.views = new ArrayList<>();
                // One hidden row per list item; rows whose text matches the next highlight entry get its highlights
                if (multiHighlightLayout.contentData.getType().equalsIgnoreCase("TXTPBULLETS")) {
                    // The first highlight entry is taken before the loop, so the list data must
                    // hold at least one entry. Rows and highlights walk the same list, so each row
                    // normally matches the current highlight and advances it. After the last
                    // entry, highlight stays on that entry.
                    Iterator<ListHighlightData> iterator = multiHighlightLayout.contentData.getListHighlightData().iterator();
                    ListHighlightData highlight = iterator.next();
                    multiHighlightLayout.texts = new ArrayList<>();
                    for (ListHighlightData item : multiHighlightLayout.contentData.getListHighlightData()) {
                        String itemText = item.getData();
                        multiHighlightLayout.texts.add(itemText);
                        View itemView = LayoutInflater.from(multiHighlightLayout.getContext())
                                .inflate(R.layout.comp_child_text_bullet_info, multiHighlightLayout, false);
                        MultiHighLightTextView bulletView = itemView.findViewById(R.id.text_bullet_point);
                        if (itemText.equals(highlight.getData())) {
                            bulletView.setHighlightText(highlight.getData(), highlight.getHighlightData());
                            if (iterator.hasNext()) {
                                highlight = iterator.next();
                            }
                        } else {
                            bulletView.setHighlightText(itemText, null);
                        }
                        bulletView.setOnMultiHighLightEventListener(multiHighlightLayout.highlightListener);
                        if (multiHighlightLayout.completionListener != null) {
                            // The touch listener gets the highlight as it stands after any
                            // advance, with 0 as its third argument, where the numbered branch
                            // passes 1.
                            bulletView.setOnTouchListener(new AudioTouchListener(multiHighlightLayout, highlight, 0));
                        }
                        // Every row starts hidden; the showNext call after the loop and later
                        // continue presses make rows visible.
                        itemView.setVisibility(GONE);
                        multiHighlightLayout.views.add(itemView);
                        multiHighlightLayout.addView(itemView);
                    }
                } else {
                    Iterator<ListHighlightData> iterator = multiHighlightLayout.contentData.getListHighlightData().iterator();
                    ListHighlightData highlight = iterator.next();
                    multiHighlightLayout.texts = new ArrayList<>();
                    List<ListHighlightData> listHighlightData = multiHighlightLayout.contentData.getListHighlightData();
                    int index = 0;
                    while (index < listHighlightData.size()) {
                        String itemText = listHighlightData.get(index).getData();
                        multiHighlightLayout.texts.add(itemText);
                        View itemView = LayoutInflater.from(multiHighlightLayout.getContext())
                                .inflate(R.layout.comp_child_text_number_info, multiHighlightLayout, false);
                        TextView numberView = itemView.findViewById(R.id.text_number);
                        // The index is incremented before formatting, so numbering starts at 1:
                        // the third item reads "3.".
                        index++;
                        numberView.setText(String.format("%s.", String.valueOf(index)));
                        MultiHighLightTextView bulletView = itemView.findViewById(R.id.text_bullet_point);
                        if (itemText.equals(highlight.getData())) {
                            bulletView.setHighlightText(highlight.getData(), highlight.getHighlightData());
                            if (iterator.hasNext()) {
                                highlight = iterator.next();
                            }
                        } else {
                            bulletView.setHighlightText(itemText, null);
                        }
                        bulletView.setOnMultiHighLightEventListener(multiHighlightLayout.highlightListener);
                        // Unlike the bullet branch, this branch also requires a non-null highlight
                        // before attaching the audio touch listener.
                        if (multiHighlightLayout.completionListener != null && highlight != null) {
                            bulletView.setOnTouchListener(new AudioTouchListener(multiHighlightLayout, highlight, 1));
                        }
                        itemView.setVisibility(GONE);
                        multiHighlightLayout.views.add(itemView);
                        multiHighlightLayout.addView(itemView);
                    }
                }
                // Reveals the first step before the list is attached, so the list is added with
                // content already showing.
                multiHighlightLayout.showNext();
                contentLayout.addView(multiHighlightLayout, childParams);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Renders the next display-order group. For example, with orders [1, 1, 2, 3] and displayIndex
     * 0, the first call renders entries 0 and 1 and stops at 2. The second call renders entry 2.
     * The third call finds displayIndex 3 = size - 1, shows the next button, renders entry 3 and
     * leaves displayIndex at 4.
     */
    public void renderPending() {
        //show next button before last element or after last element
        boolean showNextButton = displayIndex == contents.size() - 1 || displayIndex == contents.size();
        if (showNextButton) {
            // With skipRender set, the button appears only if every entry is already rendered.
            // Without it, being one entry short is enough, because that last group renders just
            // below.
            if (skipRender && displayIndex == contents.size()) {
                if (!hasListContent) {
                    showNextButton();
                }
            } else if (!skipRender && !hasListContent) {
                showNextButton();
            }
        }

        if (!skipRender) {
            // The loop renders at least one entry whenever any remain. It stops when the following
            // entry's display order differs from the one just rendered.
            while (displayIndex < contents.size()) {
                InfoContentData data = contents.get(displayIndex);
                final int orderIndex = data.getDisplayOrder();
                renderItem(data);
                displayIndex++;
                if (displayIndex < contents.size() && contents.get(displayIndex).getDisplayOrder() != orderIndex) {
                    break;
                }
            }
            // Covers a final group of several entries, e.g. two entries starting at size - 2,
            // where the pre-check did not fire.
            if (!hasListContent) {
                if (!skipRender && displayIndex == contents.size()) {
                    showNextButton();
                }
            }
        } else {
            // Skipping consumes the flag, so only a single call is skipped per setting.
            skipRender = false;
        }

        if (!isPreview) {
            // Posting queues the runnable on the scroll view, so it runs after the current work on
            // the UI thread, once the new children have been added.
            scrollView.post(new DispatchRunnable(this));
        }
    }

    /**
     * Without list content this renders the next group. With a list, it reveals the next row
     * through the layout held by nextAction's callback, then posts the same runnable unless in
     * preview.
     */
    public final void onContinueClicked() {
        if (!hasListContent) {
            renderPending();
        } else {
            if (nextAction != null) {
                ((ContentItemListener) nextAction).callback.showNext();
                InfoContentView infoContentView = ((ContentItemListener) nextAction).owner;
                if (!infoContentView.isPreview) {
                    infoContentView.scrollView.post(new DispatchRunnable(infoContentView));
                }
            }
        }
    }

    /**
     * Stores the text and feeds the event to the gesture detector, so a confirmed single tap
     * reports that text as a warning instead of continuing. In preview the touch is ignored and
     * false is returned.
     */
    public final boolean handleTouch(String data, MotionEvent event) {
        if (!isPreview) {
            tapPending = true;
            pendingText = data;
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * setLanguage runs before validation. An empty language throws IllegalStateException, a view
     * without children (init not yet run) throws NullPointerException, and null content fails
     * requireNonNull. A null entry list renders nothing. Entries are sorted by display order;
     * preview renders all of them and hides the bottom bar, while otherwise only the first group
     * renders.
     */
    public void bind(@NonNull String language, @NonNull ModelScreensContent content) {
        setLanguage(language);
        this.content = content;

        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }

        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }

        Objects.requireNonNull(this.content, "ComponentData data not provided, can not all view");
        contents = this.content.getInfoContentData();
        if (contents != null) {
            Collections.sort(contents, SortComparator.DISPLAY_ORDER);
            if (isPreview) {
                while (displayIndex < contents.size()) {
                    renderItem(contents.get(displayIndex));
                    displayIndex++;
                }
            } else {
                renderPending();
            }
        }

        if (isPreview) {
            bottomLayout.setVisibility(GONE);
        }
    }

    /**
     * Swaps continue for next. For the "intro" language with showSignIn set, the label also
     * becomes the sign-in string.
     */
    public final void showNextButton() {
        continueButton.setVisibility(GONE);
        nextButton.setVisibility(VISIBLE);

        if (getLanguage().equals("intro") && showSignIn) {
            nextButton.setText(getContext().getString(R.string.sing_in));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == continueButton) {
            onContinueClicked();
        } else if (view == nextButton) {
            // Disabling the button stops repeated taps from reporting completion more than once.
            nextButton.setEnabled(false);
            if (infoEventListener != null) {
                infoEventListener.onCompleted();
            }
        }
    }

    /**
     * Reveals the loaded image and its overlay icon, stops and hides the shimmer placeholder, and
     * opens the image through ImageClickListener with its url and GIF flag when tapped.
     */
    public static void setupImageClick(InfoContentView infoContentView, String url, ImageView imageView, ImageView overlayView, ShimmerFrameLayout shimmerFrameLayout, boolean isGif) {
        imageView.setVisibility(VISIBLE);
        overlayView.setVisibility(VISIBLE);
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(GONE);
        imageView.setOnClickListener(new ImageClickListener(infoContentView, url, isGif, imageView));
    }

    /**
     * A confirmed single tap either reports the text stored by handleTouch or acts like the
     * continue button; the event is consumed in both cases.
     */
    public class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (tapPending) {
                InfoContentView.this.tapPending = false;
                if (infoEventListener != null) {
                    infoEventListener.onWarning(pendingText);
                }
            } else {
                onContinueClicked();
            }
            return true;
        }
    }

    /**
     * Shows either the action bar or the loading indicator, so exactly one of the two is visible
     * afterwards.
     */
    public void setNextButtonVisible(boolean visible) {
        if (visible) {
            actionLayout.setVisibility(VISIBLE);
            loadingLayout.setVisibility(GONE);
        } else {
            actionLayout.setVisibility(GONE);
            loadingLayout.setVisibility(VISIBLE);
        }
    }
}
