/*
 * List and array helpers that accept null: null and empty inputs are treated alike, and mapList
 * never returns null.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

abstract public class ListUtil {

    public interface Mapper<T, R> {
        R apply(T t);
    }

    public static <T, R> List<R> mapList(List<T> input, Mapper<T, R> mapper) {
        // Always a new ArrayList, even for null input, so the result can be changed without
        // touching the input.
        List<R> result = new ArrayList<>();
        if (isCollectionEmpty(input)) return result;
        for (T item : input) {
            result.add(mapper.apply(item));
        }
        return result;
    }

    public static <T> T lastOrNull(List<T> list) {
        if (isCollectionEmpty(list)) return null;
        // A null return is ambiguous, because it also occurs when the last element itself is null.
        return list.get(list.size() - 1);
    }

    public static int safeLength(Object[] array) {
        if (isArrayEmpty(array)) return 0;
        return array.length;
    }

    public static boolean isCollectionEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isArrayEmpty(Object[] arr) {
        return arr == null || arr.length == 0;
    }

    public static <T> void addAllIfNotEmpty(List<T> dest, List<T> src) {
        // A null destination or an empty source makes this a no-op.
        if (dest == null || isCollectionEmpty(src)) return;
        dest.addAll(src);
    }
}
