/*
 * Shows a bottom sheet for the language passed under the "model" argument, with its name and icon
 * at once and its description fetched from the API repository and appended below them. onCreate
 * reads the language; onViewCreated binds the views, attaches DialogClickListener kinds 0 and 1 to
 * the close icon and the subscribe button, and starts the request. Both request callbacks return
 * early once the fragment is no longer added and visible, so an answer that arrives after the
 * sheet has closed never touches its views. The listener field is read only by DialogClickListener
 * when the user subscribes.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;
import com.torlania.java.models.language.ModelLanguage;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.common.DialogUtils;
import app.common.GradientUtil;
import app.util.ImageLoader;

import app.network.ApiCall;
import app.network.ApiCallback;

import retrofit2.Response;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ComingSoonDialog extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate from the "model" argument; it stays null when there are no arguments or no
     * such key, which makes onViewCreated dismiss the sheet before any view is bound.
     */
    public ModelLanguage language;
    /**
     * Null unless a caller assigns it; DialogClickListener shows its snackbar and logs the
     * subscribe event only when it is set, and casts it to TaskDispatcher to reach the activity.
     */
    public ComingSoonListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so it closes only through ivClose or btnSubscribe, both of which go
        // through dismissIfVisible, or at once when there is no language.
        setCancelable(false);

        // getSerializable gives null for a missing key, so an absent language is handled by the
        // null check in onViewCreated.
        Bundle bundle = getArguments();
        if (bundle != null) {
            language = (ModelLanguage) bundle.getSerializable("model");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_coming_soon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ImageView ivLogo = view.findViewById(R.id.ivLogo);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        Button btnSubscribe = view.findViewById(R.id.btnSubscribe);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        LinearLayout layoutDescription = view.findViewById(R.id.layoutDescription);

        // The sheet is not visible yet here, so it is dismissed at once.
        if (language == null) {
            dismiss();
            return;
        }

        tvTitle.setText(language.getName());
        ImageLoader
                .withActivity(requireActivity())
                .asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .load(language.getIcon())
                .into(ivLogo);

        // Kind 0 only closes the sheet; kind 1 closes it and then confirms the subscription
        // through listener.
        ivClose.setOnClickListener(new DialogClickListener(this, 0));
        btnSubscribe.setOnClickListener(new DialogClickListener(this, 1));

        // The spinner stays up and the description area hidden until one of the two callbacks
        // runs.
        progressBar.setVisibility(View.VISIBLE);
        layoutDescription.setVisibility(View.GONE);
        PhApplication.instance.getApiRepository()
                .getDescriptionAndIndex(language.getLanguageId())
                .enqueue(new ApiCallback<ModelDescriptionData>() {
                    @Override
                    public void onFailure(@NonNull ApiCall<ModelDescriptionData> apiCall, @NonNull Throwable t) {
                        t.getMessage();
                        // requireActivity below would throw on a detached fragment, and a
                        // dismissed sheet is not visible, so both cases skip the spinner and the
                        // error dialog.
                        if (!isAdded() || !isVisible()) {
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        DialogUtils.showMessage(requireActivity(), getString(R.string.msg_error), false, null);
                    }

                    @Override
                    public void onResponse(@NonNull ApiCall<ModelDescriptionData> apiCall, @NonNull Response<ModelDescriptionData> response) {
                        if (!isAdded() || !isVisible()) {
                            return;
                        }

                        // The description area is revealed before the body is checked, so an error
                        // status or empty data leaves a visible but empty area with the spinner
                        // gone.
                        progressBar.setVisibility(View.GONE);
                        layoutDescription.setVisibility(View.VISIBLE);
                        if (!response.isSuccessful()) {
                            return;
                        }

                        ModelDescriptionData descriptionData = response.body();
                        if (descriptionData == null || descriptionData.getData() == null) {
                            return;
                        }

                        ModelLanguageDescriptions languageDescriptions = descriptionData.getData().getLanguageDescriptions();
                        // An empty description list stops here; otherwise only the first entry is
                        // shown, so a list of three entries adds the title and lines of index 0
                        // and ignores the other two.
                        if (languageDescriptions == null || languageDescriptions.getDescription().size() <= 0) {
                            return;
                        }

                        ModelDescription description = languageDescriptions.getDescription().get(0);
                        if (description != null) {
                            // The title is appended first, then one text per line in list order,
                            // so the layout reads top to bottom in the same order as the model.
                            GradientUtil.addTitle(layoutDescription, description.getTitle());
                            for (String text : description.getDescription()) {
                                GradientUtil.addText(layoutDescription, text);
                            }
                        }
                    }
                });
    }

    /**
     * Both click kinds close the sheet through here, so a tap that lands after the sheet is gone
     * or detached does nothing instead of calling dismiss on it.
     */
    public final void dismissIfVisible() {
        if (isAdded() && isVisible()) {
            dismiss();
        }
    }

    /**
     * Has no methods; the subscribe click expects the instance to be a TaskDispatcher whose target
     * is a LanguageClickHandler.
     */
    public interface ComingSoonListener {

    }
}
