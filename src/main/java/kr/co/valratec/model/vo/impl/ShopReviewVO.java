package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

/**
 * A shop review as the server returns it after POST_ShopReview; callers only check its type.
 */
public class ShopReviewVO extends ValratecVO {
}
