/*
 * Holds nine strings for one car model row, each read through a getter and filled only from
 * outside by reflection. Any field left unset reads null.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class CarModelVO extends ValratecVO {

    private String brandname;
    private String brandnameko;
    private String cardiv_id;
    private String carmodel_id;
    private String desc;
    private String div_code;
    /**
     * korbrandyn, brandname and brandnameko repeat fields of BrandVO, but the two classes are
     * unrelated types apart from their shared superclass, so values must be copied between them by
     * hand.
     */
    private String korbrandyn;
    private String modelname;
    private String washyn;

    public CarModelVO() {
    }

    public String getBrandname() {
        return this.brandname;
    }

    public String getBrandnameko() {
        return this.brandnameko;
    }

    public String getCardiv_id() {
        return this.cardiv_id;
    }

    public String getCarmodel_id() {
        return this.carmodel_id;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDiv_code() {
        return this.div_code;
    }

    public String getKorbrandyn() {
        return this.korbrandyn;
    }

    public String getModelname() {
        return this.modelname;
    }

    public String getWashyn() {
        return this.washyn;
    }
}
