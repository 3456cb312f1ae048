/*
 * Holds shared RxJava 2 schedulers for single, computation, IO, trampoline and new-thread work.
 * Each one except trampoline is registered through an RxJavaPlugins init hook, so a plugin handler
 * can replace the default. Each default instance sits in its own holder class, so that scheduler
 * is created only when its Callable is called. getIoScheduler also passes the stored IO scheduler
 * through RxJavaPlugins.onIoScheduler on each call.
 */
package app.rx.schedulers;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.Scheduler;

/**
 * 常用调度器的共享实例，各实例通过持有类延迟创建
 */

public final class RxSchedulers {

  /**
   * Set when RxSchedulers is first loaded; an installed init handler may supply its own scheduler
   * instead of the Callable's.
   */
  static final Scheduler singleScheduler =
      RxJavaPlugins.initSingleScheduler(new SingleCallable());

  static final Scheduler computationScheduler =
      RxJavaPlugins.initComputationScheduler(new ComputationCallable());

  static final Scheduler ioScheduler =
      RxJavaPlugins.initIoScheduler(new IoCallable());


  /**
   * Trampoline uses no init hook; it takes the library's instance directly.
   */
  static final Scheduler trampolineScheduler =
      TrampolineScheduler.instance();

  static final Scheduler newThreadScheduler =
      RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());

  /**
   * Returns the shared IO {@code Scheduler}.
   */
  public static Scheduler getIoScheduler() {
    // The hook is applied on every call, so a handler installed after class load still takes
    // effect.
    return RxJavaPlugins.onIoScheduler(ioScheduler);
  }

  static final class ComputationCallable  implements Callable<Scheduler>{
    @Override
    public Scheduler call() throws Exception {
      // Reading ComputationHolder here is what first constructs the computation scheduler.
      return ComputationHolder.instance;
    }
  }

  static final class SingleCallable implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
      return SingleHolder.instance;
    }
  }

  static final class NewThreadCallable implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
      return NewThreadHolder.instance;
    }
  }

  static final class IoCallable implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {

      // Reading IoHolder here is what first constructs the IO scheduler.
      return IoHolder.instance;
    }
  }

  static final class NewThreadHolder {
    static final Scheduler instance = new NewThreadScheduler();
  }


  static final class IoHolder {
    /**
     * Built only when IoHolder is first accessed, through IoCallable.
     */
    static final Scheduler instance = new IoScheduler();
  }

  static final class ComputationHolder {
    static final Scheduler instance = new ComputationScheduler();
  }

  static final class SingleHolder {
    static final Scheduler instance = new SingleScheduler();
  }
}
