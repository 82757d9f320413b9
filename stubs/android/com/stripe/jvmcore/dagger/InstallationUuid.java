// Stand-in for the payment SDK's @InstallationUuid Dagger qualifier (not on any registry): marks the
// installation-id String binding of the simulated Tap-to-Pay graph.
package com.stripe.jvmcore.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface InstallationUuid {
}
