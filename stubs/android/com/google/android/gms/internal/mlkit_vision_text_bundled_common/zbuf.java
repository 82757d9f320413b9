// Stand-in for protobuf-lite's GeneratedMessageLite as the bundled ML Kit text recognizer shades it
// (mlkit_vision_text_bundled_common.zbuf); that artifact is not served. The ralralor/* messages extend it:
// zbb(method, ...) is dynamicMethod (1-based here: 5 = new builder), zbD registers a default instance,
// zbA builds the message info from the given info string and objects, zby is an empty repeated field.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zbuf {
    private static final Map<Class<?>, zbuf> DEFAULTS = new ConcurrentHashMap<>();

    public abstract Object zbb(int method, Object arg1, Object arg2);

    public static void zbD(Class<?> type, zbuf defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public static Object zbA(zbuf defaultInstance, String info, Object[] objects) {
        return new Object[]{defaultInstance, info, objects};
    }

    public static zbun zby() {
        return new zbun();
    }

    public final zbtz zbq() {
        return (zbtz) zbb(5, null, null);
    }
}
