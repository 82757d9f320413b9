/*
 * Single-method listener that CallbackNotifier.notifyCallback invokes.
 */
package com.s.e;

public interface CompletionCallback {
    void onComplete();
}
