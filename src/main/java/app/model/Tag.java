package app.model;

/**
 * No getter exists; read or write the public tag field directly.
 */
public class Tag {

    public String tag;

    public Tag(String tag) {
        this.tag = tag;
    }
}
