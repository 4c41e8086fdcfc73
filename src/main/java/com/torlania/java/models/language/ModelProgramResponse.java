/*
 * Wraps a list of ModelProgram entries; no member sets it, so getProgramList returns null unless
 * reflection fills the field.
 */
package com.torlania.java.models.language;

import com.torlania.java.models.course.programs.ModelProgram;
import java.util.List;

public class ModelProgramResponse {

    private List<ModelProgram> programList;

    public List<ModelProgram> getProgramList() {
        return programList;
    }
}
