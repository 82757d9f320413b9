// Stand-in for the sylatix (renamed) contactless terminal SDK's OutcomeParameterSet (vendor SDK, not on a
// public registry): only the Status constant com.s.functions.OutcomeRecord uses as its default.
package com.sylatix.terminalsdk.objects;

public class OutcomeParameterSet {
    public enum Status {
        END_APPLICATION
    }
}
