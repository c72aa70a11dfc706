/*
 * Wraps a supplier so that its delegate is called on the first get and the stored result is
 * returned afterwards. Double-checked locking on a volatile field avoids locking once a value is
 * present, while the second check inside the lock keeps concurrent first callers from each calling
 * the delegate.
 */
package app.io;

public abstract class Memoizer {

    public static Supplier memoize(final Supplier delegate) {
        return new Supplier() {
            private volatile Object value;

            @Override
            public Object get() {
                if (value == null) {
                    synchronized (this) {
                        if (value == null) {
                            // Re-checked under the lock because another thread may have filled the
                            // value while this one waited.
                            value = Preconditions.checkNotNull(delegate.get());
                        }
                    }
                }
                return value;
            }
        };
    }

    public interface Supplier {
        Object get();
    }
}
