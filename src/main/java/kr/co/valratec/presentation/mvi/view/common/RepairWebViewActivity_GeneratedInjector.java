/*
 * Implemented by the activity's component; injectActivity fills RepairWebViewActivity's injected
 * members.
 */
package kr.co.valratec.presentation.mvi.view.common;

public interface RepairWebViewActivity_GeneratedInjector {
    void injectActivity(RepairWebViewActivity repairWebViewActivity);
}
