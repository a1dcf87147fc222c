package kr.co.valratec.activity.authentication;

/**
 * Empty interface with no members. Hilt_TermActivity$1 casts the generated component to it during
 * injection.
 */
public interface TermActivity_GeneratedInjector {
}
