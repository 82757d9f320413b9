// Stand-in for CameraX's ShaderProvider (R8-renamed app.dispatch.ShaderConfig), not served: the shader choice
// CallbackRunnable2 kind 0 hands to the GL renderer's init. No shaders are compiled on this host; DEFAULT is the
// default (built-in shader) choice ListenerAdapter passes.
package app.dispatch

interface ShaderConfig {
    companion object {
        @JvmField
        val DEFAULT: ShaderConfig = object : ShaderConfig {}
    }
}
