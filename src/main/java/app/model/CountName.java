package app.model;

/**
 * getCount returns the int field name; getName returns the String count.
 */
public class CountName {

    public String count;
    public int name;

    public CountName(String count, int name) {
        this.count = count;
        this.name = name;
    }

    public int getCount() {
        return name;
    }

    public String getName() {
        return count;
    }
}
