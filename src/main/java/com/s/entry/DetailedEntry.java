/*
 * Extends CodedEntry with an integer list, an enum kind, two flags, a payload, a cache map and a
 * tag. The constructor sets kind from the static field SDKs of a class that ClassResolver
 * resolves. Each accessor also moves the static counters sCounter and mark.
 */
package com.s.entry;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.widget.ExpandableListView;

import com.support.reflect.ClassResolver;

import text.TextBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailedEntry extends CodedEntry {
    private List<Integer> values = new ArrayList<>();

    private Enum kind;
    private boolean active;
    private byte[] payload;
    private HashMap<Object, byte[]> cache;
    private String tag;
    private boolean enabled;

    // Rolling counters; some parities deliberately abort with an exception.
    private static int sCounter;
    /**
     * sCounter starts at 0 and mark at 1. Every update adds an odd constant across the two
     * counters or an even total to the same one, so sCounter stays even and mark odd, and no throw
     * branch is taken.
     */
    private static int mark = 1;

    public List<Integer> getValues() {
        int counter = sCounter;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is sCounter + 123 here and sCounter + 113
        // below; from 0 these are 123 and 113, both odd.
        int next = (counter ^ 0x7b) + ((counter & 0x7b) << 1);
        mark = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        List<Integer> list = values;
        next = (counter & 0x71) + (counter | 0x71);
        mark = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return list;
    }

    public void setEnabled(boolean value) {
        int counter = mark;
        enabled = value;
        int next = (counter ^ 0x67) + ((counter & 0x67) << 1);
        sCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setTag(String value) {
        int next = sCounter + 43;
        mark = next % 128;
        if (next % 2 == 0) {
            // On this branch the division by zero throws ArithmeticException before the null
            // check.
            int trap = 45 / 0;
            if (value == null) {
                return;
            }
        } else {
            if (value == null) {
                return;
            }
        }
        // A null value has already returned, leaving tag unchanged; otherwise tag is built by
        // TextBuilder.combine from the fixed prefix and the value.
        tag = TextBuilder.combine("C1C7D5E20001", value);
        mark = (sCounter + 33) % 128;
    }

    public void setActive(boolean value) {
        int counter = sCounter;
        int next = (counter & 0x73) + (counter | 0x73);
        mark = next % 128;
        // active is assigned before the parity test, so it keeps the new value even if the throw
        // happens.
        int parity = next % 2;
        active = value;
        if (parity == 0) {
            throw null;
        }
    }

    public void setPayload(byte[] value) {
        sCounter = (mark + 83) % 128;
        payload = value;
        System.identityHashCode(this);
        System.identityHashCode(this);
    }

    public void setCache(HashMap<Object, byte[]> value) {
        mark = ((sCounter + 43) % 128);
        cache = value;
        // (a & b) + (a | b) is also a + b, so sCounter ends at sCounter + 43 + 61 = sCounter + 104
        // mod 128, which stays even.
        sCounter = ((mark & 0x3d) + (mark | 0x3d)) % 128;
    }

    public HashMap<Object, byte[]> getCache() {
        int counter = sCounter;
        mark = ((counter ^ 0x3b) + ((counter & 0x3b) << 1)) % 128;
        int next = mark;
        HashMap<Object, byte[]> map = cache;
        sCounter = ((next ^ 3) + ((next & 3) << 1)) % 128;
        return map;
    }

    public DetailedEntry() throws IllegalAccessException, NoSuchFieldException {
        float maxVolume = AudioTrack.getMaxVolume();
        // get(null) reads a static field, so a missing field or denied access surfaces as the
        // declared checked exceptions.
        kind = (Enum) ((Class) ClassResolver.resolve((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 75, (char) (20415 - ExpandableListView.getPackedPositionChild(0L)), (16 + Drawable.resolveOpacity(0, 0)))).getField("SDKs").get(null);
    }

    public boolean isEnabled() {
        sCounter = (mark + 15) % 128;
        boolean result = enabled;
        mark = ((sCounter ^ 0x4d) + ((sCounter & 0x4d) << 1)) % 128;
        return result;
    }

    public byte[] getPayload() {
        int counter = sCounter;
        mark = ((counter & 0x4d) + (counter | 0x4d)) % 128;
        byte[] result = payload;
        sCounter = (((mark | 0x19) << 1) - (mark ^ 0x19)) % 128;
        return result;
    }

    public void setKind(Enum e) {
        int counter = mark;
        kind = e;
        sCounter = ((counter & 0x33) + (counter | 0x33)) % 128;
    }

    public Enum getKind() {
        int counter = mark;
        sCounter = ((counter & 0x1f) + (counter | 0x1f)) % 128;
        Enum current = kind;
        mark = (((sCounter | 0x1b) << 1) - (sCounter ^ 0x1b)) % 128;
        return current;
    }
}
