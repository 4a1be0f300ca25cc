package com.dravoro.partner.view.bottomTopDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Full-screen dialog whose content slides in from the bottom or the top edge over a dimmed
 * background (see BottomTopView). Subclasses give the content layout, which is inflated into the
 * content container, and fill it in bindContent. The content layout's root should wrap its height:
 * the rest of the container is the area around it. A tap on the background or the back key closes
 * the dialog with the slide-out animation, unless it is not cancelable.
 */
public abstract class BottomTopDialogFragment extends DialogFragment
        implements BottomTopViewInterface, OnBottomTopBackListener {

    private BottomTopView mBottomTopView;
    private View mAnchorView;
    private boolean mDismissing;

    /**
     * Shows the dialog under the tag from getFragmentTag.
     */
    public void show(FragmentManager manager) {
        show(manager, getFragmentTag());
    }

    /**
     * Shows the dialog below anchorView: the dialog, its background included, starts at the
     * anchor's bottom edge, so the anchor stays uncovered.
     */
    public void show(FragmentManager manager, View anchorView) {
        mAnchorView = anchorView;
        show(manager, getFragmentTag());
    }

    /**
     * Tag the dialog is shown under; the class's simple name unless overridden.
     */
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    /**
     * Content at the bottom unless overridden.
     */
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Largest share of the available height the content may take, for example 0.8f. 0, the
     * default, sets no limit.
     */
    @Override
    public float getMaxHeight() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The back key goes through OnBackPressed so that the dialog closes with its animation.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && isCancelable()) {
                    OnBackPressed();
                }
                return true;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mDismissing = false;
        mBottomTopView = new BottomTopView(inflater.getContext());
        mBottomTopView.setContentGravity(getGravity());
        mBottomTopView.setContentMaxHeight(getMaxHeight());
        mBottomTopView.setAnchorView(mAnchorView);

        View.OnClickListener outsideClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelable()) {
                    onDismissWithAnim();
                }
            }
        };
        // The background, and above an anchor the bare root, count as outside the content.
        mBottomTopView.mBackgroundLayout.setOnClickListener(outsideClickListener);
        mBottomTopView.setOnClickListener(outsideClickListener);

        FrameLayout contentContainer = mBottomTopView.contentContainer;
        View content = inflater.inflate(getContentLayoutId(), contentContainer, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = getGravity();
        // Taps on the content itself stay there instead of reaching the background.
        content.setClickable(true);
        contentContainer.addView(content, params);

        mBottomTopView.showWithAnim();
        bindContent(contentContainer);
        return mBottomTopView;
    }

    @Override
    public void onStart() {
        // Set before the dialog is shown: full screen, and no frame or dim of its own.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setWindowAnimations(0);
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBottomTopView = null;
    }

    /**
     * Closes the dialog after the slide-out animation. Calls while it is closing are ignored.
     */
    public void onDismissWithAnim() {
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        if (mBottomTopView == null) {
            dismissAllowingStateLoss();
            return;
        }
        mBottomTopView.dismissWithAnim(new Runnable() {
            @Override
            public void run() {
                // The host may have gone while the animation ran.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void OnBackPressed() {
        onDismissWithAnim();
    }
}
