// Stand-in for Play Core missing-splits internals (com.google.android.play.core.missingsplits, internal,
// no public name): the once-per-process answer "are required splits missing?".
package splits;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitsState {
    public static final AtomicReference<Boolean> missingSplits = new AtomicReference<>(null);

    private SplitsState() {
    }
}
