package app.model;

/**
 * Stores any int unchecked, so negative indexes are kept as given.
 */
public class Index {

    public int index;

    public Index(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
