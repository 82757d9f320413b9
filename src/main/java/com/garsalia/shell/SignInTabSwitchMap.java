package com.garsalia.shell;

/**
 * Maps each SignInView.Tab ordinal to a case number: CLOUD to 1, TEAM to 2, any other tab to 0.
 */
public abstract class SignInTabSwitchMap {
    public static final int[] $SwitchMap$com$garsalia$shell$SignInView$Tab;

    static {
        int[] map = new int[SignInView.Tab.values().length];
        // Catching NoSuchFieldError keeps the class loading if a constant is missing at run time;
        // that slot just stays 0.
        try {
            map[SignInView.Tab.CLOUD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SignInView.Tab.TEAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsalia$shell$SignInView$Tab = map;
    }
}
