/*
 * Declares only the constant KEY, set to zero; no behaviour.
 */
package kr.co.valratec.activity.galvivan;

public abstract class GalviVanMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
