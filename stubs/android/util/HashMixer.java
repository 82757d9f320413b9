// Stand-in for an R8-outlined hash step (util.HashMixer, not in the source) that Kotlin data-class
// hashCode()s call (ConfigItem, AidlRequestContext, PaymentParams): adds a field's hash to the running
// hash and multiplies by the factor.
package util;

public final class HashMixer {
    private HashMixer() {
    }

    public static int mix(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int mixLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
