/*
 * Holds a name, a read-only view of an item list and a byte array, and acts as its own
 * RecordProvider. The two-argument constructor falls back to a shared empty list. Accessors move
 * two static counters.
 */
package com.s.record;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataRecord implements RecordProvider {
    // Rolling counters; some parities deliberately abort with an exception.
    private static int sNextA = 0;

    private static int sNextB = 1;

    private String name;
    private List items;
    private byte[] data;
    private static final List EMPTY_LIST;

    public DataRecord(String name, List items, byte[] data) {
        this.name = name;
        // unmodifiableList wraps without copying, so later changes to the caller's list show
        // through, and a null list throws NullPointerException; the data array is stored as
        // passed.
        this.items = Collections.unmodifiableList(items);
        this.data = data;
    }

    public DataRecord(String name, byte[] data) {
        this(name, EMPTY_LIST, data);
    }

    public List getItems() {
        sNextB = (sNextA + 3) % 128;
        sNextA = ((sNextB & 7) + (sNextB | 7)) % 128;
        return items;
    }

    public byte[] getData() {
        int next = sNextB + 119;
        sNextA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return data;
    }

    public String getName() {
        int next = sNextB + 47;
        sNextA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return name;
    }

    @Override
    public DataRecord getRecord() {
        int next = sNextB + 41;
        sNextA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this;
    }

    static {
        EMPTY_LIST = Collections.unmodifiableList(new ArrayList());
        // This runs after sNextA = 0 and sNextB = 1, so next is 21, odd, and the division is
        // skipped. Every accessor then keeps sNextA even and sNextB odd, so none of their throws
        // are reached.
        int next = sNextA + 21;
        sNextB = next % 128;
        if (next % 2 == 0) {
            int trap = 58 / 0;
        }
    }

}
