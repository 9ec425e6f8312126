/*
 * Stand-in: part of a small working replacement for android.arch lifecycle/core 1.1.1, which no
 * registry here serves (see README). Only the members that the app and the served libraries call.
 */
package android.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultTaskExecutor extends TaskExecutor {
    private final ExecutorService diskIO = Executors.newFixedThreadPool(2);
    private volatile Handler mainHandler;

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // There is no lock here, unlike the library, so racing posts may build two handlers.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
