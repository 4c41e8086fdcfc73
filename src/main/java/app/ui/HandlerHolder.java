/*
 * Holds one listener, fixed at construction, for callers to read.
 */
package app.ui;

public class HandlerHolder {
  public HandlerHolder(HandlerHolder.Listener listener) {
    this.listener = listener;
  }

  public final HandlerHolder.Listener listener;
  public interface Listener {
  }
}
