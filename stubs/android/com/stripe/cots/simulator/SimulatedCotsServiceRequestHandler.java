// Stand-in for the payment SDK's simulated Tap-to-Pay request handler (not on any registry). The
// simulated reader is an SDK service this app does not have: every request fails with a plain exception.
package com.stripe.cots.simulator;

import android.content.Context;
import com.stripe.cots.aidlservice.*;

public final class SimulatedCotsServiceRequestHandler implements CotsRequestHandler {
    private final Context context;
    private final String installationUuid;

    public SimulatedCotsServiceRequestHandler(Context context, String installationUuid) {
        this.context = context;
        this.installationUuid = installationUuid;
    }

    private UnsupportedOperationException unavailable() {
        return new UnsupportedOperationException("simulated Tap-to-Pay reader is not available (installation " + installationUuid + ")");
    }

    @Override public CotsCollectPinResponse collectPin(CotsCollectPinRequest r) { throw unavailable(); }
    @Override public CotsSimulatedCollectPaymentMethodResponse simulatedCollectPaymentMethod(CotsSimulatedCollectPaymentMethodRequest r) { throw unavailable(); }
    @Override public CotsActivateReaderResponse activateReader(CotsActivateReaderRequest r) { throw unavailable(); }
    @Override public CotsDiscoverReaderResponse discoverReader(CotsDiscoverReaderRequest r) { throw unavailable(); }
    @Override public CotsDisconnectReaderResponse disconnectReader(CotsDisconnectReaderRequest r) { throw unavailable(); }
    @Override public CotsUpdateReaderResponse updateReader(CotsUpdateReaderRequest r) { throw unavailable(); }
    @Override public CotsKillAidlServerResponse killAidlServer(CotsKillAidlServerRequest r) { throw unavailable(); }
    @Override public CotsSetFakedContactlessOutcomeResponse setFakedContactlessOutcome(CotsSetFakedContactlessOutcomeRequest r) { throw unavailable(); }
    @Override public CotsCancelCollectPaymentMethodResponse cancelCollectPaymentMethod(CotsCancelCollectPaymentMethodRequest r) { throw unavailable(); }
    @Override public CotsCollectPaymentMethodResponse collectPaymentMethod(CotsCollectPaymentMethodRequest r) { throw unavailable(); }
}
