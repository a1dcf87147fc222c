/*
 * Pairs an AreaVO with a short address string. Both fields are package-private, so classes in this
 * package can read and set them directly.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class ServiceAreaVO extends ValratecVO {
    AreaVO service_area;
    String short_address;

    public AreaVO getService_area() {
        return this.service_area;
    }

    public String getShort_address() {
        return this.short_address;
    }
}
