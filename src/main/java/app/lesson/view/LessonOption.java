/*
 * Plain mutable holder for one option, with a label, an index and enabled, selected and expanded
 * flags, all set by the constructor and left public for direct change.
 */
package app.lesson.view;

public class LessonOption {

    public String label;
    public int index;
    public boolean enabled;
    public boolean selected;
    public boolean expanded;

    public LessonOption(String label,
                        int index,
                        boolean enabled,
                        boolean selected,
                        boolean expanded) {

        this.label = label;
        this.index = index;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
    }
}
