/*
 * Holds a card name and a mobile flag, read-only through getters. mobile reads false when never
 * set.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class CreditcardItemVO extends ValratecVO {
    private boolean mobile;
    private String name;

    public CreditcardItemVO() {
    }

    public String getName() {
        return this.name;
    }

    public boolean isMobile() {
        return this.mobile;
    }
}
