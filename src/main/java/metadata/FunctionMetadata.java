/*
 * Adds infix, operator, external, inline and suspend flags to declaration metadata; isSuspend
 * redeclares an inherited method.
 */
package metadata;

import z6.c_2;

/**
 * 作为函数，提供了函数的各种信息
 */
public interface FunctionMetadata extends DeclarationMetadata, c_2 {

   //是infix函数
   boolean isInfix();

   //是运算符函数
   boolean isOperator();

   //是外部函数
   boolean isExternal();

   //是内联函数
   boolean isInline();

   @Override
   boolean isSuspend();
}
