/*
 * Fills WebViewActivity's five view fields (load indicator, web view, progress bar, title and
 * video container) from its layout and nulls them all on unbind(). There are no click bindings.
 */
package com.dravoro.partner.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.LoadIndicatorView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is the root of the window, so the lookups cover every view set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.mLoadIndicatorView = Utils.findRequiredViewAsType(source, R.id.loadIndicatorView, "field 'mLoadIndicatorView'", LoadIndicatorView.class);
    // Lookups run in this order, so a missing later id throws after the earlier fields have
    // already been set.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.browser, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.prb_webview, "field 'mProgressBar'", ProgressBar.class);
    target.mTitleview = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleview'", DravoroTitleView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field ends the activity's hold on these views once unbinding is done.
    target.mLoadIndicatorView = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mTitleview = null;
    target.mVideoLayout = null;
  }
}
