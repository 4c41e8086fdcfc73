/*
 * Plain list entry for a reference page, with its index, file, nested sub-entries and a selection
 * flag.
 */
package com.torlania.java.models.course.reference;

public class ModelReference {

    private String index;
    private String file;
    private ModelReferenceIndex[] sublist;
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String referenceName;

    /**
     * The title argument is stored in the public referenceName field.
     */
    public ModelReference(String index, String title, String file, ModelReferenceIndex[] sublist) {
        this.index = index;
        this.referenceName = title;
        this.file = file;
        this.sublist = sublist;
    }
}
