/*
 * Sets up shared services once per process, before any activity runs. It starts DNS monitoring and
 * the HTTP layer, connects a printer service on one device brand, enables a custom crash handler
 * when not on the online API, configures the image loader, applies the stored language and
 * initializes WorkManager. getAppContext gives the application context to code that has none.
 */
package com.dravoro.partner;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.dns.netmonitor.DnsNetWorkMonitor;
import com.dravoro.partner.utils.CrashHandler;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LanguageUtil;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.SPUtils;
import com.dravoro.partner.utils.printer.AidlUtil;
import com.dravoro.partner.utils.printer.PrintUtil;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class myApp extends MultiDexApplication {
    private final String TAG = myApp.class.getSimpleName();
    public static final String SUNMI = "SUNMI";
    private static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        DnsNetWorkMonitor.init(this);

        context = getApplicationContext();
        //初始化网络框架
        DravoroHttpUtils.init(this);

        LogUtil.i("sunmi", PrintUtil.getSystemProperty("ro.product.model"));
        // Exact, case-sensitive comparison with SUNMI; only those devices connect to the printer
        // service.
        if (TextUtils.equals(PrintUtil.getSystemBrand(),SUNMI)) {
            AidlUtil.getInstance().connectPrinterService(this);
        }


        boolean canTestCrash = !HMApi.isOnlineApi();
        // Stored even when false, so a value from an earlier run is overwritten.
        SPUtils.saveKeyBooleanValue("custom_test_crash_switch", canTestCrash);

        //初始化异常捕获类
        if (canTestCrash) {
            CrashHandler.getInstance().setCustomCrashHanler(this);
        }

        //ImageloaderUtil 初始化
        initImageLoader(getApplicationContext());

        //切换语言的初始化
        LanguageUtil.getLanguagefirst(getApplicationContext());

        try {
            // WorkManager.initialize throws IllegalStateException when already initialized;
            // logging it lets startup continue.
            WorkManager.initialize(this, new Configuration.Builder().build());
        } catch (IllegalStateException e) {
            LogUtil.e(e.toString());
        }
    }

    public static Context getAppContext() {
        // Null until onCreate has run.
        return context;
    }

    //ImageLoader
    public static void initImageLoader(Context context) {
        // Five threads at priority 3 (NORM_PRIORITY 5 minus 2), a 5 MB memory cache (5,242,880
        // bytes), a 50 MB disk cache with files named by hash code, and LIFO order so the newest
        // request loads first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .memoryCacheSize(5 * 1024 * 1024)
                .discCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }
}
