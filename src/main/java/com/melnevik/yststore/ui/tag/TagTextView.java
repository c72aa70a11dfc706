/*
 * Shows tags ahead of the text by building one spannable string and setting it as the view's text
 * in a single call. Each usable tag becomes one space covered by an IconTextSpan, and the content
 * follows.
 */
package com.melnevik.yststore.ui.tag;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A TextView that shows each tag as an {@link IconTextSpan} before the content.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty tags are skipped. A null or empty list shows the content alone.
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            // Elements are read as Object and turned into text with toString(); null elements are
            // skipped just like empty ones.
            for (Object tag : tags) {
                String text = tag == null ? null : tag.toString();
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                // For tags ["new", "", "hot"] and content "Milk", the text becomes two spaces and
                // then Milk, with spans over 0 to 1 and 1 to 2.
                int start = builder.length();
                // One placeholder character per tag; the span draws the tag in its place.
                builder.append(" ");
                // EXCLUSIVE_EXCLUSIVE stops the span from growing over characters appended after
                // it, so the next tag or the content stays outside the span.
                builder.setSpan(new IconTextSpan(getContext(), text), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }
}
