package app.client.chat.base;

/**
 * Presenter contract a delegate calls.
 */
public interface Presenter {
}
