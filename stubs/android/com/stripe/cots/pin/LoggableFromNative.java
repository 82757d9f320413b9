// Stand-in for the payment SDK's LoggableFromNative (the JNI logging-callback base of its PIN wrapper; not on
// any registry). Nothing of it is called besides its no-arg constructor.
package com.stripe.cots.pin;

public class LoggableFromNative {
    public LoggableFromNative() {
    }
}
