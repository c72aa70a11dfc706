/*
 * Three shared marker tokens, each created once, with the labels NULL, UNINITIALIZED and DONE.
 */
package app.coroutine;

import kotlinx.coroutines.internal.w_2;

public abstract class Tokens {

  public static final w_2 nullToken = new w_2("NULL");
  public static final w_2 uninitializedToken = new w_2("UNINITIALIZED");
  public static final w_2 doneToken = new w_2("DONE");
}
