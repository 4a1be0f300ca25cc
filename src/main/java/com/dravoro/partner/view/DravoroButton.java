/*
 * A button-like frame that inflates a layout holding one title TextView and styles it from XML
 * attributes or public setters. The constructor binds the title and caches the fill color, then,
 * only when attributes are present, applies text, style type, size and padding in that order. Each
 * public style setter goes through one switch that sets enabled state, text color and background
 * drawable together, so the three always change as a set.
 */
package com.dravoro.partner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;

public class DravoroButton extends FrameLayout {

    /**
     * Style codes read from the typeStyle attribute; a value outside 0..3 falls into the switch
     * default and changes nothing.
     */
    private static final int TYPE_FILL = 0;
    private static final int TYPE_HOLLOW = 1;
    private static final int TYPE_DISABLE = 2;
    private static final int TYPE_TRANSPARENT = 3;
    @BindView(R.id.button_title)
    TextView mTitle;

    /**
     * Text color for the hollow and transparent styles; it is read before the attributes are
     * parsed because setType already needs it during construction.
     */
    int mColorFill;

    public DravoroButton(Context context) {
        this(context, null);
    }

    public DravoroButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DravoroButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears any background before a style drawable is chosen; with no attributes the frame
        // keeps no background.
        setBackground(null);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_normal_button, this, true);
        ButterKnife.bind(this);
        mColorFill = ContextCompat.getColor(context, R.color.global_color_nornal);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DravoroButton);

            setText(a.getString(R.styleable.DravoroButton_text));
            setType(a.getInt(R.styleable.DravoroButton_typeStyle, TYPE_FILL));
            // The size is read as a plain float and applied in sp, with 14 when the attribute is
            // absent.
            setTextSize(a.getFloat(R.styleable.DravoroButton_textSize, 14));
            // A default padding of 12 dp converted to pixels for the current density, for example
            // 24 px at density 2.0; an explicit textPadding dimension wins.
            int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
            setTextPadding(a.getDimensionPixelSize(R.styleable.DravoroButton_textPadding, paddingDp));

            a.recycle();
        }
    }

    public void setTextSize(float sizeSP) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSP);
    }

    public void setText(CharSequence title) {
        // Null or empty titles are ignored, so this cannot clear the text; the previous title
        // stays.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
    }

    private void setType(int type) {
        switch (type) {
            case TYPE_FILL:
                setEnabled(true);
                mTitle.setTextColor(Color.WHITE);
                setBackgroundResource(R.drawable.button_dravoro_fill_style);
                break;
            case TYPE_HOLLOW:
                setEnabled(true);
                mTitle.setTextColor(mColorFill);
                setBackgroundResource(R.drawable.button_dravoro_hollow_style);
                break;
            case TYPE_DISABLE:
                // Disabling the frame is the only difference from the fill style besides the
                // drawable; the text stays white.
                setEnabled(false);
                mTitle.setTextColor(Color.WHITE);
                setBackgroundResource(R.drawable.button_dravoro_disable_style);
                break;
            case TYPE_TRANSPARENT:
                setEnabled(true);
                mTitle.setTextColor(mColorFill);
                setBackgroundResource(R.drawable.button_dravoro_transparent_style);
                break;
            default:
                break;
        }
    }

    /**
     * 设置为填充样式
     */
    public void setStyleFill() {
        setType(TYPE_FILL);
    }

    /**
     * 设置为空心样式
     */
    public void setStyleHollow() {
        setType(TYPE_HOLLOW);
    }

    /**
     * 设置为禁止样式
     */
    public void setStyleDisable() {
        setType(TYPE_DISABLE);
    }

    /**
     * 设置为透明样式
     */
    public void setStyleTransparent() {
        setType(TYPE_TRANSPARENT);
    }


    /**
     * 设置文字Padding
     *
     * @param padding padding
     */
    public void setTextPadding(int padding) {
        // The same pixel value on all four sides of the title.
        mTitle.setPadding(padding, padding, padding, padding);
    }
}
