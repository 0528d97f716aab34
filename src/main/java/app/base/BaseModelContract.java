package app.base;

/**
 * Screen contract a delegate forwards results to.
 */
public interface BaseModelContract {
}
