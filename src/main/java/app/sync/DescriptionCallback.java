/*
 * Stores language descriptions from a successful reply in the default Realm database, running a
 * TaskDispatcher transaction on them. Failures and empty replies are ignored.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;

import java.util.Objects;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.callbacks2.TaskDispatcher;
import retrofit2.Response;

public class DescriptionCallback implements ApiCallback<ModelDescriptionData> {

    public DescriptionCallback(CourseDownloader courseDownloader) {
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelDescriptionData> call, @NonNull Throwable t) {
        t.getMessage();
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelDescriptionData> call,
        @NonNull Response<ModelDescriptionData> response) {
        ModelLanguageDescriptions languageDescriptions;

        ModelDescriptionData body;
        // Each null check guards the getter after it. A success status with an empty description
        // list writes nothing, so any descriptions already stored stay as they are.
        if (response.isSuccessful() && (body = response.body()) != null && body.getData() != null
            && (languageDescriptions = body.getData().getLanguageDescriptions()) != null
            && languageDescriptions.getDescription() != null
            && languageDescriptions.getDescription().size() > 0) {
            io.realm.RealmConfiguration config =
                io.realm.Realm.getDefaultConfiguration();
            // requireNonNull throws NullPointerException when no default Realm configuration has
            // been set, before any instance is opened.
            Objects.requireNonNull(config);
            // try-with-resources closes this Realm instance after the synchronous transaction,
            // even when the transaction throws.
            try (io.realm.Realm realm = io.realm.Realm.getInstance(config)) {
                realm.executeTransaction(new TaskDispatcher(languageDescriptions));
            }
        }
    }
}
