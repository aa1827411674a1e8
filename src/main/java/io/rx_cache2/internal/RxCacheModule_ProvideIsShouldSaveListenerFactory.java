/*
 * Supplies an IsShouldSaveListener to Dagger by calling provideIsShouldSaveListener on the held
 * RxCacheModule, going through the static provideInstance and proxy methods.
 */
package io.rx_cache2.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.rx_cache2.IsShouldSaveListener;

public final class RxCacheModule_ProvideIsShouldSaveListenerFactory implements Factory<IsShouldSaveListener> {
  private final RxCacheModule module;

  public RxCacheModule_ProvideIsShouldSaveListenerFactory(RxCacheModule module) {
    this.module = module;
  }

  @Override
  public IsShouldSaveListener get() {
    // No caching here: each call asks the module afresh.
    return provideInstance(module);
  }

  public static RxCacheModule_ProvideIsShouldSaveListenerFactory create(RxCacheModule module) {
    return new RxCacheModule_ProvideIsShouldSaveListenerFactory(module);
  }

  public static IsShouldSaveListener provideInstance(RxCacheModule module) {
    return proxyProvideIsShouldSaveListener(module);
  }

  public static IsShouldSaveListener proxyProvideIsShouldSaveListener(RxCacheModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideIsShouldSaveListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
