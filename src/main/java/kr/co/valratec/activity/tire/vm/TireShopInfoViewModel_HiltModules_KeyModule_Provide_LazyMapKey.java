/*
 * Abstract holder of one compile-time int constant, LAZY_MAP_KEY, set to 0.
 */
package kr.co.valratec.activity.tire.vm;

public abstract class TireShopInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int LAZY_MAP_KEY = 0;
}
