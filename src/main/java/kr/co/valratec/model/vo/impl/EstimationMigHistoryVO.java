/*
 * Holds two lists of LoadEstimationHistoryItemVO entries, issues and trace. Each getter returns
 * the stored list, or null if it was never set.
 */
package kr.co.valratec.model.vo.impl;

import java.util.List;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class EstimationMigHistoryVO extends ValratecVO {

    private List<LoadEstimationHistoryItemVO> issues;
    private List<LoadEstimationHistoryItemVO> trace;

    public EstimationMigHistoryVO() {
    }

    public List<LoadEstimationHistoryItemVO> getIssues() {
        return this.issues;
    }

    public List<LoadEstimationHistoryItemVO> getTrace() {
        return this.trace;
    }
}
