package com.dravoro.partner.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that does not accept emoji: emoji typed or pasted are removed again at once, the rest
 * of the input is kept. A watcher is used rather than an InputFilter, so callers may replace the
 * filters (setFilters) without losing this.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            private int mStart;
            private int mCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mStart = start;
                mCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copied first: each delete below runs this watcher again and resets the fields.
                int start = mStart;
                int end = Math.min(mStart + mCount, s.length());
                mCount = 0;
                // Walks the inserted text backwards, so a delete does not move what is still to check.
                int i = end;
                while (i > start) {
                    int codePoint = Character.codePointBefore(s, i);
                    int length = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        s.delete(i - length, i);
                    }
                    i -= length;
                }
            }
        });
    }

    /**
     * Emoji blocks, the symbols shown as emoji, and the joiners and selectors that combine them.
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F)
                || codePoint == 0x200D
                || codePoint == 0x20E3;
    }
}
