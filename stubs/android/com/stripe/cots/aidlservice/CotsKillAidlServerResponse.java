// Stand-in for the payment SDK's Wire message CotsKillAidlServerResponse (cots_aidl_service.proto; not on any registry).
// CotsRequestHandler only names it as a parameter/return type, so it has no members.
package com.stripe.cots.aidlservice;

public final class CotsKillAidlServerResponse {
}
