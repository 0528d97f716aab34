package app.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.galnenia.chat.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The emoji set: codes such as "[smile]" in message text, each drawn with its drawable. The
 * picker shows them in this order.
 */
public class EmojiProvider {

    private static final Map<String, Integer> EMOJI = new LinkedHashMap<>();

    static {
        EMOJI.put("[smile]", R.drawable.emoji_smile);
        EMOJI.put("[laugh]", R.drawable.emoji_laugh);
        EMOJI.put("[wink]", R.drawable.emoji_wink);
        EMOJI.put("[cry]", R.drawable.emoji_cry);
        EMOJI.put("[angry]", R.drawable.emoji_angry);
        EMOJI.put("[shy]", R.drawable.emoji_shy);
        EMOJI.put("[surprise]", R.drawable.emoji_surprise);
        EMOJI.put("[cool]", R.drawable.emoji_cool);
        EMOJI.put("[kiss]", R.drawable.emoji_kiss);
        EMOJI.put("[sleepy]", R.drawable.emoji_sleepy);
        EMOJI.put("[sweat]", R.drawable.emoji_sweat);
        EMOJI.put("[tongue]", R.drawable.emoji_tongue);
        EMOJI.put("[love]", R.drawable.emoji_love);
        EMOJI.put("[like]", R.drawable.emoji_like);
        EMOJI.put("[ok]", R.drawable.emoji_ok);
        EMOJI.put("[rose]", R.drawable.emoji_rose);
    }

    /**
     * Matches a bracketed code; codes not in the set get no drawable and stay plain text.
     */
    private static final Pattern PATTERN = Pattern.compile("\\[[a-z_]+\\]");

    public static Pattern getPattern() {
        return PATTERN;
    }

    /**
     * A new drawable for the code, or null when the code is not an emoji.
     */
    public static Drawable getDrawable(Context context, String code) {
        Integer resId = EMOJI.get(code);
        if (resId == null) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        return drawable == null ? null : drawable.mutate();
    }

    public static List<String> getCodes() {
        return new ArrayList<>(EMOJI.keySet());
    }
}
