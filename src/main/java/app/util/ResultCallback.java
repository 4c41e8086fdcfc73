/*
 * Callback reporting an outcome: either success, or failure with its cause.
 */
package app.util;

public interface ResultCallback {

  void onSuccess();

  void onFailure(Throwable t);
}
