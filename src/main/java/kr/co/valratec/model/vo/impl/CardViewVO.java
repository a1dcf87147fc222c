/*
 * Wraps a list of card items with a group flag. Both are final and set only by the constructor,
 * but the list is stored and returned as passed, not copied, so its contents can still change.
 */
package kr.co.valratec.model.vo.impl;

import java.util.List;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class CardViewVO extends ValratecVO {
    private final boolean group;
    private final List<CardViewItemVO> items;

    public CardViewVO(boolean group, List<CardViewItemVO> items) {
        this.group = group;
        this.items = items;
    }

    public List<CardViewItemVO> getItems() {
        return this.items;
    }

    public boolean isGroup() {
        return this.group;
    }
}
