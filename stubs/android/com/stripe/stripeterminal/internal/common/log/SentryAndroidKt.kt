// Stand-in for the payment SDK's Sentry set-up (com.stripe.stripeterminal.internal.common.log.SentryAndroid.kt; the
// SDK is not served). b(context, packageInfo, scope) is its configureScope lambda that puts the app's package
// details on the scope; the stand-in scope keeps no app details, so there is nothing to set.
package com.stripe.stripeterminal.internal.common.log

import android.content.Context
import android.content.pm.PackageInfo
import com.stripe.stripeterminal.io.sentry.Scope

object SentryAndroidKt {
    @JvmStatic fun b(context: Context, packageInfo: PackageInfo, scope: Scope) {}
}
