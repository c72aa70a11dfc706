/*
 * Holds process-wide scheduler instances and returns them. The computation, single, io and
 * trampoline instances are handed to SchedulerHooks init methods as callables. Each callable reads
 * a holder class, which builds its scheduler only when that field is first read. The main-thread
 * instance comes straight from MainThreadScheduler.
 */
package app.schedulers;

import io.reactivex.e0_2;

import java.util.concurrent.Callable;

/**
 * Static factory methods for returning standard {@link e0_2}
 * instances.
 */
public abstract class Schedulers {
    /**
     * All five fields are set in declaration order when Schedulers itself is first initialized.
     */
    static final e0_2 ioScheduler = s6.SchedulerHooks.initIoScheduler(new IoCallable());
    static final e0_2 computationScheduler = s6.SchedulerHooks.initComputationScheduler(new ComputationCallable());
    static final e0_2 singleScheduler = s6.SchedulerHooks.initSingleScheduler(new SingleCallable());
    static final e0_2 mainThreadScheduler = o6.MainThreadScheduler.instance();
    static final e0_2 trampolineScheduler = s6.SchedulerHooks.initTrampolineScheduler(new TrampolineCallable());

    /**
     * Each call passes the stored instance through SchedulerHooks.onComputationScheduler and
     * returns that result; single works the same way with its own hook.
     */
    public static e0_2 computation() {
        return s6.SchedulerHooks.onComputationScheduler(computationScheduler);
    }

    public static e0_2 single() {
        return s6.SchedulerHooks.onSingleScheduler(singleScheduler);
    }

    /**
     * Returned as stored, with no hook call.
     */
    public static e0_2 mainThread() {
        return mainThreadScheduler;
    }

    static final class ComputationCallable implements Callable<e0_2> {
        @Override
        public e0_2 call() {
            return ComputationHolder.computation;
        }
    }

    static final class IoCallable implements Callable<e0_2> {
        @Override
        public e0_2 call() {
            return IoHolder.io;
        }
    }

    static final class TrampolineCallable implements Callable<e0_2> {
        @Override
        public e0_2 call() {
            return TrampolineHolder.trampoline;
        }
    }

    static final class SingleCallable implements Callable<e0_2> {
        @Override
        public e0_2 call() {
            return SingleHolder.single;
        }
    }

    /**
     * In this and the three holders below, the JVM builds the instance once, the first time the
     * matching callable's call reads it.
     */
    abstract static class TrampolineHolder {
        static final e0_2 trampoline =
                new o6.TrampolineScheduler();
    }

    abstract static class SingleHolder {
        static final e0_2 single =
                new o6.SingleScheduler();
    }

    abstract static class ComputationHolder {
        static final e0_2 computation =
                new o6.ComputationScheduler();
    }

    abstract static class IoHolder {
        static final e0_2 io =
                new io.reactivex.internal.schedulers.c_2();
    }
}
