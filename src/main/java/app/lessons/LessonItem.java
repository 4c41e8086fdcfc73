package app.lessons;

import java.io.Serializable;

/** A lesson of the beta page: its title and the link it opens. */
public class LessonItem implements Serializable {

    public final String title;
    public final String url;

    public LessonItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
