/*
 * Holds one fixed int constant in a class that cannot be instantiated directly.
 */
package app.resource;

public abstract class BoolResIds {
	public static final int is_tablet = 2131034114;
}
