/*
 * Callback that receives an untyped result and may report failure through TerminalException.
 */
package app.terminal.callbacks;

import com.stripe.stripeterminal.external.models.TerminalException;

public interface ResultCallback {
    void accept(Object result) throws TerminalException;
}
