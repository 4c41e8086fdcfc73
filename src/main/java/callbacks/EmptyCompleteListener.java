/*
 * A single shared listener for Task<Void> that does nothing on success or failure. Use INSTANCE,
 * since the constructor is private.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Ignores the outcome of a task. */
public final class EmptyCompleteListener implements OnCompleteListener<Void> {

    public static final EmptyCompleteListener INSTANCE = new EmptyCompleteListener();

    private EmptyCompleteListener() {
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
    }
}
