// Stand-in for the hidden-string class resolver com.runtime.reflect.ReflectionCache (used by
// _SingleObjectHolder's lookup helper). The resolver and its data are not part of the source; per
// the project rules it decodes nothing: loadClass() fails with a plain exception.
package com.runtime.reflect;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionCache {
    public static final Map<Integer, Object> methods = new HashMap<>();

    private ReflectionCache() {
    }

    public static Object loadClass(int id, char key, int arg) {
        throw new UnsupportedOperationException("hidden-string resolver not available");
    }
}
