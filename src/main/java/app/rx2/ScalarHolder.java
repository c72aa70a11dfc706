/*
 * Base observable that holds one fixed value given at construction.
 */
package app.rx2;

import io.reactivex.Observable;

public abstract class ScalarHolder extends Observable {

    final Object value;

    protected ScalarHolder(Object value) {
        this.value = value;
    }
}
