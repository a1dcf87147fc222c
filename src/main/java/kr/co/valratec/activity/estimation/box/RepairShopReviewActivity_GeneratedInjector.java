package kr.co.valratec.activity.estimation.box;

/**
 * Declares no members; the activity's Hilt component is cast to it during injection.
 */
public interface RepairShopReviewActivity_GeneratedInjector {
}
