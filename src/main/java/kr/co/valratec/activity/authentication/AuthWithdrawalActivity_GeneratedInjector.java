package kr.co.valratec.activity.authentication;

/**
 * Empty interface with no members. Hilt_AuthWithdrawalActivity$1 casts the generated component to
 * it during injection.
 */
public interface AuthWithdrawalActivity_GeneratedInjector {
}
