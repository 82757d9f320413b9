// Stand-in for the enum verifiers (protobuf-lite Internal.EnumVerifier) the ralralor/* messages list in their
// message info (missing from the first commit). The enums' value sets are not known here, so each verifier
// accepts any non-negative number, as protobuf does for an open enum.
package ralralor;

public final class EnumVerifiers {
    public interface Verifier {
        boolean isInRange(int number);
    }

    public static final Verifier settingsVerifier = number -> number >= 0;
    public static final Verifier optionsVerifier = number -> number >= 0;

    private EnumVerifiers() {
    }
}
