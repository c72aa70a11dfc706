/*
 * Lifecycle contract of a request: start, pause, clear, state checks and equivalence.
 */
package app.request;

public interface Request2 {
  void begin();
  
  boolean isRunning();
  
  boolean isCancelled();
  
  void clear();
  
  boolean isComplete();
  
  void pause();

  boolean isEquivalentTo(Request2 other);

  boolean isResourceSet();
}
