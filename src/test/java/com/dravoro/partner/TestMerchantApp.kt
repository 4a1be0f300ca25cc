package com.dravoro.partner

import com.dravoro.partner.net.OkHttpClientProvider
import com.dravoro.partner.utils.DebugUtil
import com.google.gson.Gson
import stubs.backend.MerchantBackend

/**
 * The app as the tests start it: MerchantFlutterApp, pointed through its own debug API setting (the
 * one InternalTestingActivity edits) at a freshly seeded backend stand-in on this machine. HMApi
 * reads the setting once per process, so every test's backend listens on the same port.
 */
class TestMerchantApp : MerchantFlutterApp() {

    override fun onCreate() {
        // Android names the app's process after its package; Robolectric leaves processName null
        // once <application> holds meta-data, and WorkManager then runs no work in this process.
        applicationInfo.processName = packageName
        backend?.stop()
        backend = MerchantBackend.start(port).also { port = it.port() }
        val apiList = DebugUtil.ApiList().apply { apiList = listOf(backend!!.baseUrl()) }
        getSharedPreferences(packageName + "_preferences", MODE_PRIVATE).edit()
            .putString(DebugUtil.CUSTOM_TEST_API_LIST, Gson().toJson(apiList))
            .putInt(DebugUtil.SELECT_API_INDEX, 2)
            .commit()
        super.onCreate()
        // Connections that the previous test's background work opened to its backend are dead now.
        OkHttpClientProvider.getOkHttpClient().connectionPool().evictAll()
    }

    companion object {
        var backend: MerchantBackend? = null
        private var port = 0
    }
}
