/*
 * Holds mutable terminal configuration: settings, key profile, magstripe, tipping, offline and LPM
 * configs. A companion extension narrows a caller's list of payment method types using the LPM
 * config. It parses the config strings into enum values and adds every type that is not non-card.
 * It intersects that set with the receiver, then filters in turn by on-device support, manual
 * entry and offline mode.
 */
package com.stripe.transaction

import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.model.config.MagstripeConfig
import com.stripe.proto.terminal.terminal.pub.message.config.LpmConfigPb
import com.stripe.proto.terminal.terminal.pub.message.config.TippingConfigPb
import com.stripe.stripeterminal.external.models.PaymentMethodType
import java.util.Locale

interface SettingsRepository {
  var settings: Settings

  var keyProfileName: String?

  var merchantDetailsForEdgeHeadersOnly: String

  var magstripeConfig: MagstripeConfig

  var tippingConfig: TippingConfigPb

  /**
   * Pair of the encrypted client/account specific config blobs used as the current default
   * configs for offline
   */
  var encryptedAccountOfflineConfig: Pair<ByteArray, ByteArray>

  var lpmConfig: LpmConfigPb

  companion object {
    /**
     * True only for WECHAT_PAY and AFFIRM; any other non-card type passes the on-device filter
     * only if the account's luxe list names it.
     */
    private val PaymentMethodType.isOnDeviceResourceSupported
      get() =
        when (this) {
          PaymentMethodType.WECHAT_PAY,
          PaymentMethodType.AFFIRM,
            -> true

          else -> false
        }

    fun List<PaymentMethodType>.filterSupportedPaymentMethodTypes(
      settingsRepository: SettingsRepository,
      isOffline: Boolean,
      manualEntry: Boolean,
      logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    ): List<PaymentMethodType> {
      // Filter out any PaymentMethodTypes that we weren't able to parse.
      val lpmEnablementTypes = settingsRepository.lpmConfig.enabled_payment_method_types
        .mapNotNull {
          // Uppercasing with Locale.ROOT keeps matching independent of the device locale, so a
          // lowercase config value such as "affirm" resolves to AFFIRM.
          runCatching { PaymentMethodType.valueOf(it.uppercase(Locale.ROOT)) }
            .getOrElse { e ->
              logger.w(e, "Attempted to parse invalid LPMConfig Payment Method Type: $e")
              null
            }
        }
        .toSet()

      // These types are always eligible, whether or not the LPM config lists them.
      val sdkProvidedPaymentMethods = PaymentMethodType.entries
        .filter { paymentMethodType ->
          !paymentMethodType.isNonCardPaymentMethod()
        }

      val requiredPaymentMethodsToInclude = lpmEnablementTypes + sdkProvidedPaymentMethods

      // The result keeps the order of the combined set, not the receiver's, and repeated entries
      // in the receiver collapse to one.
      val supportedEnablementTypes = requiredPaymentMethodsToInclude
        .intersect(this)
        .toList()

      val luxePaymentMethodsEnabledForAccount = settingsRepository
        .lpmConfig.luxe_enabled_payment_method_types
        .mapNotNull {
          // Unlike the enabled list, luxe entries that fail to parse are dropped without a
          // warning.
          runCatching { PaymentMethodType.valueOf(it.uppercase(Locale.ROOT)) }.getOrNull()
        }.toSet()

      // Remove non-card payment methods that are not supported on device, unless they are
      // enabled for the account.
      val filteredPaymentMethods = supportedEnablementTypes
        .filter { paymentMethodType ->
          if (paymentMethodType.isNonCardPaymentMethod() &&
            !paymentMethodType.isOnDeviceResourceSupported &&
            !luxePaymentMethodsEnabledForAccount.contains(paymentMethodType)
          ) {
            false
          } else {
            true
          }
        }.filter { paymentMethodType ->
          // Remove the payment method 'card' if manualEntry is not enabled.
          if (paymentMethodType == PaymentMethodType.CARD) {
            // CARD survives only when manualEntry is true.
            manualEntry
          } else {
            true
          }
        }.filter { paymentMethodType ->
          // Remove all non card payment methods if offline is enabled.
          if (isOffline && paymentMethodType.isNonCardPaymentMethod()) {
            // In offline mode only types that are not non-card remain, even those enabled in
            // config.
            false
          } else {
            true
          }
        }

      return filteredPaymentMethods
    }
  }
}
