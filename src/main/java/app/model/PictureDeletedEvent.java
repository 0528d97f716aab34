package app.model;

/**
 * Stores the path reference as given; null and empty are kept.
 */
public class PictureDeletedEvent {

    public String path;

    public PictureDeletedEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
