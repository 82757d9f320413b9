/*
 * Maps each pinpad key to an int code read through getValue. Digits 0x00 to 0x09 equal their
 * digit, F1 to F4 follow at 0x0A to 0x0D, and enter, clear and the four arrows continue up to
 * 0x13.
 */
package ca.dalrerix.agnos.sdk;

public enum Key {
    PINPAD_KEY_0 ( 0x00 ),
    PINPAD_KEY_1 ( 0x01 ),
    PINPAD_KEY_2 ( 0x02 ),
    PINPAD_KEY_3 ( 0x03 ),
    PINPAD_KEY_4 ( 0x04 ),
    PINPAD_KEY_5 ( 0x05 ),
    PINPAD_KEY_6 ( 0x06 ),
    PINPAD_KEY_7 ( 0x07 ),
    PINPAD_KEY_8 ( 0x08 ),
    PINPAD_KEY_9 ( 0x09 ),


    PINPAD_KEY_F1 ( 0x0A ),
    PINPAD_KEY_F2 ( 0x0B ),


    PINPAD_KEY_F3 ( 0x0C ),
    PINPAD_KEY_F4 ( 0x0D ),

    /* numpad functional keys */
    PINPAD_ENTER  ( 0x0E ),
    PINPAD_CLEAR  ( 0x0F ),

    PINPAD_KEY_UP    ( 0x10 ),
    PINPAD_KEY_RIGHT ( 0x11 ),
    PINPAD_KEY_DOWN  ( 0x12 ),
    PINPAD_KEY_LEFT  ( 0x13 ),

    /**
     * Cancel, unknown key and no key sit apart from the contiguous 0x00 to 0x13 range, at 0xCC,
     * 0xFE and 0xFF.
     */
    PINPAD_CANCEL ( 0xCC ),

    PINPAD_UNKNOWN_KEY ( 0xFE ),
    PINPAD_NO_KEY      ( 0xFF );

    Key(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue(){
        return this.value;
    }
}
