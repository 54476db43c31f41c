// Stand-in for Play services Tasks' Task: the result of an asynchronous call; success listeners run on the main looper.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);
}
