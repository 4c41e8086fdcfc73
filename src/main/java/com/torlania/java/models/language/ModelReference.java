/*
 * Holds one language's reference archive as four values that only the constructor sets, so an
 * instance never changes afterwards. Being Serializable, it can be passed wherever Java
 * serialization is used.
 */
package com.torlania.java.models.language;

import java.io.Serializable;

/**
 * A language whose reference archive is to be downloaded; the reference is the archive path.
 */
public class ModelReference implements Serializable {

    private String reference;
    private boolean isProgram;
    private int languageId;
    private String languageName;

    public ModelReference(String reference, boolean isProgram, int languageId, String languageName) {
        this.reference = reference;
        this.isProgram = isProgram;
        this.languageId = languageId;
        this.languageName = languageName;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public boolean isProgram() {
        return isProgram;
    }

    /**
     * Returns the reference field; the reference and the zip path are the same string.
     */
    public String getZipPath() {
        return reference;
    }
}
