/*
 * Declares the contract for handling reader requests. It has ten operations, and each takes one
 * request object and returns a response of the matching type. They cover discovering, activating,
 * updating and disconnecting a reader, collecting a PIN or payment method, cancelling collection,
 * simulated and faked contactless outcomes, and stopping the AIDL server. The JetBrains @NotNull
 * annotations only document that arguments and results are non-null; they add no runtime check.
 */
package com.stripe.cots.aidlservice;

import org.jetbrains.annotations.NotNull;

public interface CotsRequestHandler {
    @NotNull
    CotsCollectPinResponse collectPin(@NotNull CotsCollectPinRequest cotsCollectPinRequest);

    @NotNull
    CotsSimulatedCollectPaymentMethodResponse simulatedCollectPaymentMethod(@NotNull CotsSimulatedCollectPaymentMethodRequest cotsSimulatedCollectPaymentMethodRequest);

    @NotNull
    CotsActivateReaderResponse activateReader(@NotNull CotsActivateReaderRequest cotsActivateReaderRequest);

    @NotNull
    CotsDiscoverReaderResponse discoverReader(@NotNull CotsDiscoverReaderRequest cotsDiscoverReaderRequest);

    @NotNull
    CotsDisconnectReaderResponse disconnectReader(@NotNull CotsDisconnectReaderRequest cotsDisconnectReaderRequest);

    @NotNull
    CotsUpdateReaderResponse updateReader(@NotNull CotsUpdateReaderRequest cotsUpdateReaderRequest);

    @NotNull
    CotsKillAidlServerResponse killAidlServer(@NotNull CotsKillAidlServerRequest cotsKillAidlServerRequest);

    @NotNull
    CotsSetFakedContactlessOutcomeResponse setFakedContactlessOutcome(@NotNull CotsSetFakedContactlessOutcomeRequest cotsSetFakedContactlessOutcomeRequest);

    @NotNull
    CotsCancelCollectPaymentMethodResponse cancelCollectPaymentMethod(@NotNull CotsCancelCollectPaymentMethodRequest cotsCancelCollectPaymentMethodRequest);

    @NotNull
    CotsCollectPaymentMethodResponse collectPaymentMethod(@NotNull CotsCollectPaymentMethodRequest cotsCollectPaymentMethodRequest);
}
