package com.s.reader;

import com.sylatix.terminalsdk.listeners.CardCommunicationProvider;
import com.s.transaction.CardChannel;

import org.jetbrains.annotations.NotNull;

public interface ContactlessCardProvider extends CardCommunicationProvider, CardCommunicationProvider.ConnectionObject, CardChannel {
    @Override
    @NotNull
    default CardCommunicationProvider.InterfaceType getInterfaceType() {
        return CardCommunicationProvider.InterfaceType.CONTACTLESS;
    }
}
