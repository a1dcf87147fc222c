/*
 * Declares two constants, None and Call; the explicit constructor does nothing.
 */
package kr.co.valratec.constant;

public enum  FooterButtonTypeConnect {
    None,
    Call;

    FooterButtonTypeConnect() {
    }
}
