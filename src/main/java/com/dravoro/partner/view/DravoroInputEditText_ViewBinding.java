/*
 * Wires a DravoroInputEditText to its inflated children. The constructor looks up the three views
 * by id, stores them in the target's fields and attaches a debouncing click listener that calls
 * onClearClick. unbind reverses this once by nulling the fields and detaching the listener; a
 * second call throws.
 */
package com.dravoro.partner.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravoro.partner.R;

public class DravoroInputEditText_ViewBinding implements Unbinder {
  private DravoroInputEditText target;

  private View clearView;

  public DravoroInputEditText_ViewBinding(DravoroInputEditText target) {
    // Uses the target itself as the root to search, since its layout is inflated into it.
    this(target, target);
  }

  public DravoroInputEditText_ViewBinding(final DravoroInputEditText target, View source) {
    this.target = target;

    target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'mLeftIv'", AppCompatImageView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.et_intput, "field 'mInputEt'", ContainsEmojiEditText.class);
    View view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClear' and method 'onClearClick'");
    target.mClear = Utils.castView(view, R.id.iv_clear, "field 'mClear'", AppCompatImageView.class);
    // Kept so unbind can still remove the listener after the target's field is nulled.
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    DravoroInputEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftIv = null;
    target.mInputEt = null;
    target.mClear = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
