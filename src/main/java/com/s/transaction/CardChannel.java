package com.s.transaction;

public interface CardChannel {
    byte[] exchange(byte[] command);

    boolean isCardPresent();
}
