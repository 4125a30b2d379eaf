// Stand-in for Play services' OnCompleteListener (served only by Google's repository).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
