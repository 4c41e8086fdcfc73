/*
 * Loads a language's programs from a Realm-backed repository on first request and caches them,
 * substituting an empty list so getPrograms never returns null.
 */
package app.callbacks;

import androidx.lifecycle.ViewModel;

import app.data.realm.ProgramRepository;

import com.torlania.java.models.course.programs.ModelProgram;

import java.util.ArrayList;
import java.util.List;

public class ProgramsViewModel extends ViewModel {
    public final ProgramRepository repository;
    /**
     * Must be set before the first getPrograms call, because the cached list is never reloaded
     * after that.
     */
    public int languageId;
    public String language;
    public List<ModelProgram> programs;

    {
        repository = new ProgramRepository(io.realm.Realm.getDefaultConfiguration());
    }

    public List<ModelProgram> getPrograms() {
        if (programs == null) programs = repository.getProgramsByLanguage(languageId);

        if (programs == null) programs = new ArrayList<>();

        return programs;
    }
}
