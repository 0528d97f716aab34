package app.model;

/**
 * Constructor takes count first, then name, opposite to field order.
 */
public class NameCount {

    public String name;

    public int count;


    public NameCount(int count, String name) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }
    public int getCount(){
        return count;
    }
}
