/*
 * Maps a string key to each group of languages, with each group held in a ModelLanguageData.
 */
package com.torlania.java.models.language;

import java.util.Map;

public class ModelLanguageResponse {

    private Map<String, ModelLanguageData> data;

    public Map<String, ModelLanguageData> getData() {
        return data;
    }
}
