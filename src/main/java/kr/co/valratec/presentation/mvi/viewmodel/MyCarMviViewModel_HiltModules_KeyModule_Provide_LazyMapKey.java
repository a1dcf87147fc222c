/*
 * Holds one public static final int KEY, set to zero.
 */
package kr.co.valratec.presentation.mvi.viewmodel;

public abstract class MyCarMviViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
