/*
 * A variable with a no-argument delegate lookup and a getter typed as a variable function.
 */
package metadata;

import k7.a_2;

/**
 * 有getter
 */
public interface PropertyMetadata extends VariableMetadata,a_2 {

    //有代理对象
    Object getDelegate();

    Getter getGetter();

    interface Getter extends VariableFunction, a_2 {
    }
}
