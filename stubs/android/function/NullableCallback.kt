// Stand-in for a callback interface (R8-renamed function.NullableCallback) that SwitchCallback implements; no
// first-commit or served class declares it, and the code calls no member of it.
package function

interface NullableCallback
