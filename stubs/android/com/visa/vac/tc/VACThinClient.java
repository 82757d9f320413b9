// Stand-in for the Visa VAC thin client (com.visa.vac.tc, a vendor contactless kernel SDK that no registry
// serves), with only the members TransactionManager calls. The kernel is not here: init and
// clearInternalData keep nothing, and startTransaction fails with a plain exception.
package com.visa.vac.tc;

import android.content.Context;
import android.util.ArrayMap;

import com.visa.vac.tc.emvconverter.Transaction;

public class VACThinClient {
    private static VACThinClient instance;

    public interface TransactionCallback {
        void onCVM(int code, Transaction transaction);

        void onComplete(int code, Transaction transaction);

        void onFailure(int code, Transaction transaction);

        void onProgress(int code, Transaction transaction);
    }

    public static VACThinClient getInstance() {
        if (instance == null) {
            instance = new VACThinClient();
        }
        return instance;
    }

    public void init(Context context, String config, String credentials, Object options) {
    }

    public void clearInternalData() {
    }

    public void startTransaction(Context context, Transaction transaction, TransactionCallback callback,
            ArrayMap<Object, Object> inputTags) {
        throw new IllegalStateException("Visa VAC kernel not available");
    }
}
