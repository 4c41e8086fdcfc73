// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Tasks): already-completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetResult(result);
        return task;
    }

    /**
     * A null exception yields a successful task, unlike Play services.
     */
    public static <TResult> Task<TResult> forException(Exception e) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetException(e);
        return task;
    }
}
