// Stand-in for Google datatransport's generated TransportContext value class (shrunk name) and its builder b_3.
package x4;

import java.util.Arrays;
import java.util.Objects;

public final class b_2 extends i_2 {
    private final String backendName;
    private final byte[] extras;
    private final Object priority;

    b_2(String backendName, byte[] extras, Object priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String b() {
        return backendName;
    }

    @Override
    public byte[] c() {
        return extras;
    }

    @Override
    public Object d() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) {
            return false;
        }
        b_2 other = (b_2) o;
        return Objects.equals(backendName, other.backendName) && Arrays.equals(extras, other.extras) && Objects.equals(priority, other.priority);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, priority) * 31 + Arrays.hashCode(extras);
    }

    public static final class b_3 extends i_2.a_2 {
        public String a;
        public byte[] b;
        public Object c;

        @Override
        public i_2.a_2 b(String backendName) {
            this.a = backendName;
            return this;
        }

        @Override
        public i_2.a_2 c(Object priority) {
            this.c = priority;
            return this;
        }

        /**
         * Builds even when the backend name or priority is null, unlike AutoValue's builder, which
         * throws IllegalStateException for missing required properties.
         */
        @Override
        public i_2 a() {
            return new b_2(a, b, c);
        }
    }
}
