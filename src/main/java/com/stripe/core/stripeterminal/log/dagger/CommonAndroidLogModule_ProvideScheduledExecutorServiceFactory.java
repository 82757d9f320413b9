/*
 * Supplies Dagger with a ScheduledExecutorService taken from CommonAndroidLogModule.INSTANCE. Both
 * get() and the static provideScheduledExecutorService() route to the same module method, and
 * create() hands back one shared factory held in InstanceHolder.
 */
package com.stripe.core.stripeterminal.log.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ScheduledExecutorService;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CommonAndroidLogModule_ProvideScheduledExecutorServiceFactory implements Factory<ScheduledExecutorService> {
    @Override
    public ScheduledExecutorService get() {
        // Nothing is cached here, so each get() call reaches the module method again.
        return provideScheduledExecutorService();
    }

    public static CommonAndroidLogModule_ProvideScheduledExecutorServiceFactory create() {
        return CommonAndroidLogModule_ProvideScheduledExecutorServiceFactory.InstanceHolder.INSTANCE;
    }

    public static ScheduledExecutorService provideScheduledExecutorService() {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(CommonAndroidLogModule.INSTANCE.provideScheduledExecutorService());
    }

    public static final class InstanceHolder {
        /**
         * The JVM builds this holder class on its first use, so the single factory is created
         * lazily and only once.
         */
        private static final CommonAndroidLogModule_ProvideScheduledExecutorServiceFactory INSTANCE = new CommonAndroidLogModule_ProvideScheduledExecutorServiceFactory();

        private InstanceHolder() {}
    }
}
