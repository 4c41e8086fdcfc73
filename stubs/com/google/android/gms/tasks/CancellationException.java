// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.CancellationException): thrown by getResult() of a canceled task.
package com.google.android.gms.tasks;

public class CancellationException extends IllegalStateException {
    public CancellationException(String message) {
        super(message);
    }
}
