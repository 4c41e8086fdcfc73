/*
 * Callback that receives the index of a list row just clicked.
 */
package app.util;

public interface OnIndexChangedListener {
  void onIndexChanged(int index);
}
