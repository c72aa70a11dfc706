/*
 * Pairs a value with a time and a TimeUnit in final fields; equals and hashCode both use all
 * three.
 */
package app.schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Represents a value along with a timestamp and a time unit.
 *
 * @param <T> the contained value type.
 */
public final class Timed<T> {

    final Object value;
    final long time;
    final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // A null value is allowed, but unit goes through ObjectHelper.requireNonNull with the
        // message "unit is null".
        this.unit = e6.ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public T getValue() {
        // The value is stored as Object, so this cast is unchecked; since only the constructor
        // sets it from a T, it does not fail here.
        return (T) value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> v = (Timed<?>) o;
            return e6.ObjectHelper.equals(value, v.value)
                    && time == v.time
                    && e6.ObjectHelper.equals(unit, v.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Object value = this.value;
        // A null value contributes 0, so Timed(null, 0, unit) hashes to unit.hashCode(): 0*31 + 0
        // = 0, then 0*31 + unit.hashCode().
        int result = value != null ? value.hashCode() : 0;
        long time = this.time;
        result = result * 31 + (int)(time ^ (time >>> 31));
        result = result * 31 + unit.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
