/*
 * Registers UserMsgListVM twice: BindsModule puts it in a String-keyed ViewModel map, KeyModule
 * adds the same key to a String set.
 */
package cn.talnolor.imagecat.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserMsgListVM_HiltModules {
  private UserMsgListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to provide()'s string; both are UserMsgListVM's full class name.
     */
    @Binds
    @IntoMap
    @StringKey("cn.talnolor.imagecat.view.model.UserMsgListVM")
    public abstract ViewModel binds(UserMsgListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cn.talnolor.imagecat.view.model.UserMsgListVM";
    }
  }
}
