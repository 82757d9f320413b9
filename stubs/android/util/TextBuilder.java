// Stand-in for the string helpers R8 outlined into util.TextBuilder (ML Kit code in vision/*).
// concat(value, prefix) is the outlined `prefix + value` (R8 puts the appended value first);
// throwUnexpected(value) is the outlined "unexpected value" failure.
package util;

public final class TextBuilder {
    private TextBuilder() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static void throwUnexpected(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }
}
