// Stand-in for CameraX's UseCaseAttachState (real name; the code reaches it only through the
// Camera2CameraImpl field a_4, never by a type name); CameraX is not served. entries maps use-case
// ids to their attach info; updateEntry replaces a known entry's configs and keeps its flags.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public final class UseCaseAttachState {
    public final LinkedHashMap<String, i0> entries = new LinkedHashMap<>();

    public void updateEntry(String useCaseId, e0_2 sessionConfig, j0_2 useCaseConfig) {
        i0 old = entries.get(useCaseId);
        if (old == null) {
            return;
        }
        i0 info = new i0(sessionConfig, useCaseConfig);
        info.c = old.c;
        info.d = old.d;
        entries.put(useCaseId, info);
    }
}
