/*
 * Holds five brand strings read through getters. The fields are protected rather than private, so
 * subclasses and classes in this package can read or set them directly. There is no declared
 * constructor, only Java's default one.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class BrandVO extends ValratecVO {
    protected String brandid;
    protected String brandname;
    protected String brandnameko;
    protected String korbrandyn;
    protected String sort;

    public String getBrandid() {
        return this.brandid;
    }

    public String getBrandname() {
        return this.brandname;
    }

    public String getBrandnameko() {
        return this.brandnameko;
    }

    public String getKorbrandyn() {
        return this.korbrandyn;
    }

    public String getSort() {
        return this.sort;
    }
}
