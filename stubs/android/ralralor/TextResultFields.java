// Stand-in for the element message of TextResultMessage's repeated field (missing from the first commit).
// Only its class is named in the message info.
package ralralor;

public final class TextResultFields {
}
