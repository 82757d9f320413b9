// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The Dagger module the $wiring factories call (Kotlin internal names, written here as the JVM sees them).
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.jvmcore.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.logwriter.LogWriter;

@dagger.Module
public final class JvmCoreLogModule {
    public static final JvmCoreLogModule INSTANCE = new JvmCoreLogModule();

    private JvmCoreLogModule() {}

    public DefaultLoggerFactory provideDefaultLoggerFactory$wiring(LogWriter logWriter,
            SimpleLogger<ApplicationTrace, ApplicationTraceResult> oldApplicationTraceEventLogger) {
        return new DefaultLoggerFactory(logWriter, oldApplicationTraceEventLogger);
    }

    public LoggerFactory provideLoggerFactory$wiring(DefaultLoggerFactory defaultLoggerFactory,
            LoggerFactoryProvider loggerFactoryProvider) {
        return loggerFactoryProvider.get(defaultLoggerFactory);
    }
}
