package kr.co.valratec.presentation.mvvm.view;

/**
 * Has no members: TireDetailFragment has no injected fields, so injection only checks the cast of the fragment
 * component to it.
 */
public interface TireDetailFragment_GeneratedInjector {
}
