/*
 * Abstract class whose sole member is the int constant KEY, 0.
 */
package kr.co.valratec.presentation.mvi.viewmodel;

public abstract class HomeMainMviViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
