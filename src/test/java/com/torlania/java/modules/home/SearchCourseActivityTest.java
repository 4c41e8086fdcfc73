/*
 * Robolectric tests for the language search screen and its cards. setUp starts the stub server,
 * stores the language catalogue in Realm, starts the activity and waits until three popular
 * languages have loaded. Robolectric does not lay out views by itself, so list measures and lays
 * out the RecyclerView on a fixed 1080 by 4000 box before each read, which makes the adapter bind
 * the view holders the tests click or inspect. Typing into the search input filters the cards by
 * name and changes the header. A card tap opens the store page or GetStartedActivity, and
 * placeholder cards ignore taps.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.testing.AppTestSupport;

import app.ui2.QuizViewModel;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** B2 and B3: the language search, started as UserTypeActivity2 starts it, and its cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class SearchCourseActivityTest {

    /**
     * A new activity is built in every setUp, and tests read its languages list and binding
     * directly.
     */
    private SearchCourseActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.storeCatalogue();
        Application app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(SearchCourseActivity.class, new Intent(app, SearchCourseActivity.class)).setup().get();
        // Every test assumes exactly three popular languages, so idleUntil runs queued work until
        // the list holds them.
        AppTestSupport.idleUntil("the popular languages", () -> activity.languages.size() == 3);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Without an explicit measure and layout the RecyclerView has no size and binds no holders, so
     * findViewHolderForAdapterPosition would return null. The tall box leaves room for the cards
     * the tests read.
     */
    private RecyclerView list() {
        RecyclerView list = activity.binding.languageList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void b2_popularLanguagesFromTheServerThenSearchByName() {
        assertEquals(View.VISIBLE, activity.binding.languageList.getVisibility());
        assertEquals(activity.getString(R.string.most_popular), activity.binding.headerText.getText().toString());
        assertEquals(3, list().getAdapter().getItemCount());

        // setText runs the filter right away, so the count is read straight after. "PY" leaves one
        // card and the header quotes the query.
        activity.binding.searchBar.searchInput.setText("PY");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Results for \"PY\"", activity.binding.headerText.getText().toString());

        // A query with no match empties the list and shows noResultView.
        activity.binding.searchBar.searchInput.setText("cobol");
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.noResultView.getVisibility());

        // Clearing empties the input and brings back the three popular languages.
        activity.binding.searchBar.clearButton.performClick();
        assertEquals("", activity.binding.searchBar.searchInput.getText().toString());
        assertEquals(3, list().getAdapter().getItemCount());
        assertTrue(!activity.isFinishing());

        activity.binding.searchBar.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void b3_cardTapOutsideTheAppsLanguageOpensTheStorePage() {
        // Registers a store app and a resolver for the market details link of this app's package,
        // so the package manager reports a store able to handle that link.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = "com.android.vending";
        resolve.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())), resolve);

        // Position 0 is a language other than the app's own, so the tap leads to a VIEW intent
        // aimed at the store package with a URL beginning with url_play_store_ph.
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent store2 = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store2.getAction());
        assertEquals("com.android.vending", store2.getPackage());
        assertTrue(store2.getDataString().startsWith(activity.getString(R.string.url_play_store_ph)));
    }

    @Test
    public void b3_cardsShowTheTagAndTheProgressOfALanguageBeingLearned() {
        Realm realm = Realm.getDefaultInstance();
        // Marks language 11 as learning at 40 inside a transaction before searching, so the
        // rebound card reflects the change.
        realm.executeTransaction(r -> {
            ModelLanguage ruby = r.where(ModelLanguage.class).equalTo("languageId", 11).findFirst();
            ruby.setLearning(true);
            ruby.setProgress(40);
        });
        realm.close();

        activity.binding.searchBar.searchInput.setText("swift");
        View swift = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, swift.findViewById(R.id.textTag).getVisibility());
        // The swift card shows the "Coming Soon" tag and hides its progress area as INVISIBLE,
        // which keeps the space the area takes.
        assertEquals("Coming Soon", ((TextView) swift.findViewById(R.id.textTag)).getText().toString());
        assertEquals(View.INVISIBLE, swift.findViewById(R.id.layoutProgress).getVisibility());

        activity.binding.searchBar.searchInput.setText("ruby");
        View ruby = list().findViewHolderForAdapterPosition(0).itemView;
        // The ruby card drops the tag entirely (GONE) and shows 40 both as "40% completed" and as
        // the bar's value.
        assertEquals(View.GONE, ruby.findViewById(R.id.textTag).getVisibility());
        assertEquals("40% completed", ((TextView) ruby.findViewById(R.id.textProgress)).getText().toString());
        assertEquals(40, ((ProgressBar) ruby.findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void b3_placeholderCardsIgnoreTaps() {
        // The placeholder list is a separate RecyclerView, so it needs its own measure and layout
        // before a holder exists to click.
        RecyclerView placeholders = activity.binding.placeholderList;
        placeholders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        placeholders.layout(0, 0, 1080, 4000);
        placeholders.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Null means the tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The gate: only the app's language (11) goes on to be opened. */
    @Test
    public void cardTapOnTheAppsLanguageOpensIt() {
        // ViewModelProvider on the activity returns the view model stored for that activity, so
        // anything the activity reads from it sees position 11.
        new ViewModelProvider(activity).get(QuizViewModel.class).position = 11;
        RecyclerView list = list();
        // The Python card is found by its name rather than by a fixed position, and only that card
        // is clicked.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textName);
            if (name.getText().toString().equals("Python")) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), next.getComponent().getClassName());
        // The Python card opens GetStartedActivity with languageId 2 and the name "Python".
        assertEquals(2, next.getIntExtra("languageId", 0));
        assertEquals("Python", next.getStringExtra("language"));
    }
}
