package com.s.transaction;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.s.constants.FillBytes;
import com.s.l.IndexTriple;
import com.support.reflect.ClassResolver;
import com.visa.vac.tc.VACThinClient;
import com.visa.vac.tc.emvconverter.EmvReader;
import com.visa.vac.tc.emvconverter.Transaction;
import com.visa.vac.tc.emvconverter.Utils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TransactionManager {
    private static HashMap<String, byte[]> dataMap;
    private static int decodeKey;
    private static int branchState;
    private static int branchCounter;
    private static final String TAG;
    private static Context appContext;
    private static TransactionManager instance;
    private static TransactionRecord record;
    private static HashMap<String, TransactionStatus> statusMap;
    private static HashMap<String, CvmResult> cvmMap;
    private CardChannel cardChannel;

    static {
        initSeed();
        branchState = 0;
        branchCounter = 1;
        TAG = "Billing";
        appContext = null;
        instance = null;
        record = null;
        statusMap = new HashMap<String, TransactionStatus>() {
            {
                put("COMPLETED", TransactionStatus.COMPLETED);
                put("TERMINATED", TransactionStatus.ABORTED);
                put("DECLINED", TransactionStatus.DECLINED);
                put("TRYAGAIN", TransactionStatus.SELECTAGAIN);
                put("TRYNEXT", TransactionStatus.TRYNEXT);
            }
        };
        cvmMap = new HashMap<String, CvmResult>() {
            {
                put("CVMNotRequired", CvmResult.CVM_NOT_REQUIRED);
                put("CVMSignature", CvmResult.SIGNATURE);
                put("CVMOnlinePIN", CvmResult.ONLINE_PIN);
                put("CVMDeclined", CvmResult.CVM_DECLINED);
            }
        };
        int i = branchCounter + 37;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static TransactionManager getInstance(Context context) {
        int i = branchState + 15;
        branchCounter = i % 128;
        l1: {
            if (i % 2 == 0) {
                TransactionManager manager = instance;
                int i1 = 50 / 0;
                if (manager != null) {
                    break l1;
                }
            } else if (instance != null) {
                break l1;
            }
            instance = new TransactionManager(context);
        }
        TransactionManager manager = instance;
        int i1 = branchCounter + 35;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return manager;
    }

    public static CardChannel getCardChannel(TransactionManager manager) {
        int i = branchCounter;
        int i1 = i + 41;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        CardChannel channel = manager.cardChannel;
        if (i2 != 0) {
            throw null;
        }
        i += 69;
        branchState = i % 128;
        return channel;
    }

    private String getTransactionType(HashMap<String, byte[]> hashMap) {
        branchState = (branchCounter + 1) % 128;
        int i = 156;
        byte[] value = hashMap.get(Utils.shortToString((short) 156));
        if (value == null) {
            int i1 = branchCounter + 73;
            branchState = i1 % 128;
            value = hashMap.get(Utils.trimLeadingZero(Utils.shortToString(i1 % 2 != 0 ? (short) 21017 : (short) i)));
        }
        String type = null;
        if (value != null && value.length > 0) {
            byte b = value[0];
            if (b != 0) {
                if (b == 32) {
                    type = "Refund";
                }
            } else {
                type = "Payment";
            }
            return type;
        }
        branchState = (branchCounter + 49) % 128;
        return null;
    }

    public static void initSeed() {
        decodeKey = 749053655;
    }

    private TransactionManager(Context context) {
        try {
            appContext = context;
            try {
                VACThinClient.getInstance().init(context, "", "", null);
                (dataMap = new HashMap<>()).put(Utils.shortToString((short) -8446), ByteConstant.getBytes());
                return;
            } catch (Exception e) {
                try {
                    int offset = 266 - TextUtils.getCapsMode("", 0, 0);
                    int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 15;
                    int rotation = 3 - TextUtils.indexOf("", "", 0, 0);
                    Object[] decoded = new Object[1];
                    decode(true, "", offset, length, rotation, decoded);
                    // Calls a Throwable method whose name is decoded at runtime.
                    Throwable.class.getMethod((String) decoded[0], null).invoke(e, null);
                    return;
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public static TransactionRecord getRecord() {
        int i = branchCounter;
        TransactionRecord current = record;
        branchState = (i + 101) % 128;
        return current;
    }

    // Rebuilds a string from its encoded form; the helper methods are resolved reflectively and cached.
    private static void decode(boolean reverse, String encoded, int offset, int length, int rotation, Object[] result) {
        try {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            IndexTriple state = new IndexTriple();
            char[] output = new char[length];
            state.first = 0;
            Throwable e;
            l1: while (true) {
                int i3 = state.first;
                if (i3 >= length) {
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int i4 = state.shift;
                        System.arraycopy(copy, 0, output, length - i4, i4);
                        int i5 = state.shift;
                        System.arraycopy(copy, i5, output, 0, length - i5);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.first = 0;
                        while (true) {
                            int i4 = state.first;
                            if (i4 >= length) {
                                output = reversed;
                                break;
                            }
                            reversed[i4] = output[length - i4 - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = ClassResolver.cache;
                                Object method = methodCache.get(450743241);
                                if (method == null) {
                                    int i5 = (android.os.Process.myTid() >> 22) + 31150;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ClassResolver.resolve(i5,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            - 1), (KeyEvent.getMaxKeyCode() >> 16) + 26))
                                            .getMethod("", Object.class, Object.class);
                                    methodCache.put(450743241, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                char c = output[i3] = (char) (offset + (state.current = input[i3]));
                int key = decodeKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    methodCache = ClassResolver.cache;
                    Object method = methodCache.get(1278664714);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class loaderClass = (Class) ClassResolver.resolve(21277
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (ImageFormat.getBitsPerPixel(0) + 1), 25 - TextUtils.lastIndexOf("", '0'));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = loaderClass.getMethod("", parameterTypes);
                        methodCache.put(1278664714, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                output[i3] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(450743241);
                    if (method == null) {
                        int i4 = 31150 - KeyEvent.getDeadChar(0, 0);
                        char keyChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ClassResolver.resolve(i4, keyChar,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 26))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(450743241, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private ArrayMap<Object, Object> toArrayMap(HashMap<String, byte[]> hashMap) {
        ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
        Iterator<Map.Entry<String, byte[]>> iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            branchState = (branchCounter + 47) % 128;
            Map.Entry entry = iterator.next();
            arrayMap.put(entry.getKey(), entry.getValue());
        }
        int i = branchState + 93;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return arrayMap;
    }

    public TransactionRecord processTransaction(CardChannel channel, TransactionData data) {
        try {
            VACThinClient.getInstance().clearInternalData();
            cardChannel = channel;
            HashMap map = TransactionData.getInstance().getData();
            (record = TransactionRecord.getInstance()).reset();
            l1: {
                Exception e;
                l2: {
                    Transaction transaction;
                    String cvmTag;
                    byte[] cvmTlv;
                    l3: {
                        l4: {
                            try {
                                transaction = new Transaction();
                                transaction.amount = Utils.getHexString((byte[]) map.get(Utils.shortToString((short) -24830)));
                                transaction.transactionType = getTransactionType(map);
                                transaction.emvReader = new TerminalCardReader((byte) 0);
                                if (map.get(Utils.shortToString((short) -8447)) == null) {
                                    map.put(Utils.shortToString((short) -8447), FillBytes.FILL.clone());
                                }
                                VACThinClient.getInstance()
                                        .startTransaction(appContext, transaction, new TransactionCallbackHandler(), toArrayMap(map));
                                cvmTag = Utils.shortToString((short) -8445);
                                String cvm = transaction.cvm;
                                if (cvm == null) {
                                    break l4;
                                }
                                cvmTlv = Utils.toTlv(cvmTag, new byte[]{cvmMap.get(cvm).getCode()});
                            } catch (Exception e1) {
                                e = e1;
                                break l2;
                            }
                            branchCounter = (branchState + 117) % 128;
                            break l3;
                        }
                        branchCounter = (branchState + 87) % 128;
                        cvmTlv = null;
                    }
                    try {
                        transaction.resultTlv.put(cvmTag, cvmTlv);
                        String tag = Utils.shortToString((short) -8447);
                        transaction.resultTlv.put(tag, (byte[]) TransactionData.getInstance().getData().get(tag));
                        record.addResultTags(transaction.resultTlv);
                        record.setStatus(statusMap.get(transaction.finalStatus));
                        break l1;
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
                (record = TransactionRecord.getInstance()).setStatus(TransactionStatus.ABORTED);
                try {
                    int offset = TextUtils.indexOf("", '0', 0, 0) + 267;
                    int length = 15 - Color.red(0);
                    int rotation = 3 - (android.os.Process.myPid() >> 22);
                    Object[] decoded = new Object[1];
                    decode(true, "", offset, length, rotation, decoded);
                    // Calls a Throwable method whose name is decoded at runtime.
                    Throwable.class.getMethod((String) decoded[0], null).invoke(e, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            VACThinClient.getInstance().clearInternalData();
            return record;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class TerminalCardReader extends EmvReader {
        private static int branchCounter = 1;
        private static int branchState;
        private TransactionManager manager;

        private TerminalCardReader() {
            manager = TransactionManager.this;
        }

        public TerminalCardReader(byte b) {
            this();
        }

        @Override
        public final int getActiveInterface() {
            branchState = ((branchCounter = (branchState + 13) % 128) + 53) % 128;
            return 1;
        }

        @Override
        public final int getInterfaceType() {
            int i = branchState + 59;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                int i1 = 32 / 0;
            }
            return 1;
        }

        @Override
        public final boolean isCardPresent() {
            int i = branchState + 7;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                TransactionManager.getCardChannel(manager).isCardPresent();
                throw null;
            }
            boolean isCardPresent = TransactionManager.getCardChannel(manager).isCardPresent();
            branchState = (branchCounter + 97) % 128;
            return isCardPresent;
        }

        @Override
        public final byte[] sendAndReceive(byte[] command) {
            int i = branchState + 73;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                TransactionManager.getRecord().setRequest(command);
                byte[] exchange = TransactionManager.getCardChannel(manager).exchange(command);
                TransactionManager.getRecord().setResponse(exchange);
                throw null;
            }
            TransactionManager.getRecord().setRequest(command);
            byte[] response = TransactionManager.getCardChannel(manager).exchange(command);
            TransactionManager.getRecord().setResponse(response);
            int i1 = branchCounter + 91;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return response;
        }

        @Override
        public final void sendCancel() {
            int i = branchCounter + 17;
            branchState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final boolean start() {
            int i = branchState + 69;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return true;
        }

        @Override
        public final void stop() {
            branchCounter = (branchState + 97) % 128;
        }

        @Override
        public final void updateActivity(Activity activity) {
            int i = branchCounter + 39;
            branchState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }
    }

    public final class TransactionCallbackHandler implements VACThinClient.TransactionCallback {
        private static int branchState;
        private static int branchCounter = 1;

        private TransactionCallbackHandler(byte b) {
        }

        public TransactionCallbackHandler() {
            this((byte) 0);
        }

        @Override
        public final void onCVM(int i, Transaction transaction) {
            branchState = (branchCounter + 33) % 128;
        }

        @Override
        public final void onComplete(int i, Transaction transaction) {
            int i1 = branchCounter + 53;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final void onFailure(int i, Transaction transaction) {
            branchState = (branchCounter + 39) % 128;
        }

        @Override
        public final void onProgress(int i, Transaction transaction) {
            int i1 = branchState + 25;
            branchCounter = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
        }
    }
}
