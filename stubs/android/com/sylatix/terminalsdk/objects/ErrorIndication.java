// Stand-in for the sylatix (renamed) contactless terminal SDK's ErrorIndication (vendor SDK, not on a
// public registry): only the MessageId constant com.s.functions.OutcomeRecord uses as its default.
package com.sylatix.terminalsdk.objects;

public class ErrorIndication {
    public enum MessageId {
        ERROR_OTHER_CARD
    }
}
