/*
 * One shared converter, built lazily under a lock by getInstance, holds the ICU transliterator, or
 * null when it could not be created. get scans the text one char at a time and grows a run while
 * the token type stays the same. It hands the run to flush when the type changes, at a space,
 * before each Chinese character and at the end. Each Chinese character becomes its own token, and
 * toPinyin decides whether it counts as one.
 */
package app.common.pinyin;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Splits a text into tokens for sorting by pinyin: runs of Latin letters (LATIN), single Chinese
 * characters with their pinyin in upper case (PINYIN), and runs of anything else (UNKNOWN). The
 * pinyin comes from ICU's "Han-Latin" transliteration.
 */
public class PinyinConverter {
    private static PinyinConverter instance;

    private final Transliterator transliterator;

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        /** The original text of the token. */
        public String source;
        /** The pinyin for PINYIN tokens, otherwise the source. */
        public String target;

        public Token() {
        }

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    /**
     * When ICU has no such transform, getInstance throws; the null left behind makes toPinyin
     * return null, so Han characters fall to UNKNOWN.
     */
    private PinyinConverter() {
        Transliterator t = null;
        try {
            t = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        } catch (RuntimeException e) {
            // no transliteration data: Chinese characters stay UNKNOWN
        }
        transliterator = t;
    }

    public static synchronized PinyinConverter getInstance() {
        if (instance == null) {
            instance = new PinyinConverter();
        }
        return instance;
    }

    /**
     * Example: "ab 中c1" gives LATIN "ab", then PINYIN 中, then LATIN "c", then UNKNOWN "1", in
     * source order; empty or null input gives an empty list.
     */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (TextUtils.isEmpty(input)) {
            return tokens;
        }
        StringBuilder run = new StringBuilder();
        int runType = 0;
        int length = input.length();
        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);
            // Spaces end the current run and are dropped, so "a b" gives two LATIN tokens.
            if (c == ' ') {
                flush(tokens, run, runType);
                runType = 0;
                continue;
            }
            int type;
            String pinyin = null;
            // Below 256 covers ASCII and Latin-1, so accented letters such as é count as LATIN,
            // while digits and punctuation are UNKNOWN.
            if (c < 256) {
                type = Character.isLetter(c) ? Token.LATIN : Token.UNKNOWN;
            } else if (isHan(c) && (pinyin = toPinyin(c)) != null) {
                type = Token.PINYIN;
            } else {
                type = Token.UNKNOWN;
            }
            if (type == Token.PINYIN) {
                flush(tokens, run, runType);
                runType = 0;
                tokens.add(new Token(Token.PINYIN, String.valueOf(c), pinyin));
                continue;
            }
            // runType 0 means no run is open, so the first char after a flush always starts a new
            // run.
            if (type != runType) {
                flush(tokens, run, runType);
                runType = type;
            }
            run.append(c);
        }
        flush(tokens, run, runType);
        return tokens;
    }

    /**
     * An empty run adds nothing, so back-to-back flushes add no blank tokens; clearing the builder
     * lets get reuse it.
     */
    private static void flush(ArrayList<Token> tokens, StringBuilder run, int type) {
        if (run.length() > 0) {
            String s = run.toString();
            tokens.add(new Token(type, s, s));
            run.setLength(0);
        }
    }

    /**
     * Works per char: a supplementary Han character arrives as two surrogates, whose script is not
     * HAN, so it ends up UNKNOWN.
     */
    private static boolean isHan(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    private String toPinyin(char c) {
        if (transliterator == null) {
            return null;
        }
        // The Latin-ASCII step drops tone marks, and trim removes outer spaces; output equal to
        // the input means no transliteration happened.
        String out = transliterator.transliterate(String.valueOf(c)).trim();
        if (out.isEmpty() || out.equals(String.valueOf(c))) {
            return null;
        }
        return out.toUpperCase(Locale.ROOT);
    }
}
