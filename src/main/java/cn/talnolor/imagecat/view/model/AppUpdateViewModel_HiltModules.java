/*
 * Registers AppUpdateViewModel with Hilt. BindsModule puts the view model into a ViewModel map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a string set, so
 * the set entry and the map key line up.
 */
package cn.talnolor.imagecat.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppUpdateViewModel_HiltModules {
  private AppUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.talnolor.imagecat.view.model.AppUpdateViewModel")
    public abstract ViewModel binds(AppUpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cn.talnolor.imagecat.view.model.AppUpdateViewModel";
    }
  }
}
