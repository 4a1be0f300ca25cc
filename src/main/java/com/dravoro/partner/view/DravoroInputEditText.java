/*
 * A text input row made of an optional left icon, an emoji-aware edit field and a clear icon,
 * configured from XML attributes in the constructor. An internal TextWatcher on the field shows
 * the clear icon only while the trimmed text is non-empty, then forwards each callback to the
 * single outside watcher if one is set. Tapping the clear icon empties the field, which runs the
 * same watcher and hides the icon again.
 */
package com.dravoro.partner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;

public class DravoroInputEditText extends LinearLayout {

    @BindView(R.id.iv_left_icon)
    AppCompatImageView mLeftIv;
    @BindView(R.id.et_intput)
    ContainsEmojiEditText mInputEt;
    @BindView(R.id.iv_clear)
    AppCompatImageView mClear;

    /**
     * Holds at most one outside watcher; addTextChangedListener replaces it rather than adding a
     * second.
     */
    private DravoroTextWatcher mTextWatcher;

    public DravoroInputEditText(Context context) {
        this(context, null);
    }

    public DravoroInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DravoroInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackground(null);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_normal_input_edit, this, true);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DravoroInputEditText);

            setHintText(a.getString(R.styleable.DravoroInputEditText_hintText));
            // -1 is the "not set" marker, and setLeftImg then leaves the icon as the layout
            // declares it.
            setLeftImg(a.getResourceId(R.styleable.DravoroInputEditText_leftIcon, -1));
            // Defaults to the built-in clear vector, so the icon has an image even without the
            // attribute.
            setClearImg(a.getResourceId(R.styleable.DravoroInputEditText_clearIcon, R.drawable.vector_clear));
            setBackgroundRes(a.getResourceId(R.styleable.DravoroInputEditText_background, -1));

            a.recycle();
        }

        mInputEt.addTextChangedListener(new DravoroTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mTextWatcher != null) {
                    mTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTextWatcher != null) {
                    mTextWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so "  " hides the icon while " a" shows
                // it; INVISIBLE keeps the icon's space, so the field does not shift.
                int visible = TextUtils.isEmpty(s.toString().trim()) ? View.INVISIBLE : View.VISIBLE;
                mClear.setVisibility(visible);
                if (mTextWatcher != null) {
                    mTextWatcher.afterTextChanged(s);
                }
            }
        });
    }

    public void setBackgroundRes(int res) {
        if (res != -1) {
            setBackgroundResource(res);
        }
    }

    /**
     * These null checks cover the fields being cleared by the binding's unbind.
     */
    public void setInputType(int type) {
        if (mInputEt != null) {
            mInputEt.setInputType(type);
        }
    }

    public void setHintText(final CharSequence hint) {
        if (mInputEt != null && !TextUtils.isEmpty(hint)) {
            mInputEt.setHint(hint);
        }
    }

    public void setLeftImg(int drawRes) {
        if (drawRes != -1) {
            mLeftIv.setImageResource(drawRes);
            mLeftIv.setVisibility(View.VISIBLE);
        }
    }

    public void setClearImg(int drawRes) {
        // Only positive ids are applied, so 0 and the -1 marker both keep the current image.
        if (drawRes > 0) {
            mClear.setImageResource(drawRes);
        }
    }

    @OnClick(R.id.iv_clear)
    public void onClearClick() {
        if (mInputEt != null) {
            // Setting null empties the field and triggers afterTextChanged, which hides this icon.
            mInputEt.setText(null);
        }
    }

    public void setText(final CharSequence text) {
        if (mInputEt != null) {
            mInputEt.setText(text);
        }
    }

    public String getText() {
        if (mInputEt != null) {
            // Returns the trimmed text, e.g. "  abc " gives "abc"; null only when the field has
            // been cleared by unbind.
            return mInputEt.getText().toString().trim();
        }
        return null;
    }

    public ContainsEmojiEditText getEditTextView(){
        return mInputEt;
    }


    public void addTextChangedListener(DravoroTextWatcher dravoroTextWatcher) {
        mTextWatcher = dravoroTextWatcher;
    }

    /**
     * A no-op TextWatcher, so callers override only the callbacks they need.
     */
    public static class DravoroTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
