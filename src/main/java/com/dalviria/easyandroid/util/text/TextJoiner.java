package com.dalviria.easyandroid.util.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds styled text piece by piece: add(text, spans...) appends text and applies the spans over
 * just that piece. Usable directly as a CharSequence (e.g. TextView.setText) or as a String via
 * toString().
 */
public class TextJoiner extends SpannableStringBuilder {

    public TextJoiner() {
        super();
    }

    public TextJoiner(CharSequence text) {
        super(text);
    }

    /**
     * Appends text and sets each span over the appended range.
     */
    public TextJoiner add(CharSequence text, Object... spans) {
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    @Override
    public TextJoiner append(CharSequence text) {
        super.append(text);
        return this;
    }
}
