/*
 * A single static lookup that reads a field value the target's class does not expose.
 */
package app.util;

import java.lang.reflect.Field;

/**
 * Reads a field of an object by name through reflection, looking in its class and then in each
 * superclass. Returns null when no class declares the field or it cannot be read.
 */
public final class ViewTagFinder {

    private ViewTagFinder() {
    }

    public static Object getField(Object target, String name) {
        if (target == null) return null;
        // Starts at the runtime class, so a field redeclared in a subclass wins over a superclass
        // field with the same name.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // Lifts private and protected access so that non-public fields can be read.
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // Ends the search at the first unreadable match instead of trying the
                // superclasses.
                return null;
            }
        }
        return null;
    }
}
