/*
 * Abstract base for the app's fragments that ties the platform lifecycle to three subclass hooks.
 * onCreate fills the shared fields (image loader, context, typefaces) first. onCreateView then
 * calls initView and initEvent, and onActivityCreated later calls initData, so data loading runs
 * after the view and its listeners exist. loadData sends a request through DravoroHttpUtils
 * according to its method, and setMenuVisibility shows or hides the root view along with the menu.
 */
package com.dravoro.partner.base;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.FontFacade;
import com.dravoro.partner.utils.LogUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    /**
     * Fades an image in only the first time its URI finishes loading. The record of shown URIs is
     * static, so it is shared across every fragment.
     */
    public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    protected ImageLoader imageLoader;
    private View view;
    /**
     * Set from getActivity() in onCreate, so it is null until onCreate has run.
     */
    public Context ct;
    public Typeface tf;
    public Typeface tf65;
    private HttpUtils httpUtils;
    public abstract View initView(LayoutInflater inflater);

    public abstract void initData();

    public abstract void initEvent();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取UniversalImageLoader实例
        imageLoader = ImageLoader.getInstance();
        ct = getActivity();
        tf = FontFacade.get45STypeface();
        tf65 = FontFacade.get65STypeface();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept for getRootView. initEvent runs after initView so subclasses can attach
        // listeners to the views initView built.
        view = initView(inflater);
        initEvent();
        return view;
    }

    public View getRootView() {
        return view;
    }

    //图片首次显示时淡入
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        /**
         * Static and synchronized, so every listener instance shares it. It gains one entry per
         * distinct URI, and nothing in this class removes entries.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                // The target view must be an ImageView, or this cast throws ClassCastException.
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // 500 is the fade duration in milliseconds.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * Methods are compared by their names as strings. url, params and dravoroResponse are handed
     * on to DravoroHttpUtils as given.
     */
    public void loadData(HttpRequest.HttpMethod mHttpMethod,String url,final RequestParams params,final DravoroResponse dravoroResponse){

        // Only GET and POST are handled; any other method sends nothing and never calls
        // dravoroResponse. mHttpMethod must not be null, because toString() is called on it.
        if(TextUtils.equals(HttpRequest.HttpMethod.GET.toString(),mHttpMethod.toString())){
            DravoroHttpUtils.get(url,params,dravoroResponse);
        }else if(TextUtils.equals(HttpRequest.HttpMethod.POST.toString(),mHttpMethod.toString())){
           DravoroHttpUtils.post(url, params, dravoroResponse);
        }
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // getView() is null before onCreateView returns and after the view is destroyed, so this
        // check avoids a NullPointerException. INVISIBLE keeps the view's layout space.
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible?View.VISIBLE:View.INVISIBLE);
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the concrete subclass name on each resume; for example, a subclass named
        // HomeFragment logs "HomeFragment".
        LogUtil.d(this.getClass().getSimpleName());

    }



}
