/*
 * Single-method contract a caller uses to request that an operation stop.
 */
package app.terminal.callbacks;

public interface CancelableOperation2 {
    void cancel();
}
