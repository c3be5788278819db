package app.base.channel;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Builds SpannableStrings with colour, size and image spans; without a start they cover [0, end).
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    /**
     * {@code value}, or {@code fallback} when value is null or empty.
     */
    public static String defaultIfEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Colours [start, end) of the text.
     */
    public static SpannableString applyForegroundColor(CharSequence text, int color, int start, int end) {
        return setSpan(toSpannable(text), new ForegroundColorSpan(color), start, end);
    }

    /**
     * Replaces [start, end) of the text with the image of {@code span}.
     */
    public static SpannableString applyImageSpan(CharSequence text, ImageSpan span, int start, int end) {
        return setSpan(toSpannable(text), span, start, end);
    }

    /**
     * Colours [0, end) of the text.
     */
    public static SpannableString setForegroundColor(CharSequence text, int color, int end) {
        return setSpan(toSpannable(text), new ForegroundColorSpan(color), 0, end);
    }

    /**
     * Same as {@link #setForegroundColor(CharSequence, int, int)}.
     */
    public static SpannableString foregroundColor(CharSequence text, int color, int end) {
        return setForegroundColor(text, color, end);
    }

    /**
     * Sets [0, end) of the text to {@code sizePx} pixels.
     */
    public static SpannableString setTextSize(CharSequence text, int sizePx, int end) {
        return setSpan(toSpannable(text), new AbsoluteSizeSpan(sizePx), 0, end);
    }

    /**
     * Same as {@link #setTextSize(CharSequence, int, int)}.
     */
    public static SpannableString absoluteSize(CharSequence text, int sizePx, int end) {
        return setTextSize(text, sizePx, end);
    }

    /**
     * Attaches any span object to [start, end) of {@code text} and returns it.
     */
    public static SpannableString setSpan(SpannableString text, Object span, int start, int end) {
        if (start >= 0 && start <= end && end <= text.length()) {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private static SpannableString toSpannable(CharSequence text) {
        if (text instanceof SpannableString) {
            return (SpannableString) text;
        }
        // The copy constructor keeps the spans of a Spanned source.
        return new SpannableString(text == null ? "" : text);
    }
}
