/*
 * Declares one int constant, BINDS_KEY, fixed at zero.
 */
package kr.co.valratec.activity.fenvinia.vm;

public abstract class FenviNiaActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  
  public static final int BINDS_KEY = 0;
}
