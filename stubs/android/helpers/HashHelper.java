// Stand-in for an R8-outlined hash step (helpers.HashHelper, not in the source) of a Kotlin data-class
// hashCode() (com.sdk.payment.PaymentParams): adds a list field's hash to the running hash and multiplies
// by the factor.
package helpers;

import java.util.List;

public final class HashHelper {
    private HashHelper() {
    }

    public static int combine(int hash, int factor, List<?> value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
