/*
 * Memberless marker interface; Hilt_GalviVanActivity's inject casts its generated component to it.
 */
package kr.co.valratec.activity.galvivan;

public interface GalviVanActivity_GeneratedInjector {
}
