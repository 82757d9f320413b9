/*
 * Checked exception that carries a CodedEntry built from an enum code, with static helpers that
 * turn any Exception into a CodedEntry whose text ends with the exception's message and stack
 * trace. Each constructor first builds its message through a describe overload, which finds a
 * no-arg Dashboard method on a class resolved through ClassResolver, caches the Method in
 * ClassResolver.cache, and invokes it on the code to get its name. wrap goes through dispatch and
 * create to buildErrorInfo with no code. The static position and counter fields are shared by
 * every instance and every call, and change as the helpers run.
 */
package com.s.core;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.entry.CodedEntry;
import com.support.reflect.ClassResolver;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import app.support.StringFormats;

public class CodedException extends Exception {
    /**
     * position and counter hold values reduced modulo 128 by the helpers; being static, they are
     * shared across all instances.
     */
    private static int position;
    private static int counter = 1;
    /**
     * Entry built from the constructor's code; buildErrorInfo reads it back through getErrorInfo
     * and appends to its text.
     */
    public CodedEntry errorInfo;

    /**
     * The cause is attached after super() because the message is built from it first; it must be
     * non-null, since describe reads its message.
     */
    public CodedException(Enum code, Throwable cause) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The message is the code's Dashboard name, " : ", then the cause's message, so a name X
        // with cause message "boom" gives "X : boom".
        super(describe(code, cause));
        this.errorInfo = new CodedEntry(code);
        initCause(cause);
    }

    /**
     * The message is the code's name, " : ", then message; no cause is attached here.
     */
    public CodedException(Enum code, String message) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(describe(code, message));
        this.errorInfo = new CodedEntry(code);
    }

    /**
     * The message is only the code's Dashboard name.
     */
    public CodedException(Enum code) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(describe(code));
        this.errorInfo = new CodedEntry(code);
    }

    private static String describe(Enum code, Throwable error) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder builder = new StringBuilder();
        String name;
        try {
            // All three describe overloads use the same cache key, so whichever runs first stores
            // the Method and the others reuse it without resolving the class again.
            Map cache = ClassResolver.cache;
            Object method = cache.get(-601275048);
            if (method == null) {
                method = ((Class) ClassResolver.resolve(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                        (char) (android.os.Process.myTid() >> 22), TextUtils.indexOf("", '0', 0, 0) + 22))
                        .getMethod("Dashboard", null);
                cache.put(-601275048, method);
            }
            // Passing code as the receiver calls Dashboard on the enum instance itself; the result
            // is cast to String.
            name = (String) ((Method) method).invoke(code, null);
        } catch (Throwable t) {
            // Method.invoke wraps errors thrown inside Dashboard in InvocationTargetException, so
            // its cause is rethrown to surface the original error; a failure with no cause, such
            // as a missing method, is rethrown unchanged.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(t);
        }
        builder.append(name);
        builder.append(" : ");
        // A null message from error is appended as the text "null".
        builder.append(error.getMessage());
        return builder.toString();
    }

    private static String describe(Enum code, String message) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String name;
        try {
            Map cache = ClassResolver.cache;
            Object method = cache.get(-601275048);
            if (method == null) {
                method = ((Class) ClassResolver.resolve(View.resolveSize(0, 0), (char) View.MeasureSpec.getSize(0),
                        21 - TextUtils.getOffsetAfter("", 0))).getMethod("Dashboard", null);
                cache.put(-601275048, method);
            }
            name = (String) ((Method) method).invoke(code, null);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(t);
        }
        // The builder sb is passed in empty; the result is name, " : ", then message.
        return StringFormats.concat(name, " : ", message, sb);
    }

    private static String describe(Enum code) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            Map cache = ClassResolver.cache;
            Object method = cache.get(-601275048);
            if (method == null) {
                method = ((Class) ClassResolver.resolve(Color.green(0), (char) ExpandableListView.getPackedPositionGroup(0L),
                        KeyEvent.getDeadChar(0, 0) + 21)).getMethod("Dashboard", null);
                cache.put(-601275048, method);
            }
            return (String) ((Method) method).invoke(code, null);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(t);
        }
    }

    /**
     * Builds a CodedEntry for any exception with no explicit code, by way of dispatch and create;
     * a CodedException keeps its own entry.
     */
    public static CodedEntry wrap(Exception exception) {
        return (CodedEntry) dispatch(new Object[]{exception}, 1517928609, -1517928609, (int) System.currentTimeMillis());
    }

    private static Object create(Object[] args) {
        Exception exception = (Exception) args[0];
        int current = position;
        // The bit expression equals current + 89, so counter becomes (position + 89) mod 128; for
        // a position of 50 that is 139 % 128 = 11.
        int step = ((current | 89) << 1) - (current ^ 89);
        counter = step % 128;
        CodedEntry info = buildErrorInfo(exception, null);
        int latest = counter;
        // (latest ^ 1) + ((latest & 1) << 1) equals latest + 1: an even 10 gives 11 + 0, an odd 11
        // gives 10 + 2 = 12.
        int next = (latest ^ 1) + ((latest & 1) << 1);
        position = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return info;
    }

    /**
     * The code chooses the entry; a null code falls back to the enum held in the static Dashboard
     * field of a class resolved through ClassResolver.
     */
    public static CodedEntry buildErrorInfo(Exception exception, Enum code) {
        try {
            // position becomes (counter + 19) mod 128.
            int step = counter + 19;
            position = step % 128;
            CodedEntry info;
            if (step % 2 != 0) {
                int unused = 71 / 0;
            }
            if (code != null) {
                info = new CodedEntry(code);
                System.currentTimeMillis();
                System.currentTimeMillis();
            } else {
                info = new CodedEntry((Enum) ((Class) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L),
                        (char) (48 - AndroidCharacter.getMirror('0')),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 21)).getField("Dashboard").get(null));
            }
            // A CodedException's own entry replaces the one just built, so code is ignored in that
            // case, and the text below is appended to the entry held by that exception rather than
            // to a new one.
            if (exception instanceof CodedException) {
                int current = counter;
                // (current & 67) + (current | 67) equals current + 67, and the expression on the
                // later line equals latest + 115.
                position = ((current & 67) + (current | 67)) % 128;
                info = ((CodedException) exception).getErrorInfo();
                int latest = counter;
                position = (((latest | 115) << 1) - (latest ^ 115)) % 128;
            }
            StringWriter stringWriter = new StringWriter();
            // printStackTrace writes the whole trace into the StringWriter so it can be stored as
            // text.
            exception.printStackTrace(new PrintWriter(stringWriter));
            // The new text is the old text, ": ", the message, " : ", then the trace; a null
            // message is written as "null".
            info.setText(info.getText() + ": " + exception.getMessage() + " : " + stringWriter.toString());
            return info;
        } catch (Throwable undeclared) {
            // rethrow lets a checked exception from the reflective lookup leave this method, which
            // declares none, without being wrapped.
            throw rethrow(undeclared);
        }
    }

    public static Object dispatch(Object[] args, int first, int second, int time) {
        return create(args);
    }

    /**
     * (current & 91) + (current | 91) equals current + 91, and position is set to that value mod
     * 128 before the entry is returned.
     */
    public CodedEntry getErrorInfo() {
        int current = counter;
        int next = (current & 91) + (current | 91);
        position = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.errorInfo;
    }

    /**
     * The cast to T is erased at run time, so thrown leaves unchanged while the compiler treats
     * the call as unchecked; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
