/*
 * Bundles three executors fixed at construction: the one from
 * ExecutorProvider.getSingleThreadExecutor serves as background, the one from getFixedThreadPool
 * serves as IO, and a third posts tasks to the main looper. Callers fetch the first two through
 * getters.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class AppExecutors {
   private final Executor backgroundExecutor;
   private final Executor ioExecutor;
   private final Executor mainExecutor;

   public AppExecutors() {
      this(ExecutorProvider.getSingleThreadExecutor(), ExecutorProvider.getFixedThreadPool(), new AppExecutors.MainThreadExecutor());
   }

   private AppExecutors(Executor backgroundExecutor, Executor ioExecutor, Executor mainExecutor) {
      this.backgroundExecutor = backgroundExecutor;
      this.ioExecutor = ioExecutor;
      this.mainExecutor = mainExecutor;
   }

   public Executor getBackgroundExecutor() {
      return this.backgroundExecutor;
   }

   public Executor getIoExecutor() {
      return this.ioExecutor;
   }

   // Runs tasks on the main thread.
   private static class MainThreadExecutor implements Executor {
      private Handler handler = new Handler(Looper.getMainLooper());

      @Override
      public void execute(Runnable runnable) {
         // Posts rather than running the task inline, so execute returns at once even when called
         // on the main thread, and the task runs on a later looper pass.
         this.handler.post(runnable);
      }
   }
}
