/*
 * Lists the reference index entries for a language and opens the chosen one in ReferenceActivity.
 * onCreate decides where the entries come from: an index.json in the language's folder under app
 * files, a parcelable sublist passed in by a parent list, or neither, in which case a snackbar is
 * shown. loadIndexes turns the entries into ModelReference rows and marks the row whose index
 * matches the saved selection. initView then binds those rows to the ListView through
 * ReferenceAdapter. A tap sends either a file name for a detail page or the entry's sublist for a
 * nested list, so deeper levels open as new activities.
 */
package app.reference;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import base.BaseFragment;

import app.common.FileUtils;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.reference.ModelReference;
import com.torlania.java.models.course.reference.ModelReferenceIndex;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.reference.ReferenceActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ReferenceListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Rows shown by the adapter. They are filled in the same order as indexes, so one position
     * selects the matching entry in both.
     */
    public ArrayList<ModelReference> references;
    public ListView listView;
    public ModelReferenceIndex[] indexes;
    public String languageName;
    /**
     * Passed to the adapter to choose which of its two row views is shown. It stays false unless
     * the arguments carry level.
     */
    public boolean levelOnly;
    public Bundle arguments;
    /**
     * Index value of the highlighted row; an empty string means no row is marked.
     */
    public String selectedRow = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            selectedRow = savedInstanceState.getString("selectedRow", "");
        }

        references = new ArrayList<>();
        arguments = getArguments();

        // With no arguments nothing is loaded, so the list stays empty.
        if (arguments == null) {
            arguments = new Bundle();
        } else {
            ModelLanguage modelLanguage = (ModelLanguage) arguments.getSerializable("model_language");
            // The language's index is read only if the language declares a reference and
            // index.json exists in its files folder. Otherwise nothing loads and no message
            // appears.
            if (modelLanguage != null && !TextUtils.isEmpty(modelLanguage.getReference())) {
                Objects.requireNonNull(FileUtils.getInstance());
                String basePath = PhApplication.instance.getFilesDir().getAbsolutePath() + File.separator
                        + FileUtils.sanitizeFileName(modelLanguage.getName()) + File.separator;
                boolean exists = new File(basePath + "index.json").exists();
                if (exists) {
                    loadIndexes();
                }
            } else if (arguments.containsKey("reference_index")) {
                loadIndexes();
            } else {
                // The snackbar appears only when an activity is available; otherwise the list is
                // simply empty.
                AppCompatActivity activity = this.activity;
                if (activity != null) {
                    Snackbar snackbar = Snackbar.make(
                            activity.findViewById(android.R.id.content),
                            "Reference not available",
                            Snackbar.LENGTH_LONG
                    );
                    View view = snackbar.getView();
                    TextView tv = view.findViewById(R.id.snackbar_text);
                    tv.setTextColor(Color.WHITE);
                    view.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reference_list, container, false);
        listView = view.findViewById(R.id.lvReference);
        return view;
    }

    @Override
    public void initData() {}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions match indexes because references was built from it in the same order.
        ModelReferenceIndex index = indexes[position];
        Bundle bundle = new Bundle();
        bundle.putString("title", index.title);
        bundle.putString("language", languageName);
        String file = index.file;
        // An entry with a file opens a detail page, and one with only a sublist opens another list
        // level. With neither, the bundle holds only title and language.
        if (file != null) {
            bundle.putString("filename", file);
            bundle.putBoolean("isDetail", true);
        } else {
            ModelReferenceIndex[] sublist = index.sublist;
            if (sublist != null) {
                bundle.putParcelableArray("reference_index", sublist);
                bundle.putBoolean("isDetail", false);
            }
        }
        Intent intent = new Intent(activity, ReferenceActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void initView() {
        ReferenceAdapter adapter = new ReferenceAdapter(activity, references, levelOnly);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Reads index.json whole, adding a newline after each line, and returns null if opening or
     * reading fails.
     */
    public final String readIndexJson(String languageName) {
        String path = activity.getFilesDir().getAbsolutePath() + File.separator
                + FileUtils.sanitizeFileName(languageName) + File.separator;
        File file = new File(path + "index.json");
        String jsonContents = null;

        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            BufferedReader buffer = new BufferedReader(new InputStreamReader(fileInputStream));

            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = buffer.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }

            buffer.close();
            jsonContents = stringBuilder.toString();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonContents;
    }

    /**
     * Loads nothing unless the arguments hold both language and title. A passed reference_index
     * takes priority over the file on disk.
     */
    public final void loadIndexes() {
        try {
            if (arguments.containsKey("language")) {
                languageName = arguments.getString("language");
                if (arguments.containsKey("title")) {
                    if (arguments.containsKey("reference_index")) {
                        try {
                            Parcelable[] parcelables = arguments.getParcelableArray("reference_index");
                            // Copying into a ModelReferenceIndex[] casts each element. A wrong
                            // element type or a missing array throws here and is recorded to
                            // Crashlytics, which leaves indexes unset.
                            indexes = Arrays.copyOf(parcelables, parcelables.length, ModelReferenceIndex[].class);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        // The file is streamed first; the string reader is the fallback when the
                        // stream cannot be opened.
                        JsonReader reader = openIndexReader(languageName);
                        if (reader != null) {
                            indexes = new Gson()
                                    .fromJson(reader, ModelReferenceIndex[].class);
                            reader.close();
                        } else {
                            indexes = new Gson()
                                    .fromJson(readIndexJson(languageName), ModelReferenceIndex[].class);
                        }
                    }

                    // If parsing returned null, this line throws and the outer catch leaves the
                    // list empty.
                    int length = indexes.length;
                    for (int i = 0; i < length; i++) {
                        references.add(new ModelReference(indexes[i].index,
                                indexes[i].title, indexes[i].file, indexes[i].sublist));
                        // Flags are set only when a selection was saved. For example, selectedRow
                        // "2.1" marks just the entry whose index is "2.1" and clears all the
                        // others.
                        if (!selectedRow.equals("")) {
                            if (indexes[i].index.equals(selectedRow)) {
                                // references started empty in onCreate, so get(i) is the row just
                                // added for indexes[i].
                                references.get(i).setSelected(true);
                            } else {
                                references.get(i).setSelected(false);
                            }
                        }
                    }
                }
                // Read even when title is missing, but not when the reference_index copy failed,
                // because that path returns early.
                if (arguments.containsKey("level")) {
                    levelOnly = arguments.getBoolean("level");
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Returns null when index.json cannot be opened; the caller closes the reader after parsing.
     */
    public final JsonReader openIndexReader(String path) {
        String path2 = activity.getFilesDir().getAbsolutePath() + File.separator
                + FileUtils.sanitizeFileName(path) + File.separator;
        File file = new File(path2 + "index.json");
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            return new JsonReader(new BufferedReader(new InputStreamReader(fileInputStream)));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
