/*
 * Fills the course description tab from a locally stored copy for the view model's position when
 * one exists. Otherwise it fetches the description from the server, stores it and shows it.
 * initView must run before initData, because initData reads viewModel.position and
 * showDescriptions writes into layoutMain. showDescriptions clears the column and adds each title
 * followed by its paragraphs through GradientUtil, or a single no-description title when nothing
 * usable arrived.
 */
package coursedescription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;

import app.common.GradientUtil;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.ui2.QuizViewModel;
import base.BaseFragment;
import io.realm.Realm;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Description tab of the course home: the language's description titles and paragraphs, from the
 * stored copy or else from the server (then stored).
 */
public class IndexFragment extends BaseFragment {

    public QuizViewModel viewModel;
    public LinearLayout layoutMain;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_description, container, false);
    }

    @Override
    public void initView() {
        // Scoped to the activity, so this is the same view model the activity's other fragments
        // get, and the same position.
        viewModel = new ViewModelProvider(activity).get(QuizViewModel.class);
        layoutMain = requireView().findViewById(R.id.layoutMain);
    }

    @Override
    public void initData() {
        Realm realm = Realm.getDefaultInstance();
        ModelLanguageDescriptions stored = realm.where(ModelLanguageDescriptions.class)
                .equalTo("languageId", viewModel.position).findFirst();
        if (stored != null) {
            // Copied out of Realm before the instance is closed, because a managed object cannot
            // be read after its Realm closes.
            showDescriptions(realm.copyFromRealm(stored));
            realm.close();
            return;
        }
        // Closed before the request as well; the reply opens its own instance for the write.
        realm.close();
        PhApplication.instance.getApiRepository().getDescriptionAndIndex(viewModel.position)
                .enqueue(new ApiCallback<ModelDescriptionData>() {
                    @Override
                    public void onResponse(@NonNull ApiCall<ModelDescriptionData> call, @NonNull Response<ModelDescriptionData> response) {
                        ModelLanguageDescriptions descriptions = null;
                        // A failed status, a missing body or missing data leaves descriptions
                        // null, which shows the no-description title.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            descriptions = response.body().getData().getLanguageDescriptions();
                        }
                        if (descriptions != null) {
                            ModelLanguageDescriptions toStore = descriptions;
                            // The transaction runs synchronously on this thread and the instance
                            // closes right after. The next initData then finds the stored copy and
                            // does not call the server.
                            try (Realm txRealm = Realm.getDefaultInstance()) {
                                txRealm.executeTransaction(r -> r.insertOrUpdate(toStore));
                            }
                        }
                        showDescriptions(descriptions);
                    }

                    @Override
                    public void onFailure(@NonNull ApiCall<ModelDescriptionData> call, @NonNull Throwable t) {
                        showDescriptions(null);
                    }
                });
    }

    /** Titles with their paragraphs, or a "no description" title. */
    public void showDescriptions(ModelLanguageDescriptions descriptions) {
        // Replies can arrive after the fragment is gone, when getString and the views would fail.
        if (!isAdded()) {
            return;
        }
        layoutMain.removeAllViews();
        // A null container, a null list and an empty list all show only the no-description title.
        if (descriptions == null || descriptions.getDescription() == null || descriptions.getDescription().isEmpty()) {
            GradientUtil.addTitle(layoutMain, getString(R.string.no_description));
            return;
        }
        for (ModelDescription description : descriptions.getDescription()) {
            GradientUtil.addTitle(layoutMain, description.getTitle());
            // A title with no paragraphs is shown on its own.
            if (description.getDescription() != null) {
                for (String paragraph : description.getDescription()) {
                    GradientUtil.addText(layoutMain, paragraph);
                }
            }
        }
    }
}
