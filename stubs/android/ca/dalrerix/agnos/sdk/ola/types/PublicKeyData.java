// Stand-in for the Agnos EMV kernel SDK's PublicKeyData (vendor SDK, not served by any registry):
// a CA public key handed to the kernel's key store (OlaPublicKey). Only used as a type by Agnos.
package ca.dalrerix.agnos.sdk.ola.types;

public final class PublicKeyData {
}
