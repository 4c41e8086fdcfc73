// Stands in for the injection provider type (javax.inject.Provider) as the code names it.
package inject;

public interface InstanceProvider<T> {

    T get();
}
