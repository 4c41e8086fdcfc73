/*
 * Receives the program list for a course, resets the first listed language's progress and inserts
 * the programs into the default Realm through TransactionRunner. Every path except the insert
 * calls callback.onSuccess directly, errors and empty bodies included, so the caller's sequence
 * can move on. On the insert path the callback is handed to runWithCallbacks instead.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelProgramResponse;

import java.util.List;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.data.realm.InsertItemsTransaction;
import app.data.realm.TransactionRunner;
import app.util.ResultCallback;
import retrofit2.Response;

public class ProgramListCallback implements ApiCallback<ModelProgramResponse> {

    public final CourseDownloader syncHelper;
    /**
     * Raw list of which only the first element is read, as an Integer language id, so it must not
     * be empty when a successful reply arrives.
     */
    public final List ids;
    public final ResultCallback callback;

    public ProgramListCallback(CourseDownloader courseDownloader, List list,
        ResultCallback callback) {
        this.syncHelper = courseDownloader;
        this.ids = list;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull ApiCall<ModelProgramResponse> call, @NonNull Throwable t) {
        // A failed request still reports success so the caller proceeds; the error is only
        // printed.
        callback.onSuccess();
        t.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull ApiCall<ModelProgramResponse> call,
        @NonNull Response<ModelProgramResponse> response) {
        if (response.isSuccessful()) {
            // The reset runs before the body is checked, so it happens even when the body or its
            // program list is null.
            CourseDownloader.resetLanguageProgress(syncHelper, (Integer) ids.get(0));
            ModelProgramResponse body = response.body();
            if (body != null) {
                io.realm.RealmConfiguration config = io.realm.Realm.getDefaultConfiguration();
                TransactionRunner runner = new TransactionRunner();
                if (body.getProgramList() != null) {
                    List<ModelProgram> programList = body.getProgramList();
                    ResultCallback resultCallback = this.callback;
                    // The callback goes to runWithCallbacks together with the insert transaction,
                    // so it is not called directly on this path.
                    runner.runWithCallbacks(io.realm.Realm.getInstance(config),
                        new InsertItemsTransaction(programList, 2), resultCallback);
                } else {
                    callback.onSuccess();
                }
            } else {
                callback.onSuccess();
            }
        } else {
            callback.onSuccess();
        }
    }
}
