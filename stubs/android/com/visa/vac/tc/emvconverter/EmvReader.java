// Stand-in for the Visa VAC thin client's card-reader base (com.visa.vac.tc.emvconverter, a vendor SDK that no
// registry serves): the members TransactionManager's reader overrides.
package com.visa.vac.tc.emvconverter;

import android.app.Activity;

public abstract class EmvReader {
    public abstract int getActiveInterface();

    public abstract int getInterfaceType();

    public abstract boolean isCardPresent();

    public abstract byte[] sendAndReceive(byte[] command);

    public abstract void sendCancel();

    public abstract boolean start();

    public abstract void stop();

    public abstract void updateActivity(Activity activity);
}
