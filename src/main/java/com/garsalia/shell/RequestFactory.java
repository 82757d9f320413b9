package com.garsalia.shell;

/**
 * Builds a payment result for a reference.
 */
public interface RequestFactory {
    PaymentResult create(String reference);
}
