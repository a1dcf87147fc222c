package kr.co.valratec.presentation.mvvm.view;

/**
 * Has no members: TireUsageHistoryDetailFragment has no injected fields, so injection only checks the cast of the fragment
 * component to it.
 */
public interface TireUsageHistoryDetailFragment_GeneratedInjector {
}
