/*
 * Supplies a forms-stage HealthLogger typed over FormsDomain and StageScope. It pulls a
 * HealthLoggerBuilder from its provider and hands it to the JvmFormsModule singleton object, so no
 * module instance is stored. A Dagger component can use get() or the static create and provide
 * pair.
 */
package com.stripe.jvmcore.forms.dagger;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.FormsDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.StageScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded as metadata here. This class holds no cached instance, so
 * each get() asks the module for the logger again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JvmFormsModule_ProvideFormsStageHealthMetrics$formsFactory implements Factory<HealthLogger<FormsDomain, FormsDomain.Builder, StageScope, StageScope.Builder>> {
  private final Provider<HealthLoggerBuilder> builderProvider;

  public JvmFormsModule_ProvideFormsStageHealthMetrics$formsFactory(
      Provider<HealthLoggerBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public HealthLogger<FormsDomain, FormsDomain.Builder, StageScope, StageScope.Builder> get() {
    // A builder is requested from the provider on every call, so the HealthLoggerBuilder binding's
    // own scope decides whether loggers share one builder.
    return provideFormsStageHealthMetrics$forms(builderProvider.get());
  }

  public static JvmFormsModule_ProvideFormsStageHealthMetrics$formsFactory create(
      Provider<HealthLoggerBuilder> builderProvider) {
    return new JvmFormsModule_ProvideFormsStageHealthMetrics$formsFactory(builderProvider);
  }

  public static HealthLogger<FormsDomain, FormsDomain.Builder, StageScope, StageScope.Builder> provideFormsStageHealthMetrics$forms(
      HealthLoggerBuilder builder) {
    // checkNotNullFromProvides throws if the module method returns null, so a null logger never
    // reaches injection sites.
    return Preconditions.checkNotNullFromProvides(JvmFormsModule.INSTANCE.provideFormsStageHealthMetrics$forms(builder));
  }
}
