/*
 * Adds a setter, typed as accessor metadata, to a plain property.
 */
package metadata;

import k7.l_2;

/**
 * 可修改的属性
 */
public interface MutablePropertyMetadata extends PropertyMetadata, VariableMetadata {

    //获取设置方法
    Setter getSetter();

    interface Setter extends AccessorMetadata, l_2 {
    }
}
