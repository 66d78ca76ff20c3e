package com.si.simembers.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that wraps lines at any character instead of at word boundaries: spaces are shown as
 * no-break spaces, so a line that does not fit breaks inside the word, as Korean text expects.
 */
public class CharWrapTextView extends AppCompatTextView {

    public CharWrapTextView(Context context) {
        this(context, null);
    }

    public CharWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : text.toString().replace(' ', '\u00A0'), type);
    }
}
