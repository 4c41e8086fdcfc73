/*
 * Holds one name string, assigned once when the object is built.
 */
package app.callbacks;

public class NameHolder {

    public final String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
