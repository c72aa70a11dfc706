/*
 * Extends the two-argument delegated property with a setter typed as accessor metadata.
 */
package metadata;

import k7.q_2;

/**
 * 可设置的复合属性
 */
public interface MutableBiDelegatedPropertyMetadata extends BiDelegatedPropertyMetadata, VariableMetadata {

    //获取设置方法
    BiDelegatedSetter getSetter();

    interface BiDelegatedSetter extends AccessorMetadata, q_2 {
    }
}
