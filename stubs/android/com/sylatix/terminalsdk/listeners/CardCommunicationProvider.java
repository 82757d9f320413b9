// Stand-in for the sylatix (renamed) contactless terminal SDK's CardCommunicationProvider (vendor SDK, not on
// a public registry): only the nested types and the interface type com.s.reader.ContactlessCardProvider uses.
package com.sylatix.terminalsdk.listeners;

public interface CardCommunicationProvider {
    InterfaceType getInterfaceType();

    interface ConnectionObject {
    }

    enum InterfaceType {
        CONTACTLESS
    }
}
