/*
 * A title bar with a left image button, a name and subname block, a right text, a right image
 * button and a shadow view below. The constructor inflates and binds these, makes the left button
 * finish the host Activity by default, then applies any XML attributes through the same public
 * setters callers use. Text setters only ever show views and skip empty input, so hiding is done
 * through the dismiss methods or setShadowVisibility. The int overloads resolve string resources
 * through the stored context and pass the result to the String setters.
 */
package com.dravoro.partner.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;

public class DravoroTitleView extends LinearLayout {


    @BindView(R.id.title_btn_left)
    AppCompatImageView mBtnLeft;
    @BindView(R.id.title_btn_right)
    AppCompatImageView mBtnRight;
    @BindView(R.id.title_ll_name_and_subname)
    LinearLayout mLlTitleName;
    @BindView(R.id.title_tv_name)
    TextView mTvName;
    @BindView(R.id.title_tv_subname)
    TextView mTvSubname;
    @BindView(R.id.title_tv_right)
    TextView mTvRight;
    @BindView(R.id.title_shaodow)
    View mShadow;

    /**
     * Kept for resolving string resource ids in the int overloads.
     */
    Context mContext;

    public DravoroTitleView(Context context) {
        this(context, null);
    }

    public DravoroTitleView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DravoroTitleView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_normal_title, this, true);
        ButterKnife.bind(this);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes when the context is itself an Activity; with a wrapped context the
                // tap does nothing. setLeftClickListener replaces this behavior.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DravoroTitleView);

            setTitleName(a.getString(R.styleable.DravoroTitleView_titleName));
            setTitleRight(a.getString(R.styleable.DravoroTitleView_titleRight));
            setSubtitleName(a.getString(R.styleable.DravoroTitleView_subtitleName));
            setLeftImg(a.getResourceId(R.styleable.DravoroTitleView_leftImg, -1));
            setRightImg(a.getResourceId(R.styleable.DravoroTitleView_rightImg, -1));
            a.getBoolean(R.styleable.DravoroTitleView_showShoppingCart, false);

            // The raw int goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or
            // GONE; VISIBLE is used when the attribute is absent.
            setShadowVisibility(a.getInt(R.styleable.DravoroTitleView_shadowVisibility, VISIBLE));


            a.recycle();
        }
    }

    public TextView getRightTitleTv() {
        return mTvRight;
    }

    public void dismissRightImg() {
        mBtnRight.setVisibility(View.GONE);
    }

    public void showRightImg() {
        mBtnRight.setVisibility(View.VISIBLE);
    }

    public void dismissRightTitle() {
        mTvRight.setVisibility(View.GONE);
    }

    public void showRightTitle() {
        mTvRight.setVisibility(View.VISIBLE);
    }

    public void setTitleName(final CharSequence name) {
        // Null or empty names are ignored, leaving any earlier name in place; a non-empty one also
        // shows the enclosing name block.
        if (!TextUtils.isEmpty(name)) {
            mLlTitleName.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(name);
        }
    }

    public void setTitleName(int resName) {
        // The id must exist, otherwise the resource lookup throws before any view is touched.
        setTitleName(mContext.getResources().getString(resName));
    }

    public void setSubtitleName(final String subname) {
        if (!TextUtils.isEmpty(subname)) {
            mLlTitleName.setVisibility(View.VISIBLE);
            mTvSubname.setVisibility(View.VISIBLE);
            mTvSubname.setText(subname);
        }
    }

    public void setSubtitleName(int res) {
        setSubtitleName(mContext.getResources().getString(res));
    }

    public void setTitleRight(final String right) {
        if (!TextUtils.isEmpty(right)) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(right);
        }
    }

    public AppCompatImageView getRightImageBtn() {
        return mBtnRight;
    }

    public AppCompatImageView getLeftImageBtn() {
        return mBtnLeft;
    }

    public void setTitleRight(int res) {
        setTitleRight(mContext.getResources().getString(res));
    }

    public void setLeftImg(int drawRes) {
        // -1 is the "no attribute" marker from the constructor; any other id is applied and the
        // button shown.
        if (drawRes != -1) {
            mBtnLeft.setImageResource(drawRes);
            mBtnLeft.setVisibility(View.VISIBLE);
        }

    }

    public String getTitleName() {
        return mTvName.getText().toString();
    }


    public void setLeftImg(Bitmap bm) {
        // Unlike the id overload, this shows the button for any argument, null included.
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setImageBitmap(bm);
    }

    public void setLeftImg(Drawable drawable) {
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setImageDrawable(drawable);
    }


    public void setRightImg(int drawRes) {
        if (drawRes != -1) {
            mBtnRight.setImageResource(drawRes);
            mBtnRight.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImg(Bitmap bm) {
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageBitmap(bm);
    }

    public void setRightImg(Drawable drawable) {
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageDrawable(drawable);
    }

    public void setRightTvEnable(boolean enable) {
        mTvRight.setClickable(enable);
        mTvRight.setEnabled(enable);
        // Enabled uses the normal theme color and disabled uses a gray; clickability and enabled
        // state change along with it.
        if (enable) {
            mTvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.global_color_nornal));
        } else {
            mTvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_background));
        }
    }

    /**
     * 设置返回点击事件,也可以不设置
     * 默认实现是destroy当前的Activity
     *
     * @param listener  listener
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        mBtnLeft.setOnClickListener(listener);
    }

    public void setLeftTvClickListener(View.OnClickListener listener) {
        // Attaches to the title name text, not to a separate left view.
        mTvName.setOnClickListener(listener);
    }

    /**
     * 右侧按钮事件
     *
     * @param listener  listener
     */
    public void setRightImgClickListener(View.OnClickListener listener) {
        mBtnRight.setOnClickListener(listener);
    }

    /**
     * 右侧按钮事件
     *
     * @param listener  listener
     */
    public void setRightTvClickListener(View.OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    public void setShadowVisibility(int shadeType) {

        mShadow.setVisibility(shadeType);
    }

}
