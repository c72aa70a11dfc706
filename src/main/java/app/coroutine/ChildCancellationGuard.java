/*
 * Built from a coroutine context and continuation, it overrides u so that a
 * ChildCancelledException counts as handled and every other cause goes to p.
 */
package app.coroutine;

import d7.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.v_2;

final class ChildCancellationGuard<T> extends v_2 {
  public ChildCancellationGuard(CoroutineContext context, Continuation<? super T> continuation) {
    super(context, continuation);
  }

  @Override
  public boolean u(Throwable cause) {
    // Returns true without calling p.
    if ((cause instanceof ChildCancelledException)) return true;
    return p(cause);
  }
}
