package app.model;

/**
 * Constructor takes the count before the flag, reverse of field order.
 */
public class CountFlag {

    public boolean isCheck;
    public int count;

    public CountFlag(int count, boolean isCheck) {
        this.isCheck = isCheck;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
