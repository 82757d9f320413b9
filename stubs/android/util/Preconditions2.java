// Stand-in for CameraX's Preconditions.checkState as R8 placed it (util.Preconditions2); CameraX is not served.
package util;

public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
