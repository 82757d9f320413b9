// Stand-in for the Agnos EMV kernel SDK's OlaErrorIndicator (vendor SDK, not served by any registry):
// the value the kernel's native code (libagnos, a device part) writes into the holder that
// OlaBridge.fetchErrorIndicator passes down. Only used as a type here; native code fills it.
package ca.dalrerix.agnos.sdk.ola.types;

public final class OlaErrorIndicator {
}
