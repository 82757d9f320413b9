/*
 * Subclass of h whose instances all compare equal and share hash code 0, so equals and hashCode
 * agree.
 */
package meal;

public final class ReceivePhase extends io.ktor.util.pipeline.h {
    @Override
    public final boolean equals(Object other) {
        return other instanceof ReceivePhase;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
