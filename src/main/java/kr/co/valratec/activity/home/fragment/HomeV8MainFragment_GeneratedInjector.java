/*
 * Memberless marker interface; Hilt_HomeV8MainFragment's onAttach casts its component to it.
 */
package kr.co.valratec.activity.home.fragment;

public interface HomeV8MainFragment_GeneratedInjector {
}
