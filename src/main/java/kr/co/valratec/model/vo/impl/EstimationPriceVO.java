/*
 * Price summary for an estimation: cost, deductible and type strings plus a list of price items.
 * getItem(String) filters the items, and getPaymentPrice chooses its formula from the type:
 * insurance adds the deductible to every option item price, and any other type parses cost.
 */
package kr.co.valratec.model.vo.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.valratec.valratec_utils.utils.ValratecLog;
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class EstimationPriceVO extends ValratecVO {
    private String cost;
    private String deductible;
    private List<EstimationPriceItemVO> item;
    private String type;

    public EstimationPriceVO() {
    }

    public List<EstimationPriceItemVO> getItem() {
        return this.item;
    }

    public long getPaymentPrice() {
        return getPaymentPrice(this.type);
    }

    /**
     * Returns a new list. For pickup, rentcar or washing, an option item is kept when its option
     * name equals type; every other item is kept when its own type equals type. Throws
     * NullPointerException if item was never set.
     */
    public List<EstimationPriceItemVO> getItem(String type) {
        ArrayList<EstimationPriceItemVO> arrayList = new ArrayList<>();
        Iterator<EstimationPriceItemVO> it = this.item.iterator();
        while (it.hasNext()) {
            EstimationPriceItemVO next = it.next();
            // pickup, rentcar and washing are stored as "option" items keyed by their option name
            if (ArrayUtils.contains(new String[]{"pickup", "rentcar", "washing"}, type) && StringUtils.equals(next.getType(), "option")) {
                if (StringUtils.equals(next.getOption(), type)) {
                    arrayList.add(next);
                }
            } else if (StringUtils.equals(next.getType(), type)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * For insurance, a deductible of 100000 with option prices 20000 and 5000 gives 125000. A bad
     * deductible counts as 0, and a bad price ends the sum at what was added so far. Any other
     * type parses cost and lets NumberFormatException propagate.
     */
    public long getPaymentPrice(String type) {
        if (StringUtils.equals(type, "insurance")) {
            long price = 0;
            try {
                price = Long.parseLong(this.deductible);
            } catch (Exception e) {
                ValratecLog.INSTANCE.logError(e.getMessage());
            }
            try {
                Iterator<EstimationPriceItemVO> it = getItem("option").iterator();
                while (it.hasNext()) {
                    price += Long.parseLong(it.next().getPrice());
                }
            } catch (Exception e) {
                ValratecLog.INSTANCE.logError(e.getMessage());
            }
            return price;
        }
        return Long.parseLong(this.cost);
    }

    public String getCost() {
        return this.cost;
    }

    public String getDeductible() {
        return this.deductible;
    }

    public String getType() {
        return this.type;
    }
}
