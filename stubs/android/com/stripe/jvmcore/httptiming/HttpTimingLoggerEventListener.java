// Stand-in for the payment SDK's (not served) HttpTimingLoggerEventListener: only Timing.a, the R8
// synthetic lambda body com.s.functions.MappingFunction calls, which applies the function to its input.
package com.stripe.jvmcore.httptiming;

import kotlin.jvm.functions.Function1;

public class HttpTimingLoggerEventListener {
    public static class Timing {
        public static Object a(Function1 function, Object input) {
            return function.invoke(input);
        }
    }
}
