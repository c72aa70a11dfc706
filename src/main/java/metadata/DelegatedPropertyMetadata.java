/*
 * Property metadata whose delegate is looked up from one argument, with a matching
 * variable-function getter.
 */
package metadata;

import k7.l_2;

/**
 * 定义代理属性，它内部含有代理对象和getter
 */
public interface DelegatedPropertyMetadata extends VariableMetadata, l_2 {

    /**
     * 获取代理对象
     */
    Object getDelegate(Object t);

    DelegatedGetter getGetter();

    interface DelegatedGetter extends VariableFunction, l_2 {
    }
}
