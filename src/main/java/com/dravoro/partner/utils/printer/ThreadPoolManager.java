package com.dravoro.partner.utils.printer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs printer work off the main thread. There is a single worker, so tasks run one after another
 * in the order given and two receipts never interleave on paper.
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void executeTask(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
