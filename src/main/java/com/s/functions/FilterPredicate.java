package com.s.functions;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FilterPredicate implements Predicate {
    public final Object operand;
    public final int mode;

    public FilterPredicate(Object operand, int mode) {
        this.mode = mode;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object input) {
        switch (this.mode) {
            case 0:
                return OutcomeRecord.testBoolean((Function1) this.operand, input);
            default:
                return ((String) this.operand).equals((String) input);
        }
    }
}
