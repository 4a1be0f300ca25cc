package com.dravoro.partner.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that shrinks its text until it fits the width it is given. The text size
 * set in the layout is the largest size used; each new text starts again from it.
 */
public class AutoScaleTextView extends AppCompatTextView {

    private float mMaxTextSize;
    private TextPaint mMeasurePaint;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxTextSize = getTextSize();
        mMeasurePaint = new TextPaint(getPaint());
        setMaxLines(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a bounded width can be fitted; the size is settled before TextView measures.
        if (mMeasurePaint != null && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int available = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            fitText(available);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView does not always measure again for a new text of a fixed-size view.
        if (mMeasurePaint != null) {
            requestLayout();
        }
    }

    /**
     * Steps down from the largest size, one pixel at a time, until the text fits. Spans such as an
     * AbsoluteSizeSpan keep their own size and are measured with it.
     */
    private void fitText(int availableWidth) {
        if (availableWidth <= 0) {
            return;
        }
        CharSequence text = getText();
        float size = mMaxTextSize;
        mMeasurePaint.set(getPaint());
        mMeasurePaint.setTextSize(size);
        while (size > 1 && Layout.getDesiredWidth(text, mMeasurePaint) > availableWidth) {
            size -= 1;
            mMeasurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
