/*
 * Empty marker type; the singleton component implements it, and onCreate casts to it.
 */
package kr.co.valratec;

public interface ValratecApplication_GeneratedInjector {
}
