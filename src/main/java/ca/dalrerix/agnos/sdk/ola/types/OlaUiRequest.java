/*
 * Holds one UI request as immutable fields read through getters. The array getters return the
 * stored arrays themselves, not copies, so a caller writing into one changes what every other
 * reader of this object sees.
 */
package ca.dalrerix.agnos.sdk.ola.types;

import org.jetbrains.annotations.NotNull;

public final class OlaUiRequest {
    private final byte messageIdentifier;
    @NotNull
    private final OlaStatus status;
    private final long holdTime;
    @NotNull
    private final OlaValueQualifier qualifier;
    @NotNull
    private final byte[] value;
    @NotNull
    private final byte[] currencyCode;
    @NotNull
    private final byte[] languagePreference;

    /**
     * The arrays passed in are kept by reference, with curr stored as currencyCode; no argument
     * sets the language preference.
     */
    public OlaUiRequest(byte messageIdentifier, @NotNull OlaStatus status, long holdTime, @NotNull OlaValueQualifier qualifier, @NotNull byte[] value, @NotNull byte[] curr) {
        this.messageIdentifier = messageIdentifier;
        this.status = status;
        this.holdTime = holdTime;
        this.qualifier = qualifier;
        this.value = value;
        this.currencyCode = curr;
        // Always a fresh eight-byte array of zeros, since Java zero-fills new arrays.
        this.languagePreference = new byte[8];
    }

    public @NotNull
    final byte[] getCurrencyCode() {
        return this.currencyCode;
    }

    public final long getHoldTime() {
        return this.holdTime;
    }

    public @NotNull
    final byte[] getLanguagePreference() {
        return this.languagePreference;
    }

    public final byte getMessageIdentifier() {
        return this.messageIdentifier;
    }

    public @NotNull
    final OlaValueQualifier getQualifier() {
        return this.qualifier;
    }

    public @NotNull
    final OlaStatus getStatus() {
        return this.status;
    }

    public @NotNull
    final byte[] getValue() {
        return this.value;
    }
}
