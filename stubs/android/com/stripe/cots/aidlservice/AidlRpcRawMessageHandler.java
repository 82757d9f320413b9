// Stand-in for the payment SDK's raw AIDL message handler type (not on any registry). AbstractCotsService
// only casts and stores it (its split pieces named it AidlRpcRawMessageHandler, RawMessageHandler, MessageHandler,
// ServiceResult, CotsServiceState, Dashboard: one type under six names), so it has no members.
package com.stripe.cots.aidlservice;

public interface AidlRpcRawMessageHandler {
}
