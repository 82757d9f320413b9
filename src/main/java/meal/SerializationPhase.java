/*
 * Subclass of h where any two instances are equal and every hash code is 0, keeping equals and
 * hashCode consistent.
 */
package meal;

public final class SerializationPhase extends io.ktor.util.pipeline.h {
    @Override
    public final boolean equals(Object other) {
        return other instanceof SerializationPhase;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
