package app.model;

/**
 * Stores the text reference as given; null and empty are kept.
 */
public class TextHolder {

    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
