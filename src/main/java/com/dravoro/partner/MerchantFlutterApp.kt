/*
 * Application class that wires native services to the Flutter side at startup. onCreate first sets
 * up AstronomiaNavigator with CustomFlutterActivity as the host, then Cable, then the router
 * manager, whose first use of KLFlutterRouterImp adds an interceptor to the already-initialised
 * navigator. It then listens for logout, store and language events from Flutter. It also acts as
 * provider for the user-info, app-info and printing managers, and offers a process restart helper.
 */
package com.dravoro.partner

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.dravoro.flutter.app_info.AppInfoManager
import com.dravoro.flutter.app_info.AppInfoManagerProvider
import com.dravoro.flutter.astronomia.AstronomiaFlutterActivityLaunchConfigs
import com.dravoro.flutter.astronomia.AstronomiaNavigator
import com.dravoro.flutter.local_event.NativeEventCenter
import com.dravoro.flutter.sunmi_print.SunmiPrintManager
import com.dravoro.flutter.sunmi_print.SunmiPrintManagerProvider
import com.dravoro.flutter.user_info.UserInfoManager
import com.dravoro.flutter.user_info.UserInfoManagerProvider
import com.dravoro.partner.cable.CableConfig
import com.dravoro.partner.flutter.KlFlutterRouterManage
import com.dravoro.partner.flutter.LocalEventHandler
import com.dravoro.partner.utils.AppUtil
import com.dravoro.router.Cable
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

/**
 * 自定义flutter工程需要集成的Application
 */
open class MerchantFlutterApp : myApp() , UserInfoManagerProvider, AppInfoManagerProvider, SunmiPrintManagerProvider{

    override fun onCreate() {
        super.onCreate()
        // Every Flutter page opens in CustomFlutterActivity with an opaque background.
        val mLaunchConfigs = AstronomiaFlutterActivityLaunchConfigs(
            activityClass = CustomFlutterActivity::class.java,
            backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque
        )
        AstronomiaNavigator.getInstance().init(this, mLaunchConfigs)
        // Cable
        Cable.get().init(this, CableConfig());

        // Must come after the navigator init above, because touching KLFlutterRouterImp runs its
        // init block, which registers an interceptor on AstronomiaNavigator.
        KlFlutterRouterManage.getInstance().init(KLFlutterRouterImp);

        // 监听事件
        NativeEventCenter.registerEventListener { topic, arguments ->
            when (topic) {
                "event_logout" -> {
                    LocalEventHandler.handlerLogout(null) { }
                }
                "event_go_google_play" -> {
                    AppUtil.goGooglePlay(myApp.getAppContext())
                }
                "event_change_language" -> {
                    // The payload for this topic is cast to String, so a non-string argument
                    // throws ClassCastException.
                    LocalEventHandler.handleChangeLanguage(myApp.getAppContext(),arguments as String)
                }
            }
        }
    }

    companion object{
        private val TAG: String = MerchantFlutterApp::class.simpleName ?: "FLUTTER_APP"

        /**
         * 重启App
         */
        fun restartApp() {
            // After 100 ms on the main looper, it starts the app's launch activity in a new task
            // that clears the old one, then exits the current process with status 0.
            Handler(Looper.getMainLooper()).postDelayed({
                //获取启动包名启动Intent
                val intent = myApp.getAppContext()
                    .packageManager
                    .getLaunchIntentForPackage(
                        myApp.getAppContext().packageName
                    )
                val restartIntent = Intent.makeRestartActivityTask(
                    intent!!.component
                )
                myApp.getAppContext().startActivity(restartIntent) //开启启动Intent
                Runtime.getRuntime().exit(0) //结束当前进程
            }, 100) //100ms钟以后重启
        }
    }

    /**
     * Each provider hands back the same singleton object on every read.
     */
    override val userInfoManager: UserInfoManager get() {
        return UserInfoManagerImpl
    }

    override val appInfoManager: AppInfoManager get() {
        return AppInfoManagerImpl;
    }

    override val sunmiPrintManager: SunmiPrintManager get() {
        return SunmiPrintManagerImpl
    }

}
