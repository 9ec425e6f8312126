/*
 * Stand-in: part of a small working replacement for android.arch lifecycle/core 1.1.1, which no
 * registry here serves (see README). Only the members that the app and the served libraries call.
 */
package android.arch.core.executor;

public abstract class TaskExecutor {
    public abstract void executeOnDiskIO(Runnable runnable);

    public abstract void postToMainThread(Runnable runnable);

    public abstract boolean isMainThread();

    public void executeOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }
}
