// Stand-in for the hidden-string class resolver com.support.reflect.ClassResolver: the one resolver that
// the Agnos natives, EMV, TapToPay, SecurePinWrapper and AbstractCotsService code name under many names
// (ClassRegistry, DynamicLoader, ReflectionCache, ReflectLoader, ...). The resolver and its data are not part
// of the source; per the project rules it decodes nothing: resolve() fails with a plain exception.
package com.support.reflect;

import java.util.HashMap;
import java.util.Map;

public final class ClassResolver {
    public static final Map<Integer, Object> cache = new HashMap<>();

    private ClassResolver() {
    }

    public static Object resolve(int id, char key, int arg) {
        throw new UnsupportedOperationException("hidden-string resolver not available");
    }
}
