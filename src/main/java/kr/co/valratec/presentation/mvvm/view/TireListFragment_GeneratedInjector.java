package kr.co.valratec.presentation.mvvm.view;

/**
 * Has no members: TireListFragment has no injected fields, so injection only checks the cast of the fragment
 * component to it.
 */
public interface TireListFragment_GeneratedInjector {
}
