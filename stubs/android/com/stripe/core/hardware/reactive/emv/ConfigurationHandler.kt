// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Applies EMV configuration to a card reader; needs reader hardware, so it only holds its parts.
package com.stripe.core.hardware.reactive.emv

import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController
import com.stripe.device.DeviceInfoRepository
import com.stripe.hardware.emv.DomesticDebitAidsParser
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.storage.SharedPrefs
import com.stripe.restclient.CoreTransactionRepository
import io.reactivex.rxjava3.core.Scheduler

class ConfigurationHandler(
    val scheduler: Scheduler,
    val updateController: ReaderConfigurationUpdateController,
    val deviceInfoRepository: DeviceInfoRepository,
    val sharedPrefs: SharedPrefs,
    val listener: ReactiveConfigurationListener,
    val transactionRepository: CoreTransactionRepository,
    val domesticDebitAidsParser: DomesticDebitAidsParser,
    val loggerFactory: LoggerFactory,
)
