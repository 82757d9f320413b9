package com.stripe.cots.aidlservice;

import android.app.Service;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.support.loader.ClassRegistry;
import com.stripe.core.aidlrpc.AidlRpc;

import java.lang.reflect.Constructor;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractCotsService extends Service {

    private static byte[] encodedBlobA = null;
    private static final int encodedLengthB = 0;
    private static byte[] encodedBlobG = null;
    private static final int encodedLengthH = 0;
    private static int flowIndex;
    private static int flowStep = 1;
    private static int pending;
    private static byte[] dataBytes;
    private static int cursor;
    private static int step;
    private static long counter;
    private static int seed;
    private static char saasKey;
    private static char[] charTable;
    private static char saasSignature;
    private static byte[] keyTable;
    private static int keyTableBase;
    private static byte[] shiftTable;
    private static int shiftTableBase;
    private Deferred<AidlRpcRawMessageHandler> deferredHandler;
    @Nullable
    private final String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
    @NotNull
    private final AidlRpc.Stub rpcStub;

    static {
        pending = 0;
        dataBytes = null;
        initKeyTable();
        initShiftTable();
        loadEncodedData();
        cursor = 0;
        step = 1;
        counter = 5165820083511667841L;
        seed = 387265845;
        saasKey = '\u3535';
        charTable = new char[]{};
        saasSignature = '\ue1af';
    }

    public AbstractCotsService() {
        try {
            AidlRpc.Stub stub;
            try {
                Object[] os = {this};
                // The stub constructor is resolved reflectively once and cached
                Map cache = ClassRegistry.cache;
                Object o = cache.get(1364379517);
                if (o == null) {
                    o = ((Class) ClassRegistry.loadClass(8196 - ExpandableListView.getPackedPositionType(0L),
                            (char) (41536 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            TextUtils.getTrimmedLength("") + 62)).getDeclaredConstructor(AbstractCotsService.class);
                    cache.put(1364379517, o);
                }
                stub = (AidlRpc.Stub) ((Constructor) o).newInstance(os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            rpcStub = stub;
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    public static void loadEncodedData() {
        try {
            byte[] bs = new byte[1918];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bs, 0, 1918);
            dataBytes = bs;
            pending = 164;
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    public static void initKeyTable() {
        keyTable = new byte[]{};
        keyTableBase = 240;
    }

    public static void initShiftTable() {
        shiftTable = new byte[]{};
        shiftTableBase = 43;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
