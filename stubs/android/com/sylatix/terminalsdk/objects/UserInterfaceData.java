// Stand-in for the sylatix (renamed) contactless terminal SDK's UserInterfaceData (vendor SDK, not on a
// public registry): com.s.functions.OutcomeRecord only carries a UIRDMessageID, it names no constant.
package com.sylatix.terminalsdk.objects;

public class UserInterfaceData {
    public enum UIRDMessageID {
    }
}
