// Stand-in for the payment SDK's raw AIDL message handler type (not on any registry). The AbstractCotsService
// pieces only cast and store it (as AidlRpcRawMessageHandler, RawMessageHandler, MessageHandler, ServiceResult,
// CotsServiceState, Dashboard: one type under six names), so it has no members.
package com.stripe.cots.aidlservice;

public interface AidlRpcRawMessageHandler {
}
