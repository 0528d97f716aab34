package app.model;

/**
 * Public mutable field; getOffset returns whatever value was last assigned.
 */
public class Offset {

    public int offset;

    public Offset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
