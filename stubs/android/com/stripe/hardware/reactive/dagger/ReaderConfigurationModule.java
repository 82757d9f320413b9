// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The Dagger module the ReaderConfigurationModule_* factories call (the $wiring name is the Kotlin
// internal name as the JVM sees it).
package com.stripe.hardware.reactive.dagger;

import com.stripe.core.hardware.reactive.emv.ConfigurationHandler;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController;
import com.stripe.device.DeviceInfoRepository;
import com.stripe.hardware.emv.DomesticDebitAidsParser;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.jvmcore.storage.SharedPrefs;
import com.stripe.restclient.CoreTransactionRepository;
import io.reactivex.rxjava3.core.Scheduler;

@dagger.Module
public final class ReaderConfigurationModule {
    public static final ReaderConfigurationModule INSTANCE = new ReaderConfigurationModule();

    private ReaderConfigurationModule() {}

    public ConfigurationHandler provideConfigurationHandler(Scheduler scheduler,
            ReaderConfigurationUpdateController controller, DeviceInfoRepository deviceInfoRepository,
            SharedPrefs sharedPrefs, ReactiveConfigurationListener listener,
            CoreTransactionRepository transactionRepository, DomesticDebitAidsParser parser,
            LoggerFactory loggerFactory) {
        return new ConfigurationHandler(scheduler, controller, deviceInfoRepository, sharedPrefs, listener,
                transactionRepository, parser, loggerFactory);
    }

    public ReactiveConfigurationListener provideReactiveConfigurationListener$wiring() {
        return new ReactiveConfigurationListener();
    }
}
