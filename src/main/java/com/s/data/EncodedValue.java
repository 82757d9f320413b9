/*
 * Pairs a target object with a payload and a length prefix, and serializes the three as target
 * bytes, prefix, payload. The first constructor derives the prefix from payload.length: a single
 * length byte up to 127, otherwise a marker byte followed by bytes returned by a static
 * Billing(int) method on a class resolved through ClassResolver, with the Method cached in
 * ClassResolver.cache. The second constructor takes a prefix as given and checks only that size
 * matches the payload. As gets the target's bytes by reflectively calling the target's own As
 * method.
 */
package com.s.data;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.support.reflect.ClassResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Map;

public class EncodedValue {

    /**
     * Object whose no-arg As method supplies the bytes that As writes before the prefix.
     */
    public Object target;
    /**
     * Length bytes written between the target's bytes and the payload.
     */
    public byte[] prefix;
    public byte[] payload;
    /**
     * Payload length in bytes; both constructors keep it equal to payload.length.
     */
    public int size;

    public EncodedValue(Object target, byte[] payload) {
        try {
            this.target = target;
            this.payload = payload;
            // A null payload fails here, and the outer catch rethrows that error.
            this.size = payload.length;
            byte[] prefix;
            int pos = 0;
            // Lengths above 127 get a marker byte followed by the encoded length
            if (payload.length > Byte.MAX_VALUE) {
                // Marker bytes rise with the width: -0x7f (0x81) up to 255, -0x7e up to 65535,
                // -0x7d up to 16777215 and -0x7c above that, and each array leaves room for one,
                // two, three or four bytes after the marker.
                if (payload.length <= 0xff) {
                    prefix = new byte[2];
                    prefix[pos++] = -0x7f;
                    byte[] bytes;
                    try {
                        // The length is boxed into an Object array because Method.invoke takes its
                        // arguments that way.
                        Object[] args = {payload.length};
                        Map cache = ClassResolver.cache;
                        // All four branches share this cache key, so the Billing Method is
                        // resolved once and then reused for every later long payload.
                        Object method = cache.get(1279102324);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ClassResolver.resolve(682
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (-1 - TextUtils.indexOf("", '0')),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 21))
                                    .getMethod("Billing", int.class);
                            cache.put(1279102324, method);
                        }
                        // Billing is invoked as a static method, with a null receiver.
                        bytes = (byte[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // The cause of an InvocationTargetException is rethrown so the caller sees
                        // Billing's own error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // For a 200-byte payload the prefix is 0x81 followed by the one byte from
                    // Billing; a longer result would not fit, and arraycopy would throw.
                    System.arraycopy(bytes, 0, prefix, pos, bytes.length);
                }
                else if (payload.length <= 0xffff) {
                    prefix = new byte[3];
                    prefix[pos++] = -0x7e;
                    byte[] bytes;
                    try {
                        Object[] args = {payload.length};
                        Map cache = ClassResolver.cache;
                        Object method = cache.get(1279102324);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve((KeyEvent.getMaxKeyCode() >> 16) + 683,
                                    (char) (-16777216 - Color.rgb(0, 0, 0)),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 21))
                                    .getMethod("Billing", int.class);
                            cache.put(1279102324, method);
                        }
                        bytes = (byte[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A 1000-byte payload lands here: the marker, then room for two length bytes.
                    System.arraycopy(bytes, 0, prefix, pos, bytes.length);
                } else if (payload.length <= 0xffffff) {
                    prefix = new byte[4];
                    prefix[pos++] = -0x7d;
                    byte[] bytes;
                    try {
                        Object[] args = {payload.length};
                        Map cache = ClassResolver.cache;
                        Object method = cache.get(1279102324);
                        if (method == null) {
                            int base = TextUtils.indexOf("", '0') + 684;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ClassResolver.resolve(base,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                    21 - KeyEvent.keyCodeFromString(""))).getMethod("Billing", int.class);
                            cache.put(1279102324, method);
                        }
                        bytes = (byte[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The marker is followed by room for three length bytes, for payloads of 65536
                    // to 16777215 bytes.
                    System.arraycopy(bytes, 0, prefix, pos, bytes.length);
                } else {
                    prefix = new byte[5];
                    prefix[pos++] = -0x7c;
                    byte[] bytes;
                    try {
                        Object[] args = {payload.length};
                        Map cache = ClassResolver.cache;
                        Object method = cache.get(1279102324);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(Color.alpha(0) + 683,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    21 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("Billing", int.class);
                            cache.put(1279102324, method);
                        }
                        bytes = (byte[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The marker is followed by room for four length bytes, for payloads over
                    // 16777215 bytes.
                    System.arraycopy(bytes, 0, prefix, pos, bytes.length);
                }
            } else {
                prefix = new byte[1];
                // Short form: a 100-byte payload gives the single prefix byte 100, and an empty
                // payload gives 0.
                prefix[pos++] = (byte) payload.length;
            }

            this.prefix = prefix;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Takes a ready-made prefix without checking it; if size differs from payload.length it throws
     * IllegalArgumentException and assigns nothing.
     */
    public EncodedValue(Object target, int size, byte[] prefix, byte[] payload) {
        if (size == payload.length) {
            this.target = target;
            this.prefix = prefix;
            this.payload = payload;
            this.size = size;
        } else {
            throw new IllegalArgumentException("length != bytes.length");
        }
    }

    /**
     * Returns the target's bytes, then prefix, then payload, all in one new array; the target's
     * bytes are fetched again on every call.
     */
    public byte[] As() {
        byte[] output;
        try {
            byte[] targetBytes;
            try {
                Map cache = ClassResolver.cache;
                Object method = cache.get(686199818);
                if (method == null) {
                    method = ((Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 508,
                            (char) (12009 - Color.green(0)), KeyEvent.getDeadChar(0, 0) + 21)).getMethod("As", null);
                    cache.put(686199818, method);
                }
                // As is invoked on target, so target must be an instance of the class the resolved
                // method belongs to.
                targetBytes = (byte[]) ((Method) method).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The capacity is set to the exact total, so the stream never has to grow.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(prefix.length + payload.length + targetBytes.length);
            baos.write(targetBytes, 0, targetBytes.length);
            baos.write(prefix, 0, prefix.length);
            baos.write(payload, 0, payload.length);
            output = baos.toByteArray();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
        return output;
    }

    /**
     * Reads the payload alone, without the target's bytes or the prefix, straight from the array
     * held in payload.
     */
    public ByteArrayInputStream openStream() {
        return new ByteArrayInputStream(payload);
    }

    /**
     * Same unchecked-rethrow helper as in CodedException: the cast is erased, so the checked error
     * passes out unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
