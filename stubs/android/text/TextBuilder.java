// Stand-in for the StringBuilder helpers R8 outlined into text.TextBuilder: appendTail(sb, value, tail)
// appends the value and the closing text and returns the string (AutoValue toString, app.dispatch.OutputSurface);
// combine(prefix, value) is the outlined `prefix + value` (com.s.entry.DetailedEntry's tag).
package text;

public final class TextBuilder {
    private TextBuilder() {
    }

    public static String appendTail(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String combine(String prefix, String value) {
        return prefix + value;
    }
}
