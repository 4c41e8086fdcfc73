/*
 * One group of languages; the getter returns its course list itself, not a copy.
 */
package com.torlania.java.models.language;

import java.util.List;

public class ModelLanguageData {

    private List<ModelLanguage> courses;

    public List<ModelLanguage> getCourses() {
        return courses;
    }
}
