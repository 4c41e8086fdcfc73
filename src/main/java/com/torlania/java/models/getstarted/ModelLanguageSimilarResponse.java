/*
 * Holds a list of languages; the getter returns that list itself, or null if it was never set.
 */
package com.torlania.java.models.getstarted;

import com.torlania.java.models.language.ModelLanguage;
import java.util.List;

public class ModelLanguageSimilarResponse {

    private List<ModelLanguage> modelLanguages;

    public List<ModelLanguage> getModelLanguages() {
        return modelLanguages;
    }
}
