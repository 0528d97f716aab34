package app.model;

/**
 * Constructor order is first, then second; getters return them unchanged.
 */
public class NamePair {
    public String first;
    public String second;

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
