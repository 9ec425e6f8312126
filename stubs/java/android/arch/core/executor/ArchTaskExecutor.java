/*
 * Stand-in: part of a small working replacement for android.arch lifecycle/core 1.1.1, which no
 * registry here serves (see README). Only the members that the app and the served libraries call.
 */
package android.arch.core.executor;

public class ArchTaskExecutor extends TaskExecutor {
    private static volatile ArchTaskExecutor instance;
    private TaskExecutor delegate = new DefaultTaskExecutor();

    public static ArchTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (ArchTaskExecutor.class) {
                if (instance == null) {
                    instance = new ArchTaskExecutor();
                }
            }
        }
        return instance;
    }

    public void setDelegate(TaskExecutor taskExecutor) {
        // Null makes a fresh default executor here; the library reuses one.
        delegate = taskExecutor == null ? new DefaultTaskExecutor() : taskExecutor;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }
}
