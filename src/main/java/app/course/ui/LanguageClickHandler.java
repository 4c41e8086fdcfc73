/*
 * Decides what happens when a language is picked, looking it up by id in the default Realm. A
 * language tagged as coming soon opens a coming-soon sheet when online. A language the user is not
 * learning opens the get-started screen, and a downloaded one with stored courses opens the course
 * screen directly. Otherwise, when online, it runs a flag transaction on the language, records the
 * course id in the user's data, queues a background download of courses and references, and shows
 * a downloading sheet. Any path that needs the network and finds none shows a no-internet message
 * whose action listener gets this handler and the id.
 */
package app.course.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks2.TaskDispatcher;
import app.common.DialogUtils;
import app.data.realm.LanguageFlagTransaction;
import app.data.realm.LanguageRepository;
import app.ui2.ComingSoonDialog;
import app.ui2.DownloadingDialog;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;
import session.SessionManager;

public class LanguageClickHandler
{
    public final Context context;
    /**
     * Passed unchanged to the course screen and to the downloading sheet.
     */
    public final String source;
    public final LanguageRepository languageRepository;

    public LanguageClickHandler(Context context, String source)
    {
        this.context = context;
        this.source = source;
        // Built once from the default Realm configuration; the lookups below go through it.
        languageRepository = new LanguageRepository(io.realm.Realm.getDefaultConfiguration());
    }

    public void onLanguageClick(int languageId)
    {
        // A null context or an unknown id makes the click do nothing.
        if (context == null) return;
        ModelLanguage language = languageRepository.getLanguageById(languageId);
        if (language == null) return;
        // The gradient is stored on the application before any branch, so it is set even when the
        // click ends in a dialog.
        PhApplication.instance.backgroundGradient = language.getBackgroundGradient();

        if (language.getTag() != null)
        {
            // Both spellings are matched, ignoring case.
            if (language.getTag().equalsIgnoreCase("Comming Soon") || language.getTag().equalsIgnoreCase("Coming Soon"))
            {
                boolean isNetworkAvailable = isNetworkAvailable(context);
                if (isNetworkAvailable)
                {
                    // The sheet needs a support fragment manager, so for other contexts nothing is
                    // shown.
                    if (context instanceof AppCompatActivity)
                    {
                        ComingSoonDialog fragment = new ComingSoonDialog();

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", language);
                        fragment.setArguments(bundle);

                        fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "ComingSoonBottomSheet");
                        // The sheet's listener is assigned after show() and wraps this handler.
                        fragment.listener = new TaskDispatcher(this);
                    }
                }
                else
                {
                    showNoInternetDialog(languageId);
                }
                // Coming-soon languages stop here whatever the network state and never reach the
                // learning checks.
                return;
            }
        }

        if (!language.isLearning())
        {
            // The get-started screen gets the name, the id and the icon URL under the keys below.
            Context startedContext = context;
            String startedContext1 = language.getName();
            int languageId1 = language.getLanguageId();
            String imgUrl = language.getIcon();
            Intent intent = new Intent(startedContext, GetStartedActivity.class);
            intent.putExtra("language", startedContext1);
            intent.putExtra("languageId", languageId1);
            intent.putExtra("imgUrl", imgUrl);
            startedContext.startActivity(intent);
        }
        else
        {
            io.realm.RealmConfiguration realmConfiguration = io.realm.Realm.getDefaultConfiguration();

            if (language.isDownloaded())
            {
                io.realm.Realm realm = io.realm.Realm.getInstance(realmConfiguration);
                // Counts the courses stored for this language; the sort does not affect the count.
                RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelCourse.class);
                query.equalTo("languageId", languageId);
                query.sort("sequence", io.realm.Sort.ASCENDING);

                long courseCount = query.count();
                // The Realm is closed before the activity starts, so no instance stays open after
                // the return.
                realm.close();
                // A downloaded language with zero stored courses falls through to the download
                // path, as does one not yet downloaded.
                if (courseCount != 0L)
                {
                    context.startActivity(CourseLearnActivity.newIntent(context, language.getLanguageId(), language.getName(), source));
                    return;
                }
            }

            final boolean isNetworkAvailable = isNetworkAvailable(context);
            if (isNetworkAvailable)
            {
                int languageId2 = language.getLanguageId();

                if (context != null)
                {
                    LanguageRepository languageRepository = new LanguageRepository(io.realm.Realm.getDefaultConfiguration());
                    ArrayList<Integer> courseIdList = new ArrayList<>();
                    ArrayList<ModelReference> referenceList = new ArrayList<>();

                    io.realm.Realm realm = languageRepository.openRealm();
                    // Runs LanguageFlagTransaction for this id with 0 inside a Realm transaction,
                    // then closes the Realm before the model is read back.
                    LanguageFlagTransaction flagTransaction = new LanguageFlagTransaction(languageRepository, languageId2, 0);
                    realm.executeTransaction(flagTransaction);
                    realm.close();

                    ModelLanguage model = languageRepository.getLanguageById(languageId2);
                    if (model != null)
                    {
                        // A reference entry is added when the model has a reference string or is a
                        // program; a course entry is added only when it is a course.
                        if (!TextUtils.isEmpty(model.getReference()) || model.isProgram())
                        {
                            ModelReference reference = new ModelReference(model.getReference(), model.isProgram(), model.getLanguageId(), model.getName());
                            referenceList.add(reference);
                        }

                        if (model.isCourse())
                        {
                            courseIdList.add(model.getLanguageId());
                        }
                    }

                    // Passes the course id list, which may be empty, to the session's user data
                    // update.
                    SessionManager.getInstance().updateUserData(10, courseIdList, null);

                    Pair<ArrayList<Integer>, ArrayList<ModelReference>> pair = new Pair<>(courseIdList, referenceList);

                    final Intent sevicesIntent = new Intent(context, LanguageDataDownloadService.class);
                    // Sync data is looked up only for the first course id, and stays null when
                    // there is no login data or no matching status entry.
                    if (pair.first.size() > 0)
                    {
                        sevicesIntent.putIntegerArrayListExtra("language", pair.first);

                        Integer languageId3 = pair.first.get(0);

                        LanguageItem languageItem = null;
                        if (SessionManager.getInstance().getLoginData() != null)
                        {
                            List<LanguageItem> languageItemList1 = SessionManager.getInstance().getLoginData().getUserCurrentStatus();
                            if (languageItemList1 != null)
                            {
                                for (LanguageItem languageItem1 : languageItemList1)
                                {
                                    // The Integer is unboxed here, so the ids are compared by
                                    // value.
                                    if (languageItem1.getLanguageId() == languageId3)
                                    {
                                        languageItem = languageItem1;
                                        break;
                                    }
                                }
                            }
                        }
                        sevicesIntent.putExtra("language_sync_data", languageItem);
                    }

                    // Extras are added only when their lists are non-empty, so the service can
                    // receive an intent carrying neither.
                    if (pair.second.size() > 0)
                    {
                        sevicesIntent.putExtra("courses.ref", pair.second);
                    }

                    LanguageDataDownloadService.enqueueWork(context, sevicesIntent);
                }

                // The downloading sheet is shown right after the work is queued, without waiting
                // for the service.
                int modelId = language.getLanguageId();
                String sheetTitle = language.getName();

                Context context = this.context;
                if (context instanceof AppCompatActivity)
                {
                    DownloadingDialog bottomSheet = DownloadingDialog.newInstance(modelId, sheetTitle, false, source);
                    bottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), "BottomSheetDownloadSync");
                }
            }
            else
            {
                showNoInternetDialog(languageId);
            }
        }
    }

    /**
     * An Activity gets a message dialog whose action listener holds the language id; any other
     * context gets a long toast.
     */
    public final void showNoInternetDialog(int languageId)
    {
        if (context instanceof Activity)
        {
            DialogUtils.showMessage((Activity) context, context.getString(R.string.err_no_internet), true, new ActionClickListener(this, languageId));
        }
        else
        {
            String msg = context.getString(R.string.err_no_internet);
            if (context != null)
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    // True when any network of the device reports a connection
    private static boolean isNetworkAvailable(Context context)
    {
        // A null context, a missing ConnectivityManager or no connected network all give false.
        if (context != null)
        {
            // The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null)
            {
                Network[] allNetworks = connectivityManager.getAllNetworks();
                for (Network network : allNetworks)
                {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected())
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
