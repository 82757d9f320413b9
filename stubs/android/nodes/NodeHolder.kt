// Stand-in for CameraX's SurfaceProcessorNode (R8-renamed nodes.NodeHolder), not served: holds its processor.
package nodes

open class NodeHolder(@JvmField val processor: Any?)
