/*
 * Turns message text into a SpannableString. Anchor tags are replaced by their link text, emoji
 * codes matched by EmojiProvider's pattern become scaled image spans, and, when asked, the former
 * links get underlined clickable spans. setHtmlText builds without clickable links and puts the
 * result on the view. applyEmojiSpans adds emoji images in place to an Editable for a given range.
 */
package app.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextHelper {

    /**
     * Non-greedy, so "<a>x</a> and <a>y</a>" yields two matches rather than one spanning both.
     */
    public static Pattern linkPattern = Pattern.compile("<a.*?>.*?</a>");

    public static void setHtmlText(Context context, View view, String text, int alignment, float scale) {
        SpannableString spannabled = buildSpannable(context, text, scale, alignment, false);
        applyText(view, spannabled);
    }

    public static SpannableString buildSpannable(Context context, String text, float scale, int alignment, boolean clickable) {
        ArrayList<LinkSpan> links = new ArrayList<>();
        // Null or empty text becomes an empty string, so the matchers below always get a string.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        Matcher matcher = linkPattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String linkhtml = text.substring(start, end);
            LinkSpan link = parseLink(linkhtml);
            // The tag is replaced by its inner text and the matcher is rebuilt on the new string,
            // so ranges refer to the rewritten text; e.g. "<a href="x">hi</a>!" becomes "hi!" with
            // the link at 0..2.
            text = text.substring(0, start) + link.getText() + text.substring(end);
            link.setRange(start, start + link.getText().length());
            links.add(link);
            matcher = linkPattern.matcher(text);
        }
        SpannableString spannable = new SpannableString(text);
        // Emoji are matched after the links are rewritten, so their offsets fit the final text;
        // codes without a drawable stay plain text.
        matcher = EmojiProvider.getPattern().matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String emj = text.substring(start, end);
            Drawable drawable = loadDrawable(context, emj, scale);
            if (drawable != null) {
                ImageSpan span = null;
                // -1 selects the vertically centered span
                if (alignment == -1) {
                    span = new CenteredImageSpan(drawable);
                } else {
                    span = new ImageSpan(drawable, alignment);
                }
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without clickable, links get no span and only their text remains.
        if (clickable) {
            for (LinkSpan link : links) {
                spannable.setSpan(link, link.getStart(), link.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static void applyEmojiSpans(Context context, Editable editable, int start, int count) {
        // Only the count characters starting at start are scanned, and nothing happens if that
        // range runs past the end; e.g. start 5 and count 3 on a 10-character editable checks
        // indices 5 to 7.
        if (count > 0) {
            int len = editable.length();
            int end = start + count;
            if (len >= end) {
                CharSequence text = editable.subSequence(start, end);
                Matcher matcher = EmojiProvider.getPattern().matcher(text);
                while (matcher.find()) {
                    // Match offsets are relative to the sub-sequence, so start is added back to
                    // place the spans in the editable.
                    int spanStart = start + matcher.start();
                    int spanEnd = start + matcher.end();
                    String emj = editable.subSequence(spanStart, spanEnd).toString();
                    // Emoji in edited text use a fixed 0.45 scale and bottom alignment.
                    Drawable drawable = loadDrawable(context, emj, 0.45f);
                    if (drawable != null) {
                        editable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    public static Drawable loadDrawable(Context context, String emoji, float scale) {
        Drawable drawable = EmojiProvider.getDrawable(context, emoji);
        if (drawable != null) {
            // The bounds are the intrinsic size times scale, truncated; e.g. a 64x48 drawable at
            // 0.45 gets 28x21.
            int width = (int) (drawable.getIntrinsicWidth() * scale);
            int height = (int) (drawable.getIntrinsicHeight() * scale);
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    public static LinkSpan parseLink(String html) {
        String url = null;
        String text = null;
        // The URL is taken between the first two double quotes in the tag, e.g. <a
        // href="x.com">hi</a> gives x.com; without href or a second quote it stays null.
        if (html.toLowerCase().contains("href")) {
            int indexStart = html.indexOf("\"");
            int indexEnd = html.indexOf("\"", indexStart + 1);
            if (indexEnd > indexStart) {
                indexStart++;
                url = html.substring(indexStart, indexEnd);
            }
        }
        // The text is what lies between the first > and the next <, giving hi in the same example;
        // otherwise it stays null.
        int indexStart = html.indexOf(">");
        int indexEnd = html.indexOf("<", indexStart);
        if (indexEnd > indexStart) {
            indexStart++;
            text = html.substring(indexStart, indexEnd);
        }
        return new LinkSpan(text, url);
    }

    public static void applyText(View view, SpannableString text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(text);
        }

    }

        /**
         * Clickable span for one parsed link that keeps its URL, its text and the character range
         * assigned by buildSpannable, and draws underlined.
         */
        public static class LinkSpan extends ClickableSpan {

        public String url;
        public String text;
        public int start;
        public int end;

        public LinkSpan(String text, String url) {
            this.text = text;
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public void setRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getStart(){
            return start;
        }

        public int getEnd(){
            return end;
        }

        @Override
        public void onClick(View widget) {
            try {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Uri uri = Uri.parse(url);
                if (TextUtils.isEmpty(uri.getScheme())) {
                    url = "http://" + url;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }
}
