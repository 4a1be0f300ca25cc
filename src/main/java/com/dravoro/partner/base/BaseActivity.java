/*
 * Base class for the app's activities that fixes the startup order, builds signed HTTP requests
 * with xUtils and shows a shared progress dialog. onCreate applies the language and then runs
 * initView and initData, which subclasses must implement. Requests are meant to get their headers
 * from getRequestHeader, then pass through signature, which signs those headers with the URI path
 * and the body. They are sent by loadData through DravoroHttpUtils, and the static success and
 * failure callbacks sync cookies and the server time and log the headers. A static HttpUtils and
 * the cookie store captured from it are shared by every activity.
 */
package com.dravoro.partner.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.base_platform.security.DravoRoSignatureToolUtil;
import com.dravoro.partner.R;
import com.dravoro.partner.constants.Constants;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.LanguageUtil;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.MyCookieStore;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class BaseActivity extends FragmentActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Image loads given this listener fade in only the first time a URI appears anywhere in the
     * app, because the list of URIs shown is static.
     */
    public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    protected ImageLoader imageLoader;

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped before the activity uses it, so resources resolve in the
        // chosen language from the start.
        super.attachBaseContext(LanguageUtil.getCurLanguageContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.changedLanguage(this);
        imageLoader = ImageLoader.getInstance();
        // The state is stored before initView and initData run, so subclasses can read it through
        // getState inside them.
        this.savedInstanceState = savedInstanceState;
        initView();
        initData();
        if (isNeedChangeStatusBar()) {
            changeStatueBarColor(getStatueBarColor());
        }
    }

    /**
     * Subclasses return true to have onCreate tint the status bar with getStatueBarColor.
     */
    protected boolean isNeedChangeStatusBar() {
        return false;
    }

    @Override
    protected void onResume() {

        super.onResume();
        LanguageUtil.changedLanguage(this);
        LogUtil.d(getClass().getSimpleName());
        // The activity is pushed on every resume and popped once, in onDestroy.
        ActivityManager.getActivityManager().pushActivity(this);
    }

    public abstract void initData();

    public abstract void initView();

    private Bundle savedInstanceState;

    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getActivityManager().popActivity(this);
    }

    public Bundle getState() {
        return savedInstanceState;
    }

    /**
     * Created on the first show and then reused, so its later shows keep that instance.
     */
    private MaterialDialog mMdProgressDialog;

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Shared by every listener and every thread; each new URI is added and none is removed.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * 配置RequestParams的headers
     */
    public static RequestParams getRequestHeader(Context context, RequestParams params,
            boolean isLogin) {
        // A null argument gets a fresh RequestParams, so the return value must be used.
        if (params == null) {
            params = new RequestParams();
        }

        // With isLogin true, Token and _pt are left out, and signature then adds no bytes for _pt.
        if (!isLogin) {
            params.setHeader("Token", AccountCacheCenter.getInstance().getToken());
            params.setHeader("_pt", CommonUtil.getDeviceId());
        }

        params.setHeader("Accept-Language", CommonUtil.lanuageSymbol);
        params.setHeader("Access-Type", "2");
        params.setHeader("version", "1.2");

        params.setHeader("X-Platform", "android");
        params.setHeader("X-DeviceID", CommonUtil.getDeviceId());
        params.setHeader("X-TimeStamp", CommonUtil.getBackendTimeStamp());
        params.setHeader("Dravoro-App-Version", CommonUtil.getVersionName());
        // The timestamp also goes in the query, so it is part of the URI that signature signs.
        params.addQueryStringParameter("_t", CommonUtil.getBackendTimeStamp());

        return params;
    }

    /**
     * Signs the request by concatenating, in this order, the X-TimeStamp, X-Platform, X-DeviceID
     * and _pt header values, the URI without scheme and host, and at most 1024 bytes of the body,
     * then sets the result as X-Signature. It must run after getRequestHeader and after every
     * parameter is added, or the signed bytes won't match what is sent.
     */
    public static RequestParams signature(HttpRequest.HttpMethod httpMethod, RequestParams params,
            String url) {
        String KSignSecretKey = "YOUR_SIGN_SECRET_KEY";
        List<RequestParams.HeaderItem> headerItems = null;
        // If reading the headers throws, headerItems stays null and all four header parts add no
        // bytes.
        try {
            headerItems = params.getHeaders();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
        byte[] X_TimeStamp = null;
        byte[] X_Platform = null;
        byte[] X_DeviceID = null;
        byte[] _pt = null;
        if (headerItems != null) {
            // Each loop keeps the first header with the name; later duplicates are ignored.
            for (RequestParams.HeaderItem headerItem : headerItems) {
                if (TextUtils.equals("X-TimeStamp", headerItem.header.getName())) {
                    X_TimeStamp = headerItem.header.getValue().getBytes();
                    break;
                }
            }

            for (RequestParams.HeaderItem headerItem : headerItems) {
                if (TextUtils.equals("X-Platform", headerItem.header.getName())) {
                    X_Platform = headerItem.header.getValue().getBytes();
                    break;
                }
            }

            for (RequestParams.HeaderItem headerItem : headerItems) {
                if (TextUtils.equals("X-DeviceID", headerItem.header.getName())) {
                    X_DeviceID = headerItem.header.getValue().getBytes();
                    break;
                }
            }

            for (RequestParams.HeaderItem headerItem : headerItems) {
                if (TextUtils.equals("_pt", headerItem.header.getName())) {
                    _pt = headerItem.header.getValue().getBytes();
                    break;
                }
            }
        }
        // A throwaway HttpRequest is built only to get the final URI, including the query
        // parameters held in params.
        HttpRequest httpRequest = new HttpRequest(httpMethod, url);
        httpRequest.setRequestParams(params);
        URI uri = httpRequest.getURI();

        // Scheme, "://" and host are removed, leaving path and query; a port, if present, stays in
        // front as ":port".
        byte[] uri1 = uri.toString().replace(uri.getScheme() + "://" + uri.getHost(), "").getBytes();

        byte[] real = null;
        try {
            // If reading the body throws, real stays null and the body adds no bytes.
            real = CommonUtil.convertStreamToString(params.getEntity().getContent()).getBytes();

            // Example: a 3000-byte body contributes only its first 1024 bytes.
            if (real != null && real.length > 1024) {
                byte[] cache = new byte[1024];
                System.arraycopy(real, 0, cache, 0, 1024);
                real = cache;
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }

        // The buffer is exactly the sum of the six parts, and each conbineByte call returns the
        // count it copied, so the offsets never overlap.
        byte[] result = new byte[getByteLength(X_TimeStamp) + getByteLength(X_Platform)
                + getByteLength(X_DeviceID) + getByteLength(_pt) + getByteLength(uri1)
                + getByteLength(real)];

        int offset = 0;
        offset += conbineByte(offset, X_TimeStamp, result);
        offset += conbineByte(offset, X_Platform, result);
        offset += conbineByte(offset, X_DeviceID, result);
        offset += conbineByte(offset, _pt, result);
        offset += conbineByte(offset, uri1, result);
        conbineByte(offset, real, result);

        try {
            // If signing throws, the error is logged and params is returned without X-Signature.
            String Signature = DravoRoSignatureToolUtil.getInstance().sign(result, KSignSecretKey);

            params.setHeader("X-Signature", Signature);
        } catch (Exception e) {

            LogUtil.e(e.toString());
        }

        return params;
    }

    private static int getByteLength(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        return bytes.length;
    }

    /**
     * Copies conbine into c at offset j and returns its length, or 0 for null; c must have room
     * from j onward.
     */
    private static int conbineByte(int j, byte[] conbine, byte[] c) {
        if (conbine != null) {
            System.arraycopy(conbine, 0, c, j, conbine.length);
            return conbine.length;
        }
        return 0;
    }

    /**
     * Built once and shared; the cookie store is attached only if it was already captured when the
     * client was built.
     */
    private static HttpUtils httpUtils;

    public static HttpUtils getHttpUtils() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
            httpUtils.configCurrentHttpCacheExpiry(1000);
            httpUtils.configTimeout(Constants.CONNECTION_TIME_OUT);
            if (MyCookieStore.cookieStore != null) {
                httpUtils.configCookieStore(MyCookieStore.cookieStore);
            }
        }
        return httpUtils;
    }

    /**
     * http请求，3次重试，默认使用1分钟超时
     */
    public void loadData(HttpRequest.HttpMethod pThreeMethod, String pRequestUrl,
            RequestParams pParams, final DravoroResponse pDravoroResponse) {
        // A POST ignores this retry count, because the POST branch below doesn't pass it on.
        loadData(3, pThreeMethod, pRequestUrl, pParams, pDravoroResponse);
    }

    /**
     * http请求，可指定重试次数
     */
    private void loadData(int pRetryCount, HttpRequest.HttpMethod method, String pRequestUrl,
            RequestParams pParams, final DravoroResponse pDravoroResponse) {
        // Methods are compared by name; any method other than GET or POST sends nothing and never
        // calls pDravoroResponse.
        if (TextUtils.equals(HttpRequest.HttpMethod.GET.toString(), method.toString())) {
            DravoroHttpUtils.get(Constants.CONNECTION_TIME_OUT, pRetryCount, pRequestUrl, pParams, pDravoroResponse);
        } else if (TextUtils.equals(HttpRequest.HttpMethod.POST.toString(), method.toString())) {
            DravoroHttpUtils.post(pRequestUrl, pParams, pDravoroResponse);
        }
    }

    public static void onSuccessCallBack(ResponseInfo<String> responseInfo,
            DravoroResponse dravoroResponse, String pRequestUrl, RequestParams httpRequestRequestParams) {
        // The first success captures the shared client's cookie store; this needs getHttpUtils to
        // have run first, since httpUtils is read directly.
        if (MyCookieStore.cookieStore == null) {
            MyCookieStore.cookieStore = ((DefaultHttpClient) httpUtils.getHttpClient()).getCookieStore();
        }
        Header timeStamp = responseInfo.getFirstHeader("X-TimeStamp");
        if (null != timeStamp) {
            try {
                // A timestamp that won't parse is logged, and setBackendTimeStamp is not called.
                CommonUtil.setBackendTimeStamp(Long.parseLong(timeStamp.getValue()));
            } catch (Exception e) {

                LogUtil.e(e.toString());
            }
        }
        if (dravoroResponse != null) {
            // The response gets the URL, the body and text dumps of the request and response
            // headers.
            dravoroResponse.onResult(pRequestUrl, responseInfo.result,
                    getRequestHeader(httpRequestRequestParams),
                    parseHeader(responseInfo.getAllHeaders()));
        }
    }

    /**
     * Failures are only logged here, and dravoroResponse is never called.
     */
    public static void onFailureCallBack(HttpException error, String msg, DravoroResponse dravoroResponse,
            String pRequestUrl, RequestParams httpRequestRequestParams) {
        LogUtil.d(TAG, "url:" + pRequestUrl + "---请求失败:" + msg);
        // error and httpRequestRequestParams are dereferenced, so neither may be null.
        DravoroResponse.logFailedMsg(pRequestUrl, null, "请求网络异常：" + error.toString() + "\nmsg:" + msg + "\n",
                getRequestHeader(httpRequestRequestParams), null);
    }

    /**
     * Example: a header Token with value abc becomes "key:Token -- value:abc\n"; pRequestParams
     * must not be null.
     */
    public static String getRequestHeader(RequestParams pRequestParams) {
        StringBuilder stringBuilder = new StringBuilder();
        List<RequestParams.HeaderItem> headerList = pRequestParams.getHeaders();
        if (headerList != null) {
            for (RequestParams.HeaderItem item : headerList) {
                stringBuilder.append("key:").append(item.header.getName()).append(" -- value:")
                        .append(item.header.getValue()).append("\n");
            }
        }
        return stringBuilder.toString();
    }

    public static String parseHeader(Header[] headers) {
        StringBuilder stringBuilder = new StringBuilder();
        if (headers != null) {
            for (Header header : headers) {
                stringBuilder.append("key:").append(header.getName()).append(" -- value:")
                        .append(header.getValue()).append("\n");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Back finishes the activity; false is returned for every key, so the event still goes on to
     * the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * The cancelable flag chosen at creation is set again before each show, so later calls can
     * change it.
     */
    public void showMdProgressDialog(boolean touchOutTheDialogCancle) {
        if (isDestroyedCompatible()) {
            return;
        }

        if (mMdProgressDialog == null) {
            mMdProgressDialog = DialogUtils.createProgressDialog(this, touchOutTheDialogCancle);
        }

        if (!mMdProgressDialog.isShowing()) {
            try {
                mMdProgressDialog.setCancelable(touchOutTheDialogCancle);
                // 如果dialog已被cancel而没被销毁，这里需重置一下
                if (mMdProgressDialog.isCancelled()) {
                    mMdProgressDialog.cancel();
                }
                mMdProgressDialog.show();
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
    }

    public void dismissMdProgressDialog() {
        if (isDestroyedCompatible()) {
            return;
        }
        // Dismissing is skipped when the dialog doesn't exist or isn't showing, and any exception
        // it throws is logged.
        if (mMdProgressDialog != null && mMdProgressDialog.isShowing()) {
            try {
                mMdProgressDialog.dismiss();
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
    }

    /**
     * 17及以上使用isDestroyed()，17以下使用super.isFinishing()兼容
     */
    public boolean isDestroyedCompatible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return super.isFinishing();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    /**
     * Subclasses override this to choose the color resource used when isNeedChangeStatusBar
     * returns true.
     */
    protected int getStatueBarColor() {
        return R.color.black;
    }

    protected void changeStatueBarColor(int resid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the status bar is made translucent first, so the tint view drawn by
            // SystemBarTintManager shows through it.
            setTranslucentStatus();
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(resid);//通知栏所需颜色
    }

    private void setTranslucentStatus() {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // The flag is ORed in, so the window's other flags are kept.
        winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        win.setAttributes(winParams);
    }
}
