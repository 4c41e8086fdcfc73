/*
 * Plain mutable holder for one choice, with its text, a position, an enabled flag and a flag
 * marking it correct; the constructor sets all four.
 */
package app.lesson.view;

public class LessonChoice {

    public String text;
    public int position;
    public boolean enabled;
    public boolean correct;

    public LessonChoice(String text,
                        int position,
                        boolean enabled,
                        boolean correct) {

        this.text = text;
        this.position = position;
        this.enabled = enabled;
        this.correct = correct;
    }
}
