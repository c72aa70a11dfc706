/*
 * Shared listener slot of the builders, filled before the dialog is built.
 */
package builder;

import app.callback.AddressCallback;

/**
 * Base of the dialog builders: holds the listener the built dialog reports its selection to.
 */
public abstract class BaseBuilder {

    protected AddressCallback listener;

    /**
     * Returns this typed as BaseBuilder, so calls chained after it see only the base methods.
     */
    public BaseBuilder setListener(AddressCallback listener) {
        this.listener = listener;
        return this;
    }
}
