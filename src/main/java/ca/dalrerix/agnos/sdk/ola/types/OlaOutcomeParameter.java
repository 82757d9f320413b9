/*
 * Holds an outcome as an immutable set of public final fields: an Outcome, a StartingPoint, an
 * OnlineResponseData, a CVMethodContactless, five boolean flags, an AlternateInterfacePreference
 * and two longs. The nested enums give those fields their ranges. Three further enums list
 * transaction steps, kernel ids and message ids, and the last two carry explicit int codes.
 */
package ca.dalrerix.agnos.sdk.ola.types;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class OlaOutcomeParameter {
    /**
     * Outcome and the four enums after it carry no explicit codes, so only their names and
     * ordinals identify their constants.
     */
    public static enum Outcome {
        None,
        SelectNext,
        TryAgain,
        Approved,
        Declined,
        OnlineRequest,
        TryAnotherInterface,
        EndApplication
    }

    public static enum StartingPoint {
        NoStart,
        StartA,
        StartB,
        StartC,
        StartD;
    }

    public static enum OnlineResponseData {
        oNone,
        oEmv,
        oAny
    }

    /**
     * This enum and Outcome both have a constant named None, so code importing both must qualify
     * it.
     */
    public static enum CVMethodContactless {
        None,
        NoCvm,
        Signature,
        OnlinePin,
        ConfirmationCodeVerified
    }

    public static enum AlternateInterfacePreference {
        None,
        ContactChip,
        MagneticStripe
    }

    @JvmField
    @NotNull
    public final Outcome outcome;
    @JvmField
    @NotNull
    public final StartingPoint startingPoint;
    @JvmField
    @NotNull
    public final OnlineResponseData onlineResponseData;
    @JvmField
    @NotNull
    public final CVMethodContactless cvm;
    @JvmField
    public final boolean UIReqOnOutcomePresent;
    @JvmField
    public final boolean UIReqOnRestartPresent;
    @JvmField
    public final boolean receipt;
    @JvmField
    public final boolean dataRecordPresent;
    @JvmField
    public final boolean discretionaryDataPresent;
    @JvmField
    @NotNull
    public final AlternateInterfacePreference alternateInterfacePreference;
    /**
     * Both longs are stored as passed; no range or unit is checked or applied here.
     */
    @JvmField
    public final long fieldOffReq;
    @JvmField
    public final long removalTimeout;

    public OlaOutcomeParameter(@NotNull Outcome outcome, @NotNull StartingPoint startingPoint, @NotNull OnlineResponseData onlineResponseData, @NotNull CVMethodContactless cvm, boolean uiReqOnOutcomePresent, boolean uiReqOnRestartPresent, boolean receipt, boolean dataRecordPresent, boolean discretionaryDataPresent, @NotNull AlternateInterfacePreference alternateInterfacePreference, long fieldOffReq, long removalTimeout) {
        this.outcome = outcome;
        this.startingPoint = startingPoint;
        this.onlineResponseData = onlineResponseData;
        this.cvm = cvm;
        this.UIReqOnOutcomePresent = uiReqOnOutcomePresent;
        this.UIReqOnRestartPresent = uiReqOnRestartPresent;
        this.receipt = receipt;
        this.dataRecordPresent = dataRecordPresent;
        this.discretionaryDataPresent = discretionaryDataPresent;
        this.alternateInterfacePreference = alternateInterfacePreference;
        this.fieldOffReq = fieldOffReq;
        this.removalTimeout = removalTimeout;
    }

    public static enum OlaContactlessTransactionStep {
        None,
        Preprocess,
        BuildCandidate,
        FinalSelect,
        Activate
    }

    /**
     * Codes start at 2, so getValue is not the ordinal: MASTERCARD is ordinal 0 with value 2, and
     * CUP is ordinal 5 with value 7.
     */
    public static enum OlaKernelId {
        MASTERCARD(2),
        VISA(3),
        AMEX(4),
        JCB(5),
        DISCOVER(6),
        CUP(7);


        OlaKernelId(int value) {
            this.value = value;
        }

        private final int value;

        public final int getValue(){
            return this.value;
        }
    }


    public static enum OlaMsdId {
        /**
         * Codes are sparse, from 3 to 32, so they cannot be derived from ordinal position.
         */
        APPROVED(3),
        NOT_AUTHORISED(7),
        PLEASE_INSERT_OR_SWIPE_CARD(24),
        AUTHORISING_PLEASE_WAIT(27),
        INSERT_SWIPE_OR_TRY_ANOTHER_CARD(28),
        SEE_PHONE_FOR_INSTRUCTIONS(32);

        OlaMsdId(int value) {
            this.value = value;
        }

        private final int value;

        public final int getValue(){
            return this.value;
        }
    }

}
