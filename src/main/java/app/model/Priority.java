package app.model;

/**
 * Plain mutable int holder; any value, negative or zero, is kept.
 */
public class Priority {

    public int priority;

    public Priority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
