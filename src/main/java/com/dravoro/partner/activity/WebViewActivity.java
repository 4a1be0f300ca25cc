/*
 * Shows one web page in an embedded WebView, with a title bar, a progress bar and a load-state
 * indicator around it. Callers open it through the two static starters, which pass the address,
 * and optionally a flag to rewrite it for the current language, as intent extras. initView
 * inflates and binds the layout and wires the reload and back handlers. initData then reads the
 * extras, installs the page and chrome clients, applies the settings and loads the page. Those
 * clients drive the shared views: errors hide the WebView, progress and titles feed the bar and
 * title, and full-screen video swaps the WebView for the video container and flips the
 * orientation.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.utils.AppUtil;
import com.dravoro.partner.utils.DebugUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LanguageUtil;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.LoadingMoreView;

public class WebViewActivity extends BaseActivity {

    public static final String INTENT_DATA_RESET_URL = "intent_data_reset_url";
    public static final String INTENT_DATA_WEBLINK = "intent_data_weblink";
    public static final String LINK_PRE_ONLINE = "www.dravoro.com/";
    /**
     * Mobile web base URL with its scheme removed, set once by the static block below when the
     * class loads.
     */
    public static String LINK_PRE_REAL;
    private static final String TAG = "WebViewActivity";

    static {
        if (HMApi.getMobileWebBaseUrl().contains("https://")) {
            LINK_PRE_REAL = HMApi.getMobileWebBaseUrl().replace("https://", "");
        } else if (HMApi.getMobileWebBaseUrl().contains("http://")) {
            LINK_PRE_REAL = HMApi.getMobileWebBaseUrl().replace("http://", "");
        } else {
            LINK_PRE_REAL = HMApi.getMobileWebBaseUrl();
        }
    }

    /**
     * Callback received in onShowCustomView and kept until onHideCustomView, which uses it to tell
     * the WebView the full-screen view has gone.
     */
    WebChromeClient.CustomViewCallback mCallBack;

    @BindView(R.id.loadIndicatorView)
    LoadIndicatorView mLoadIndicatorView;
    @BindView(R.id.browser)
    WebView mWebView;
    @BindView(R.id.prb_webview)
    ProgressBar mProgressBar;
    @BindView(R.id.title_view)
    DravoroTitleView mTitleview;
    @BindView(R.id.video_view)
    FrameLayout mVideoLayout;

    /**
     * Any callbacks or messages posted here are dropped in onDestroy.
     */
    final Handler handler = new Handler();
    /**
     * Address from the intent; initData replaces a missing or empty value with a fixed default
     * address.
     */
    String webUrl;

    /**
     * Passes only the address, so the reset flag reads as false in initData and the address loads
     * unchanged.
     */
    public static void goWebViewActivity(Context context, String webUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(INTENT_DATA_WEBLINK, webUrl);
        context.startActivity(intent);
    }

    /**
     * Like goWebViewActivity, but lets the caller ask for the address to be rewritten for the
     * current language before it loads.
     */
    public static void start(Context context, String webUrl, boolean isResetUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(INTENT_DATA_WEBLINK, webUrl);
        intent.putExtra(INTENT_DATA_RESET_URL, isResetUrl);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_webview);
        // Binding has to follow setContentView so the @BindView fields find their views; bindEvent
        // below and every later method depend on those fields.
        ButterKnife.bind(this);
        // setWebContentsDebuggingEnabled exists only from API 19, hence the guard; it is static
        // and affects every WebView in the process.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DebugUtil.isDebugChromeInspect()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        bindEvent();
    }

    @Override
    public void initData() {
        webUrl = getIntent().getStringExtra(INTENT_DATA_WEBLINK);
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = "https://www.dravoro.com";
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                DialogUtils.showSslErrorDialog(WebViewActivity.this, handler);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The hidden state doubles as the failure marker that onPageFinished checks; the
                // reload listener in bindEvent makes the view visible again.
                view.setVisibility(View.GONE);
                mLoadIndicatorView.setLoadFailedMode();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onReceivedError hides the WebView, so a failed load keeps its failed state.
                if (view.getVisibility() == View.VISIBLE) {
                    mLoadIndicatorView.setLoadSuccessMode();
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, so the bar hides at 99 and 100 and reappears for
                // any lower value, such as a new navigation starting at 10.
                if (newProgress > 98) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleview.setTitleName(title);
            }

            @Override
            public void onShowCustomView(View view,CustomViewCallback callback) {
                // fullScreen flips away from the current orientation, so starting a video in
                // portrait requests landscape.
                fullScreen();
                mWebView.setVisibility(View.GONE);
                mVideoLayout.setVisibility(View.VISIBLE);
                mTitleview.setVisibility(View.GONE);
                // The video view goes into the container while the WebView and title are hidden;
                // the callback is kept so the hide step can release it.
                mVideoLayout.addView(view);
                mCallBack = callback;
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                // Calling fullScreen again flips back, so landscape set on entry returns to
                // portrait here.
                fullScreen();
                // The null check covers a hide arriving without an earlier show.
                if (mCallBack != null) {
                    mCallBack.onCustomViewHidden();
                }
                mTitleview.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                // Clearing the container drops the video view, so the next show starts from an
                // empty layout.
                mVideoLayout.removeAllViews();
                mVideoLayout.setVisibility(View.GONE);
                super.onHideCustomView();
            }
        });

        initWebviewSetting(mWebView);
        // Defaults to false when the activity was started through goWebViewActivity.
        boolean isResetUrl = getIntent().getBooleanExtra(INTENT_DATA_RESET_URL, false);
        // url is a separate variable, so webUrl keeps the address exactly as received even after
        // the language rewrite.
        String url = webUrl;
        if (isResetUrl) {
            //H5的用户链接需要根据当前的手机语言进行切换
            url = LanguageUtil.changeUrl2CurLanguage(webUrl);
        }
        mWebView.loadUrl(url);
    }

    /**
     * Sets the opposite of the current orientation rather than a fixed one, so the same call both
     * enters and leaves full-screen video.
     */
    private void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Exceptions from the WebView are logged and swallowed so the activity lifecycle still
        // completes.
        try {
            mWebView.onPause();
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mWebView.onResume();
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The WebView is detached from its parent before destroy, and the field is set to null so
        // a second call skips this block.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    protected void bindEvent() {
        mLoadIndicatorView.setReloadListener(new LoadingMoreView.ReloadListener() {
            @Override
            public void reload() {
                // Making the view visible undoes the hide done by onReceivedError, so the reloaded
                // page can show again.
                mWebView.reload();
                mWebView.setVisibility(View.VISIBLE);
            }
        });

        mTitleview.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title's left button mirrors the system back key: history first, then
                // onBackPressed, which checks history again before leaving.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void initWebviewSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许js脚本弹窗
        webSettings.setJavaScriptEnabled(true);// 只要访问的页面用到js，就必须设置true
        webSettings.setBlockNetworkImage(false);// 允许加载网页图片
        webSettings.setSupportZoom(true);// 支持放大缩小
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮. 设置为false, 无法缩放
        webSettings.setUseWideViewPort(true);// 使用页面默认的尺寸
        webSettings.setLoadWithOverviewMode(true);// 页面自适应宽度
        webSettings.setAppCacheEnabled(true);// 是否使用缓存
        webSettings.setDomStorageEnabled(true);// DOM Storage
        // Together with the universal-access flag below, pages loaded from file URLs may not read
        // other file URLs or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // The suffix is appended to the stock agent string rather than replacing it, so pages
        // still see the default WebView agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + getDravoroAgentSurffix()); //Android端标示 dravoro/版本号
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
    }

    /**
     * The leading space lets the result be appended directly to an existing user-agent string.
     */
    public static String getDravoroAgentSurffix() {
        return " dravoro/" + AppUtil.getVersionName();
    }

}
