package app.model;

/**
 * Stores the alias string as passed; null is not replaced.
 */
public class Alias {
    public String alias;

    public Alias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

}
