package lib.core.app.emoji;

/**
 * Told which category (tab index) the picker's pager shows after a swipe.
 */
public interface EmoticonTabListener {
    void onPageSelected(int category);
}
