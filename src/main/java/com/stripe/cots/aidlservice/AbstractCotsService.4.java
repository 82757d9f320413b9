package com.stripe.cots.aidlservice;

import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;
import com.shield.bridge.ReflectionBridge;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public abstract class AbstractCotsService extends Service {
    private static byte[] fieldNameKey = null;
    private static byte[] methodNameKey = null;
    private static int flowCounter;
    private static int flowState;

    @Override
    public void attachBaseContext(Context context) {
        try {
            super.attachBaseContext(context);
            int firstId = 1024 - TextUtils.lastIndexOf("", '0');
            float maxVolume = AudioTrack.getMaxVolume();
            Class firstHolder = (Class) ReflectionBridge.loadClass(firstId,
                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21);
            byte[] key = fieldNameKey;
            byte key10 = key[10];
            byte key18 = key[18];
            Object[] fieldName = new Object[1];
            decodeFieldName(key10, key18, key18, fieldName);
            long timestamp = firstHolder.getField((String) fieldName[0]).getLong(null);
            Throwable failure;
            invokeFailed: {
                Throwable timeFailure;
                clockFailed: {
                    Object[] result;
                    firstResultReady: {
                        // Reuse the cached result while the stored timestamp is still recent
                        if (timestamp != -1L) {
                            byte classKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 67);
                            int classLength = 22 - Color.blue(0);
                            Object[] className = new Object[1];
                            decodeByteKeyed(classKey, "",
                                    classLength, className);
                            Class<?> clockClass = Class.forName(((String) className[0]).intern());
                            int methodSeed = 1108715053 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char methodKey = (char) (6701 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            Object[] methodName = new Object[1];
                            decodeCharKeyed("",
                                    methodSeed, methodKey, "", "", methodName);
                            if (timestamp + 2042L
                                    >= (Long) clockClass.getDeclaredMethod(((String) methodName[0]).intern(), null).invoke(null, null)) {
                                int holderId = 1025 - TextUtils.getCapsMode("", 0, 0);
                                char holderKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                float minVolume = AudioTrack.getMinVolume();
                                Class cacheHolder = (Class) ReflectionBridge.loadClass(holderId, holderKey,
                                        21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte cacheKeyA = key[18];
                                byte cacheKeyB = (byte) -key[21];
                                Object[] cacheField = new Object[1];
                                decodeFieldName(cacheKeyA, cacheKeyB, (byte) (cacheKeyB - 3), cacheField);
                                Object cached = cacheHolder.getField((String) cacheField[0]).get(null);
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 0;
                                    args[1] = 631796821;
                                    args[0] = cached;
                                    Map cache = ReflectionBridge.methodCache;
                                    Object method = cache.get(-1093004578);
                                    if (method == null) {
                                        Class target = (Class) ReflectionBridge.loadClass(2166 - (android.os.Process.myTid() >> 22),
                                                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                                Color.argb(0, 0, 0, 0) + 19);
                                        Class[] types = new Class[3];
                                        types[0] = Object[].class;
                                        types[2] = types[1] = int.class;
                                        method = target.getMethod("", types);
                                        cache.put(-1093004578, method);
                                    }
                                    result = (Object[]) ((Method) method).invoke(null, args);
                                    break firstResultReady;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break invokeFailed;
                                }
                            }
                        }
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int helperSeed = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1;
                        char helperKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 56154);
                        Object[] helperName = new Object[1];
                        decodeCharKeyed("",
                                helperSeed, helperKey, "", "", helperName);
                        Class<?> helperClass = Class.forName(((String) helperName[0]).intern());
                        byte hashKey = (byte) (Color.blue(0) + 55);
                        int hashLength = ImageFormat.getBitsPerPixel(0) + 17;
                        Object[] hashName = new Object[1];
                        decodeByteKeyed(hashKey, "",
                                hashLength, hashName);
                        Integer hash = (Integer) helperClass.getMethod(((String) hashName[0]).intern(), Object.class)
                                .invoke(null, this);
                        hash.intValue();
                        try {
                            Object[] args = new Object[3];
                            args[2] = 631796821;
                            args[1] = 0;
                            args[0] = hash;
                            Map cache = ReflectionBridge.methodCache;
                            Object method = cache.get(-1466989482);
                            if (method == null) {
                                Class target = (Class) ReflectionBridge.loadClass(1024 - TextUtils.lastIndexOf("", '0'),
                                        (char) KeyEvent.getDeadChar(0, 0),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 21);
                                byte nameKeyA = (byte) -key[21];
                                byte nameKeyB = (byte) -key[10];
                                Object[] name = new Object[1];
                                decodeFieldName((byte) 6, nameKeyA, nameKeyB, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[3];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                method = target.getMethod(methodName, types);
                                cache.put(-1466989482, method);
                            }
                            result = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        Class resultHolder = (Class) ReflectionBridge.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 1025,
                                (char) TextUtils.getCapsMode("", 0, 0), KeyEvent.getDeadChar(0, 0) + 21);
                        byte resultKeyA = key[18];
                        byte resultKeyB = (byte) -key[21];
                        Object[] resultField = new Object[1];
                        decodeFieldName(resultKeyA, resultKeyB, (byte) (resultKeyB - 3), resultField);
                        resultHolder.getField((String) resultField[0]).set(null, result);
                        Long now;
                        try {
                            byte clockKey = (byte) (66 - View.resolveSize(0, 0));
                            int clockLength = MotionEvent.axisFromString("") + 23;
                            Object[] clockName = new Object[1];
                            decodeByteKeyed(clockKey, "",
                                    clockLength, clockName);
                            Class<?> clockClass = Class.forName(((String) clockName[0]).intern());
                            int timeSeed = 1108715101 - AndroidCharacter.getMirror('0');
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char timeKey = (char) (6700
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            Object[] timeName = new Object[1];
                            decodeCharKeyed("",
                                    timeSeed, timeKey, "", "", timeName);
                            now = (Long) clockClass.getDeclaredMethod(((String) timeName[0]).intern(), null).invoke(null, null);
                            now.longValue();
                        } catch (Exception ignored) {
                            try {
                                throw (Throwable) RuntimeException.class.getDeclaredConstructor(null).newInstance(null);
                            } catch (Throwable thrown) {
                                timeFailure = thrown;
                                break clockFailed;
                            }
                        }
                        int stampId = 1025 - View.resolveSize(0, 0);
                        char stampKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                        float maxVolumeAgain = AudioTrack.getMaxVolume();
                        Class stampHolder = (Class) ReflectionBridge.loadClass(stampId, stampKey,
                                (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) + 20);
                        byte stampKeyA = key[10];
                        byte stampKeyB = key[18];
                        Object[] stampField = new Object[1];
                        decodeFieldName(stampKeyA, stampKeyB, stampKeyB, stampField);
                        stampHolder.getField((String) stampField[0]).set(null, now);
                    }
                    int expected = ((int[]) result[1])[0];
                    int actual = ((int[]) result[0])[0];
                    if (actual == expected) {
                        int nextIndex = ((int[]) result[9])[0];
                        Map cache;
                        Object[] nextResult;
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = nextIndex;
                            args[0] = result;
                            cache = ReflectionBridge.methodCache;
                            Object method = cache.get(-1093004578);
                            if (method == null) {
                                Class target = (Class) ReflectionBridge.loadClass((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                                        + 2166, (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                        19 - TextUtils.indexOf("", "", 0));
                                Class[] types = new Class[3];
                                types[0] = Object[].class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                cache.put(-1093004578, method);
                            }
                            nextResult = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        int finalIndex = ((int[]) nextResult[9])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = finalIndex;
                            args[0] = nextResult;
                            Object method = cache.get(-1093004578);
                            if (method == null) {
                                Class target = (Class) ReflectionBridge.loadClass((android.os.Process.myPid() >> 22) + 2166,
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19);
                                Class[] types = new Class[3];
                                types[0] = Object[].class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                cache.put(-1093004578, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                    } else {
                        ArrayList<String> details = new ArrayList<>();
                        details.add((String) result[2]);
                        details.add((String) result[3]);
                        details.add((String) result[4]);
                        details.add((String) result[5]);
                        details.add((String) result[6]);
                        details.add((String) result[7]);
                        details.add((String) result[8]);
                        Map cache;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (long) 486729936;
                            args[0] = expected ^ actual ^ (long) 486729937 << 32;
                            cache = ReflectionBridge.methodCache;
                            Object method = cache.get(-1717606268);
                            if (method == null) {
                                Class target = (Class) ReflectionBridge.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 13065,
                                        (char) (View.MeasureSpec.getMode(0) + 16178),
                                        25 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte nameKeyA = methodNameKey[5];
                                byte nameKeyB = (byte) (nameKeyA + 3);
                                Object[] name = new Object[1];
                                decodeMethodName(nameKeyA, nameKeyB, (byte) (nameKeyB - 1), name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = long.class;
                                method = target.getMethod(methodName, types);
                                cache.put(-1717606268, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        int nextIndex = ((int[]) result[9])[0];
                        Object[] nextResult;
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = nextIndex;
                            args[0] = result;
                            Object method = cache.get(-1093004578);
                            if (method == null) {
                                Class target = (Class) ReflectionBridge.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2166,
                                        (char) TextUtils.indexOf("", "", 0, 0), 19 - (KeyEvent.getMaxKeyCode() >> 16));
                                Class[] types = new Class[3];
                                types[0] = Object[].class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                cache.put(-1093004578, method);
                            }
                            nextResult = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        // The computed index is always -1, so this line never returns normally
                        int[] trap = new int[actual];
                        int last = actual - 1;
                        trap[last] = 1;
                        Toast.makeText(null, trap[actual * last % 2 - 1], 1).show();
                        int finalIndex = ((int[]) nextResult[9])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = finalIndex;
                            args[0] = nextResult;
                            Object method = cache.get(-1093004578);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class) ReflectionBridge.loadClass(2166
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (android.os.Process.myTid() >> 22), 19 - Color.alpha(0));
                                Class[] types = new Class[3];
                                types[0] = Object[].class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                cache.put(-1093004578, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        flowState = (flowCounter + 59) % 128;
                    }
                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class secondHolder = (Class) ReflectionBridge.loadClass(1164
                            - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (android.os.Process.myTid() >> 22) + 16);
                    byte secondKeyA = (byte) (key[17] + 1);
                    byte secondKeyB = (byte) (secondKeyA - 5);
                    Object[] secondField = new Object[1];
                    decodeFieldName(secondKeyA, secondKeyB, (byte) (secondKeyB - 4), secondField);
                    long secondStamp = secondHolder.getField((String) secondField[0]).getLong(null);
                    Object[] secondResult;
                    secondResultReady: {
                        if (secondStamp != -1L) {
                            flowState = (flowCounter + 65) % 128;
                            float volume = AudioTrack.getMaxVolume();
                            byte classKey = (byte) (67 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1));
                            int classLength = View.combineMeasuredStates(0, 0) + 22;
                            Object[] className = new Object[1];
                            decodeByteKeyed(classKey, "",
                                    classLength, className);
                            Class<?> clockClass = Class.forName(((String) className[0]).intern());
                            int methodSeed = 1108715052 - TextUtils.indexOf("", '0', 0);
                            char methodKey = (char) (6700 - Color.green(0));
                            Object[] methodName = new Object[1];
                            decodeCharKeyed("",
                                    methodSeed, methodKey, "", "", methodName);
                            if (secondStamp + 4611686018427387837L
                                    >= (Long) clockClass.getDeclaredMethod(((String) methodName[0]).intern(), null).invoke(null, null)) {
                                flowState = (flowCounter + 87) % 128;
                                Class cacheHolder = (Class) ReflectionBridge.loadClass(1163 - TextUtils.getOffsetBefore("", 0),
                                        (char) Color.blue(0), (android.os.Process.myPid() >> 22) + 16);
                                byte cacheKeyA = key[18];
                                byte cacheKeyB = (byte) -key[21];
                                Object[] cacheField = new Object[1];
                                decodeFieldName(cacheKeyA, cacheKeyB, (byte) (cacheKeyB - 3), cacheField);
                                Object cached = cacheHolder.getField((String) cacheField[0]).get(null);
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 0;
                                    args[1] = -1279439587;
                                    args[0] = cached;
                                    Map cache = ReflectionBridge.methodCache;
                                    Object method = cache.get(1136515169);
                                    if (method == null) {
                                        int targetId = TextUtils.getOffsetAfter("", 0) + 2185;
                                        char targetKey = (char) (MotionEvent.axisFromString("") + 1);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class target = (Class) ReflectionBridge.loadClass(targetId, targetKey,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19);
                                        Class[] types = new Class[3];
                                        types[0] = Object[].class;
                                        types[2] = types[1] = int.class;
                                        method = target.getMethod("", types);
                                        cache.put(1136515169, method);
                                    }
                                    secondResult = (Object[]) ((Method) method).invoke(null, args);
                                    break secondResultReady;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break invokeFailed;
                                }
                            }
                        }
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        char helperKey = (char) (Color.argb(0, 0, 0, 0) + 56154);
                        Object[] helperName = new Object[1];
                        decodeCharKeyed("",
                                packedPositionType, helperKey, "", "", helperName);
                        Class<?> helperClass = Class.forName(((String) helperName[0]).intern());
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        byte hashKey = (byte) (56 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int hashLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                        Object[] hashName = new Object[1];
                        decodeByteKeyed(hashKey, "",
                                hashLength, hashName);
                        Integer hash = (Integer) helperClass.getMethod(((String) hashName[0]).intern(), Object.class)
                                .invoke(null, this);
                        hash.intValue();
                        try {
                            Object[] constructorArgs = {-179603084};
                            Map cache = ReflectionBridge.methodCache;
                            Object constructor = cache.get(1047703756);
                            if (constructor == null) {
                                constructor = ((Class) ReflectionBridge.loadClass(1139 - KeyEvent.keyCodeFromString(""),
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        24 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getDeclaredConstructor(int.class);
                                cache.put(1047703756, constructor);
                            }
                            Object instance = ((Constructor) constructor).newInstance(constructorArgs);
                            Object[] args = new Object[4];
                            args[3] = -1279439587;
                            args[2] = instance;
                            args[1] = 16777216;
                            args[0] = hash;
                            Object method = cache.get(435170301);
                            if (method == null) {
                                Class target = (Class) ReflectionBridge.loadClass(28609 - Color.argb(0, 0, 0, 0),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 32742),
                                        TextUtils.indexOf("", '0', 0, 0) + 34);
                                byte[] nameKey = methodNameKey;
                                byte nameKeyA = nameKey[10];
                                byte nameKeyB = nameKey[5];
                                Object[] name = new Object[1];
                                decodeMethodName(nameKeyA, nameKeyA, nameKeyB, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                float volume = AudioTrack.getMaxVolume();
                                types[2] = (Class) ReflectionBridge.loadClass((volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 2062,
                                        (char) (3208 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        21 - TextUtils.indexOf("", '0'));
                                types[3] = intType;
                                method = target.getMethod(methodName, types);
                                cache.put(435170301, method);
                            }
                            secondResult = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        Class resultHolder = (Class) ReflectionBridge.loadClass(1163 - KeyEvent.getDeadChar(0, 0),
                                (char) ExpandableListView.getPackedPositionType(0L),
                                AndroidCharacter.getMirror('0') - 32);
                        byte resultKeyA = key[18];
                        byte resultKeyB = (byte) -key[21];
                        Object[] resultField = new Object[1];
                        decodeFieldName(resultKeyA, resultKeyB, (byte) (resultKeyB - 3), resultField);
                        resultHolder.getField((String) resultField[0]).set(null, secondResult);
                        Long now;
                        try {
                            byte clockKey = (byte) (65 - TextUtils.indexOf("", '0', 0, 0));
                            int clockLength = 22 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] clockName = new Object[1];
                            decodeByteKeyed(clockKey, "",
                                    clockLength, clockName);
                            Class<?> clockClass = Class.forName(((String) clockName[0]).intern());
                            int timeSeed = MotionEvent.axisFromString("") + 1108715054;
                            char timeKey = (char) (View.resolveSizeAndState(0, 0, 0) + 6700);
                            Object[] timeName = new Object[1];
                            decodeCharKeyed("",
                                    timeSeed, timeKey, "", "", timeName);
                            now = (Long) clockClass.getDeclaredMethod(((String) timeName[0]).intern(), null).invoke(null, null);
                            now.longValue();
                        } catch (Exception ignored) {
                            try {
                                throw (Throwable) RuntimeException.class.getDeclaredConstructor(null).newInstance(null);
                            } catch (Throwable thrown) {
                                timeFailure = thrown;
                                break clockFailed;
                            }
                        }
                        Class stampHolder = (Class) ReflectionBridge.loadClass(1163 - TextUtils.getCapsMode("", 0, 0), (char) Color.green(0),
                                16 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte stampKeyA = (byte) (key[17] + 1);
                        byte stampKeyB = (byte) (stampKeyA - 5);
                        Object[] stampField = new Object[1];
                        decodeFieldName(stampKeyA, stampKeyB, (byte) (stampKeyB - 4), stampField);
                        stampHolder.getField((String) stampField[0]).set(null, now);
                    }
                    int secondExpected = ((int[]) secondResult[1])[0];
                    int secondActual = ((int[]) secondResult[0])[0];
                    if (secondActual == secondExpected) {
                        int counter = flowState + 37;
                        flowCounter = counter % 128;
                        if (counter % 2 != 0) {
                            int nextIndex = ((int[]) secondResult[5])[1];
                            Map cache;
                            Object[] nextResult;
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = nextIndex;
                                args[0] = secondResult;
                                cache = ReflectionBridge.methodCache;
                                Object method = cache.get(1136515169);
                                if (method == null) {
                                    Class target = (Class) ReflectionBridge.loadClass((ViewConfiguration.getScrollDefaultDelay() >> 16)
                                            + 2185, (char) Color.blue(0), View.MeasureSpec.getSize(0) + 20);
                                    Class[] types = new Class[3];
                                    types[0] = Object[].class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(1136515169, method);
                                }
                                nextResult = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                            int finalIndex = ((int[]) nextResult[2])[1];
                            try {
                                Object[] args = new Object[3];
                                args[2] = 1;
                                args[1] = finalIndex;
                                args[0] = nextResult;
                                Object method = cache.get(1136515169);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class target = (Class) ReflectionBridge.loadClass(2185
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                            Gravity.getAbsoluteGravity(0, 0) + 20);
                                    Class[] types = new Class[3];
                                    types[0] = Object[].class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(1136515169, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                        } else {
                            int nextIndex = ((int[]) secondResult[3])[0];
                            Map cache;
                            Object[] nextResult;
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = nextIndex;
                                args[0] = secondResult;
                                cache = ReflectionBridge.methodCache;
                                Object method = cache.get(1136515169);
                                if (method == null) {
                                    int targetId = (byte) KeyEvent.getModifierMetaStateMask() + 2186;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class target = (Class) ReflectionBridge.loadClass(targetId,
                                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            20 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    Class[] types = new Class[3];
                                    types[0] = Object[].class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(1136515169, method);
                                }
                                nextResult = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                            int finalIndex = ((int[]) nextResult[3])[0];
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = finalIndex;
                                args[0] = nextResult;
                                Object method = cache.get(1136515169);
                                if (method == null) {
                                    Class target = (Class) ReflectionBridge.loadClass(TextUtils.indexOf("", "") + 2185,
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            ExpandableListView.getPackedPositionGroup(0L) + 20);
                                    Class[] types = new Class[3];
                                    types[0] = Object[].class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(1136515169, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                        }
                        return;
                    }
                    new ArrayList<>().add((String) secondResult[2]);
                    Map cache;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (long) 1997346911;
                        args[0] = secondExpected ^ secondActual ^ (long) 1997346909 << 32;
                        cache = ReflectionBridge.methodCache;
                        Object method = cache.get(620754019);
                        if (method == null) {
                            Class target = (Class) ReflectionBridge.loadClass(19993 - TextUtils.lastIndexOf("", '0'),
                                    (char) (34403 - ExpandableListView.getPackedPositionChild(0L)),
                                    TextUtils.getTrimmedLength("") + 23);
                            byte[] nameKey = methodNameKey;
                            byte nameKeyA = nameKey[10];
                            byte nameKeyB = nameKey[5];
                            Object[] name = new Object[1];
                            decodeMethodName(nameKeyA, nameKeyB, nameKeyA, name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[2];
                            types[1] = types[0] = long.class;
                            method = target.getMethod(methodName, types);
                            cache.put(620754019, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    int finalIndex = ((int[]) secondResult[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = finalIndex;
                        args[0] = secondResult;
                        Object method = cache.get(1136515169);
                        if (method == null) {
                            int targetId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2185;
                            char targetKey = (char) ExpandableListView.getPackedPositionType(0L);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class target = (Class) ReflectionBridge.loadClass(targetId, targetKey,
                                    20 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            Class[] types = new Class[3];
                            types[0] = Object[].class;
                            types[2] = types[1] = int.class;
                            method = target.getMethod("", types);
                            cache.put(1136515169, method);
                        }
                        Object[] lastResult = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    throw null;
                }
                Throwable cause = timeFailure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw timeFailure;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
