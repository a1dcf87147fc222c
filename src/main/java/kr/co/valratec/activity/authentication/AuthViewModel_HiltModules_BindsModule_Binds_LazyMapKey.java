package kr.co.valratec.activity.authentication;

/**
 * Holds a single constant, mapKey, equal to 0, and nothing else.
 */
public abstract class AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKey = 0;
}
