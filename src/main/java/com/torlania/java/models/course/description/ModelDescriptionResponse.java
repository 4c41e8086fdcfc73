/*
 * Pairs a language's stored descriptions with its topic index, which is a plain List of topics
 * that each carry subtopics.
 */
package com.torlania.java.models.course.description;

import com.torlania.java.models.getstarted.ModelIndex;
import java.util.List;

public class ModelDescriptionResponse {

    private ModelLanguageDescriptions languageDescriptions;
    private List<ModelIndex> indexData;

    public ModelLanguageDescriptions getLanguageDescriptions() {
        return languageDescriptions;
    }

    public List<ModelIndex> getIndexData() {
        return indexData;
    }
}
