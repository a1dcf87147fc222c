package kr.co.valratec.activity.authentication;

/**
 * Empty interface with no members. Hilt_AuthUserInfoActivity$1 casts the generated component to it
 * during injection.
 */
public interface AuthUserInfoActivity_GeneratedInjector {
}
