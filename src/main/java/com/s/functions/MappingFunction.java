package com.s.functions;

import com.stripe.jvmcore.httptiming.HttpTimingLoggerEventListener;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function {
    public final Function1 function;
    public final int mode;

    public MappingFunction(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                return OutcomeRecord.mapToString(this.function, input);
            default:
                return HttpTimingLoggerEventListener.Timing.a(this.function, input);
        }
    }
}
