package app.model;

/**
 * Pairs a user id with a memo alias; both are stored unchecked.
 */
public class MemoAliasChangedEvent {
    public int userId;
    public String memoAlias;

    public MemoAliasChangedEvent(int userId, String memoAlias) {
        this.userId = userId;
        this.memoAlias = memoAlias;
    }

    public String getMemoAlias() {
        return memoAlias;
    }

    public int getUserId() {
        return userId;
    }
}
