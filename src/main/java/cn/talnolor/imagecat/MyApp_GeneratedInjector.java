package cn.talnolor.imagecat;

public interface MyApp_GeneratedInjector {
  /**
   * The single entry point that fills the injected members of MyApp.
   */
  void injectMyApp(MyApp myApp);
}
