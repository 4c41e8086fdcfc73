// Stands in for Kotlin's one-argument function type (kotlin.jvm.functions.Function1) as the code names it.
package functional;

public interface Transform<P, R> {

    R invoke(P value);
}
