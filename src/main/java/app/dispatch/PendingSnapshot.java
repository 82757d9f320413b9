/*
 * Value object for one snapshot request. It holds the JPEG quality, the rotation in degrees and
 * the completer that receives the result, and equality, hashing and text output use all three.
 */
package app.dispatch;

public final class PendingSnapshot {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> completer;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }

    @Override
    public final String toString() {
        return "PendingSnapshot{jpegQuality=" + this.jpegQuality + ", rotationDegrees=" + this.rotationDegrees + ", completer=" + this.completer + "}";
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof PendingSnapshot) {
            PendingSnapshot pendingSnapshot = (PendingSnapshot) o;
            // Completers are compared with equals, so a null completer in this object throws
            // NullPointerException here.
            if (this.jpegQuality != pendingSnapshot.jpegQuality || this.rotationDegrees != pendingSnapshot.rotationDegrees || !this.completer.equals(pendingSnapshot.completer)) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The same XOR-and-multiply-by-1000003 scheme as the other value types, so swapping
        // quality and rotation usually changes the hash.
        return ((((this.jpegQuality ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.completer.hashCode();
    }
}
