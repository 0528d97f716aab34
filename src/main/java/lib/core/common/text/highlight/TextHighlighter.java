/*
 * Returns a spannable copy of the text in which each non-overlapping, case-insensitive occurrence
 * of the keyword is coloured; a null text yields an empty string and an empty keyword an
 * uncoloured copy.
 */
package lib.core.common.text.highlight;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours every occurrence of a keyword inside a text (case ignored).
 */
public class TextHighlighter {
    private static final TextHighlighter INSTANCE = new TextHighlighter();
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#008681");

    public static TextHighlighter getInstance() {
        return INSTANCE;
    }

    public CharSequence highlight(String keyword, String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        int index;
        // Searches the lower-cased copies and resumes after each hit, so occurrences never
        // overlap: keyword "aa" in "aaaa" colours 0-2 and 2-4 only.
        while ((index = lowerText.indexOf(lowerKey, from)) >= 0) {
            spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + keyword.length();
        }
        return spannable;
    }
}
