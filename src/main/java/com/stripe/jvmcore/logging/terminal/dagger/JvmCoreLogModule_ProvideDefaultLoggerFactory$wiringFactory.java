/*
 * Produces the DefaultLoggerFactory by resolving a LogWriter and a SimpleLogger of
 * ApplicationTrace and ApplicationTraceResult. It then calls the JvmCoreLogModule singleton
 * object, so no module instance is stored. The LoggerFactory factory in this same package takes a
 * DefaultLoggerFactory as its input.
 */
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.jvmcore.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.logwriter.LogWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JvmCoreLogModule_ProvideDefaultLoggerFactory$wiringFactory implements Factory<DefaultLoggerFactory> {
  private final Provider<LogWriter> logWriterProvider;

  // This value reaches the module as the oldApplicationTraceEventLogger parameter. The field name
  // and the parameter name differ, but they refer to the same object.
  private final Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> terminalLoggerProvider;

  public JvmCoreLogModule_ProvideDefaultLoggerFactory$wiringFactory(
      Provider<LogWriter> logWriterProvider,
      Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> terminalLoggerProvider) {
    this.logWriterProvider = logWriterProvider;
    this.terminalLoggerProvider = terminalLoggerProvider;
  }

  @Override
  public DefaultLoggerFactory get() {
    // The log writer goes first and the trace logger second, matching the positional order the
    // static helper expects.
    return provideDefaultLoggerFactory$wiring(logWriterProvider.get(), terminalLoggerProvider.get());
  }

  public static JvmCoreLogModule_ProvideDefaultLoggerFactory$wiringFactory create(
      Provider<LogWriter> logWriterProvider,
      Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> terminalLoggerProvider) {
    return new JvmCoreLogModule_ProvideDefaultLoggerFactory$wiringFactory(logWriterProvider, terminalLoggerProvider);
  }

  public static DefaultLoggerFactory provideDefaultLoggerFactory$wiring(LogWriter logWriter,
      SimpleLogger<ApplicationTrace, ApplicationTraceResult> oldApplicationTraceEventLogger) {
    // A null from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(JvmCoreLogModule.INSTANCE.provideDefaultLoggerFactory$wiring(logWriter, oldApplicationTraceEventLogger));
  }
}
