package com.dravoro.partner.network

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.dravoro.partner.base.ActivityManager
import com.dravoro.partner.data.AccountCacheCenter
import com.dravoro.partner.utils.CommonUtil
import com.igexin.sdk.PushManager
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executor

/** Helpers for the network tests. */
object NetworkTestSupport {
    private var workManager: WorkManagerImpl? = null

    /**
     * A WorkManager (in-memory database, executors on the calling thread) where the Workers'
     * WorkManager.getInstance() finds it: enqueued work runs to its result at once.
     */
    fun runWorkersInline() {
        val inline = Executor { it.run() }
        val tasks = object : TaskExecutor {
            private val serial = SerialExecutor(inline)
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun getMainThreadExecutor() = inline
            override fun executeOnBackgroundThread(runnable: Runnable) = serial.execute(runnable)
            override fun getBackgroundExecutor() = serial
        }
        val config = Configuration.Builder().setExecutor(inline).setTaskExecutor(inline).build()
        workManager = WorkManagerImpl(RuntimeEnvironment.getApplication(), config, tasks, true)
        WorkManagerImpl.setDelegate(workManager)
    }

    /** Process-wide state these tests change: WorkManager, open screens, the Getui stand-in, the account cache, the server clock. */
    fun reset() {
        WorkManagerImpl.setDelegate(null)
        workManager?.workDatabase?.close()
        workManager = null
        ActivityManager.getActivityManager().popAllActivity()
        PushManager.reset()
        AccountCacheCenter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        CommonUtil.setBackendTimeStamp(System.currentTimeMillis())
    }
}
