/*
 * One line item of an estimation price, held as seventeen strings read through getters.
 * EstimationPriceVO filters lists of these by getType(), and for pickup, rentcar and washing by
 * getOption(). It sums getPrice() values with Long.parseLong, so price must be plain integer text
 * to count in those sums.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class EstimationPriceItemVO extends ValratecVO {
    private String option;
    private String option_code;
    private String option_code_category;
    private String option_description;
    private String option_etc;
    private String part;
    private String part_code;
    private String part_code_category;
    private String part_etc;
    /**
     * price and qty are both strings. The insurance total in EstimationPriceVO adds price alone
     * and does not multiply by qty, so price "5000" with qty "2" adds 5000.
     */
    private String price;
    private String qty;
    private String solution;
    private String solution_code;
    private String solution_code_category;
    /**
     * When type equals option, EstimationPriceVO.getItem compares the option field against pickup,
     * rentcar or washing to pick out that kind of extra.
     */
    private String type;
    private String type_code;
    private String type_description;

    public EstimationPriceItemVO() {
    }

    public String getOption() {
        return this.option;
    }

    public String getOption_code() {
        return this.option_code;
    }

    public String getOption_code_category() {
        return this.option_code_category;
    }

    public String getOption_description() {
        return this.option_description;
    }

    public String getOption_etc() {
        return this.option_etc;
    }

    public String getPart() {
        return this.part;
    }

    public String getPart_code() {
        return this.part_code;
    }

    public String getPart_code_category() {
        return this.part_code_category;
    }

    public String getPart_etc() {
        return this.part_etc;
    }

    public String getPrice() {
        return this.price;
    }

    public String getQty() {
        return this.qty;
    }

    public String getSolution() {
        return this.solution;
    }

    public String getSolution_code() {
        return this.solution_code;
    }

    public String getSolution_code_category() {
        return this.solution_code_category;
    }

    public String getType() {
        return this.type;
    }

    public String getType_code() {
        return this.type_code;
    }

    public String getType_description() {
        return this.type_description;
    }
}
