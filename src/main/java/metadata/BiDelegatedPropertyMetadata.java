/*
 * Property metadata whose delegate is looked up from two arguments, with a getter typed as a
 * variable function.
 */
package metadata;

import k7.p_2;

/**
 * 这是一种可代理的复合属性
 */
public interface BiDelegatedPropertyMetadata extends VariableMetadata, p_2 {

    /**
     * 获取代理对象，它有两个参数
     */
    Object getDelegate(Object t, Object u);

    BiDelegatedGetter getGetter();

    interface BiDelegatedGetter extends VariableFunction, p_2 {
    }
}
