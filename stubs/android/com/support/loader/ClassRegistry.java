// Stand-in for the obfuscator's class loader of AbstractCotsService (com.support.loader.ClassRegistry, a
// ClassResolver-style lookup of hidden class names; not on any registry; its split pieces named it DynamicLoader,
// ReflectiveLoader, ReflectionBridge and ClassCache). Hidden strings are not decoded:
// loadClass fails with a plain exception.
package com.support.loader;

import java.util.HashMap;
import java.util.Map;

public final class ClassRegistry {
    public static final Map cache = new HashMap();

    private ClassRegistry() {
    }

    public static Object loadClass(int offset, char key, int length) {
        throw new UnsupportedOperationException("hidden class names are not decoded");
    }
}
