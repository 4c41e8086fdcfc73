/*
 * Holds a flat list of languages with no grouping keys.
 */
package com.torlania.java.models.language;

import java.util.List;

public class ModelOnlyLanguageResponse {

    private List<ModelLanguage> data;

    public List<ModelLanguage> getData() {
        return data;
    }
}
