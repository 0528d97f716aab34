package app.client.chat.base;

/**
 * Screen contract a delegate forwards results to.
 */
public interface BaseView {
}
