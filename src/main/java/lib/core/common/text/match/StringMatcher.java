package lib.core.common.text.match;

import java.util.Locale;

/**
 * Keyword search in a text.
 */
public class StringMatcher {
    /**
     * True when text contains keyword; case is ignored unless caseSensitive. A null text or keyword
     * never matches.
     */
    public static boolean matches(boolean caseSensitive, String text, String keyword) {
        if (text == null || keyword == null) {
            return false;
        }
        if (caseSensitive) {
            return text.contains(keyword);
        }
        return text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
