// Stand-in for a value mapping function (Firebase encoders' mapping callback): Mapping turns one value into another.
package mapping;

public final class ValueMapper {
    private ValueMapper() {
    }

    public interface Mapping {
        Object apply(Object value);
    }
}
