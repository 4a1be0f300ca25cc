/*
 * Bridges a Flutter method channel to the app's UserInfoManager. Attaching registers this handler
 * and looks up the manager from the application context, so the application must implement
 * UserInfoManagerProvider. Each call runs in a main-thread coroutine: reads run on the Default
 * dispatcher, while writes and deletes run inline, and each known method then answers its Result.
 * Detaching unregisters the handler and cancels the shared job, stopping calls still pending.
 */
package com.dravoro.flutter.user_info

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * SupervisorJob keeps one failing call from cancelling the scope and the calls after it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private lateinit var channel: MethodChannel
    private lateinit var userInfoManager: UserInfoManager

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(
                flutterPluginBinding.binaryMessenger,
                "com.dravoro.merchant.flutter.plugins/user_info"
        ).apply {
            setMethodCallHandler(this@UserInfoPlugin)
        }
        userInfoManager = flutterPluginBinding.applicationContext.getUserInfoManager()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        scope.launch {
            when (call.method) {
                "get_user_info" -> {
                    // The manager read and the map conversion run off the main thread, and the
                    // result is sent back on Main.
                    val userInfoMap = withContext(Dispatchers.Default) {
                        userInfoManager.getUserInfo().toMap()
                    }
                    result.success(userInfoMap)
                }
                "set_user_info" -> {
                    val userInfo = (call.arguments as? Map<String, Any>)
                            ?.let(::userInfoFromMap)
                    if (null != userInfo) {
                        userInfoManager.setUserInfo(userInfo)
                        result.success(null)
                    } else {
                        // Reached when the arguments are not a map or lack any of the three string
                        // fields.
                        result.error("no arguments", "need user info map", null)
                    }
                }
                "delete_user_info" -> {
                    userInfoManager.deleteUserInfo()
                    result.success(null)
                }
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        job.cancel()
    }
}
