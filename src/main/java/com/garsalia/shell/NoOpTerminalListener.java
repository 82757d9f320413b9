package com.garsalia.shell;

import com.stripe.stripeterminal.external.callable.TerminalListener;

/**
 * Terminal listener that ignores every event.
 */
public final class NoOpTerminalListener implements TerminalListener {
}
