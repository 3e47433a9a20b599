package common.notes.app.model;

/**
 * A chapter of the list: its title, its icon and the path of its notes (for example
 * "bio/bioch1.html").
 */
public class Chapter {

    public final String title;
    public final int iconRes;
    public final String path;

    public Chapter(String title, int iconRes, String path) {
        this.title = title;
        this.iconRes = iconRes;
        this.path = path;
    }
}
