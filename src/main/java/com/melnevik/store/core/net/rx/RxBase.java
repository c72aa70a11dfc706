/*
 * Declares an abstract class with no members, fields or behavior.
 */
package com.melnevik.store.core.net.rx;

public abstract class RxBase {

}
