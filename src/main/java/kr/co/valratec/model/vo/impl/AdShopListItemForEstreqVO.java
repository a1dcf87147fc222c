/*
 * Groups a SelectedArea, an ItemShopListVO and an int position, all set by the only constructor
 * and read back by getters.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.activity.estimationrequest.dto.SelectedArea;
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class AdShopListItemForEstreqVO extends ValratecVO {

    /**
     * These fields are package-private and not final, so other classes in this package can still
     * reassign them after construction.
     */
    SelectedArea selectedArea;
    ItemShopListVO itemShopList;
    int position;

    public AdShopListItemForEstreqVO(SelectedArea area, ItemShopListVO itemShopListVO, int position) {
        selectedArea = area;
        itemShopList = itemShopListVO;
        this.position = position;
    }

    public ItemShopListVO getItemShopList() {
        return itemShopList;
    }

    public int getPosition() {
        return position;
    }

    public SelectedArea getSelectedArea() {
        return selectedArea;
    }
}
