// Stand-in for Google Play services Tasks: the one Task implementation behind Tasks and TaskCompletionSource.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    boolean trySetResult(TResult value) {
        return finish(value, null, false);
    }

    /**
     * A null exception completes the task as a success with a null result, whereas Play services
     * throws on a null exception.
     */
    boolean trySetException(Exception e) {
        return finish(null, e, false);
    }

    boolean trySetCanceled() {
        return finish(null, null, true);
    }

    private boolean finish(TResult value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            post(r);
        }
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void whenComplete(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        post(r);
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            if (exception != null && exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
        }
        return getResult();
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        // The listener still runs after the activity stops, unless it is destroyed; Play services
        // removes such a listener when the activity stops.
        whenComplete(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenComplete(() -> {
            if (canceled) {
                next.trySetCanceled();
            } else if (exception != null) {
                next.trySetException(exception);
            } else {
                try {
                    Task<R> t = continuation.then(result);
                    if (t == null) {
                        next.trySetException(new NullPointerException("Continuation returned null"));
                    } else {
                        t.addOnCompleteListener(done -> {
                            if (done.isCanceled()) {
                                next.trySetCanceled();
                            } else if (done.getException() != null) {
                                next.trySetException(done.getException());
                            } else {
                                next.trySetResult(done.getResult());
                            }
                        });
                    }
                } catch (Exception e) {
                    // A thrown CancellationException fails the next task and a
                    // RuntimeExecutionException is stored as is; Play services cancels on the
                    // first and unwraps the second.
                    next.trySetException(e);
                }
            }
        });
        return next;
    }
}
