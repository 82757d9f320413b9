// Stand-in for datatransport's TransportContext (R8-renamed transport.TransportInfo); not on the build.
package transport

class TransportInfo(val backendName: String?, val priority: Int, val extras: ByteArray?)
