/*
 * Adds a setter, typed as accessor metadata, to the one-argument delegated property.
 */
package metadata;

import k7.p_2;

/**
 * 可修改的代理属性
 */
public interface MutableDelegatedPropertyMetadata extends DelegatedPropertyMetadata, VariableMetadata {

    //获取设置方法
    DelegatedSetter getSetter();

    interface DelegatedSetter extends AccessorMetadata, p_2{
    }
}
