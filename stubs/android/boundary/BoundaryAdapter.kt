// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil (R8-renamed boundary.BoundaryAdapter;
// androidx.webkit is not served): wraps an InvocationHandler in a proxy of the given boundary interface.
package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryAdapter {
    @JvmStatic
    fun castTo(cls: Class<*>, handler: Any?): Any? =
        if (handler == null) null
        else Proxy.newProxyInstance(cls.classLoader, arrayOf(cls), handler as InvocationHandler)
}
