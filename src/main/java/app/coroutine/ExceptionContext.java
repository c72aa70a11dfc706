/*
 * Pairs a Throwable with a CoroutineContext, answering fold, get and minusKey from the wrapped
 * context; the exception is reachable only through the public field.
 */
package app.coroutine;

import k7.Function2;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionContext implements CoroutineContext {
  public final Throwable exception;
  private final CoroutineContext context;

  public ExceptionContext(Throwable exception, CoroutineContext context) {
    this.exception = exception;
    this.context = context;
  }

  public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
    return context.fold(initial, operation);
  }

  public <E extends Element> E get(Key<E> key) {
    return context.get(key);
  }

  public CoroutineContext minusKey(Key<?> key) {
    return context.minusKey(key);
  }

  /**
   * The result comes from the wrapped context, so it is no longer an ExceptionContext and no
   * longer carries the exception.
   */
  public CoroutineContext plus(CoroutineContext context) {
    return this.context.plus(context);
  }
}
