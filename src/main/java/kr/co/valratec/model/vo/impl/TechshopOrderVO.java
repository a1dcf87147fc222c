/*
 * Read-only record of one order, with nested Car, Price, Shop and SvcType records. Each field at
 * every level has a getter and none has a setter. The order getters return the nested objects
 * themselves, so callers see any changes to them and get null where a part was never set. Several
 * ids appear in more than one place, and nothing here checks that the copies agree.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class TechshopOrderVO extends ValratecVO {
    private String add_on;
    /**
     * Returned by getCar; may be null.
     */
    private Car car;
    private String coupon_code;
    /**
     * A String here, unlike the int deleted in AreaVO.
     */
    private String deleted;
    private String migrated;
    private String mobilenum;
    private String moddttm;
    private String mt_user_key;
    private String oid;
    /**
     * Car and Price each carry their own parts_id as well; the three are separate fields.
     */
    private String parts_id;
    private String plate_id;
    private String platenum;
    /**
     * Holds a Price object, while Price itself has a String field named price, so
     * getPrice().getPrice() reaches the text value.
     */
    private Price price;
    /**
     * Separate from the price_id inside Price.
     */
    private String price_id;
    private String r_no;
    private String regdttm;
    /**
     * Holds the Shop object; the order's own shopid below is kept apart from Shop.shopid.
     */
    private Shop shop;
    private String shopid;
    private String statuscode;
    private String svc_date;
    private String svc_time;
    /**
     * The field named svc_type holds a SvcType object, while SvcType has its own String svc_type.
     */
    private SvcType svc_type;
    private String username;

    /**
     * A static nested class that does not extend ValratecVO, unlike the outer order. The other
     * nested records are the same.
     */
    public static class Car {
        /**
         * The only upper-case field; its getter, getMANUFACTURE_TP, keeps that case.
         */
        private String MANUFACTURE_TP;
        private String brand_id;
        private String brand_name;
        private String car_id;
        private String car_name;
        private String cylinder_num;
        private String dp_model_id;
        private String dp_model_name;
        private String make_year;
        private String memo;
        private String model_id;
        private String model_name;
        private String oil;
        private String oil_chk;
        private String parts_id;
        private String sort;

        public String getBrand_id() {
            return this.brand_id;
        }

        public String getBrand_name() {
            return this.brand_name;
        }

        public String getCar_id() {
            return this.car_id;
        }

        public String getCar_name() {
            return this.car_name;
        }

        public String getCylinder_num() {
            return this.cylinder_num;
        }

        public String getDp_model_id() {
            return this.dp_model_id;
        }

        public String getDp_model_name() {
            return this.dp_model_name;
        }

        public String getMANUFACTURE_TP() {
            return this.MANUFACTURE_TP;
        }

        public String getMake_year() {
            return this.make_year;
        }

        public String getMemo() {
            return this.memo;
        }

        public String getModel_id() {
            return this.model_id;
        }

        public String getModel_name() {
            return this.model_name;
        }

        public String getOil() {
            return this.oil;
        }

        public String getOil_chk() {
            return this.oil_chk;
        }

        public String getParts_id() {
            return this.parts_id;
        }

        public String getSort() {
            return this.sort;
        }
    }

    /**
     * Every field is a String, including price and list_price, so any arithmetic needs parsing by
     * the caller.
     */
    public static class Price {
        private String deleted;
        private String desc_coupon;
        private String list_price;
        private String moddttm;
        private String parts_id;
        private String price;
        private String price_id;
        private String regdttm;
        /**
         * Matches a field in SvcType by name, but nothing here links the two.
         */
        private String svc_type_id;

        public String getDeleted() {
            return this.deleted;
        }

        public String getDesc_coupon() {
            return this.desc_coupon;
        }

        public String getList_price() {
            return this.list_price;
        }

        public String getModdttm() {
            return this.moddttm;
        }

        public String getParts_id() {
            return this.parts_id;
        }

        public String getPrice() {
            return this.price;
        }

        public String getPrice_id() {
            return this.price_id;
        }

        public String getRegdttm() {
            return this.regdttm;
        }

        public String getSvc_type_id() {
            return this.svc_type_id;
        }
    }

    /**
     * Contains shopid again, point_x and point_y as Strings, and activeyn as a String rather than
     * a boolean.
     */
    public static class Shop {
        private String activeyn;
        private String address_doro;
        private String address_jibun;
        private String branch_code;
        private String callmentnum;
        private String deleted;
        private String imgurl;
        private String mobilenum;
        private String pic_mobilenum;
        private String pic_name;
        private String point_x;
        private String point_y;
        private String shopid;
        private String shopname;

        public String getActiveyn() {
            return this.activeyn;
        }

        public String getAddress_doro() {
            return this.address_doro;
        }

        public String getAddress_jibun() {
            return this.address_jibun;
        }

        public String getBranch_code() {
            return this.branch_code;
        }

        public String getCallmentnum() {
            return this.callmentnum;
        }

        public String getDeleted() {
            return this.deleted;
        }

        public String getImgurl() {
            return this.imgurl;
        }

        public String getMobilenum() {
            return this.mobilenum;
        }

        public String getPic_mobilenum() {
            return this.pic_mobilenum;
        }

        public String getPic_name() {
            return this.pic_name;
        }

        public String getPoint_x() {
            return this.point_x;
        }

        public String getPoint_y() {
            return this.point_y;
        }

        public String getShopid() {
            return this.shopid;
        }

        public String getShopname() {
            return this.shopname;
        }
    }

    /**
     * Describes the kind of service in an order. Its fields are all Strings, including serviceyn
     * and deleted.
     */
    public static class SvcType {
        private String categoryid;
        private String deleted;
        private String desc;
        private String moddttm;
        private String page_markup;
        private String r_id;
        private String regdttm;
        private String serviceyn;
        private String svc_type;
        private String svc_type_id;
        private String thumbnail_url;

        public String getCategoryid() {
            return this.categoryid;
        }

        public String getDeleted() {
            return this.deleted;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getModdttm() {
            return this.moddttm;
        }

        public String getPage_markup() {
            return this.page_markup;
        }

        public String getR_id() {
            return this.r_id;
        }

        public String getRegdttm() {
            return this.regdttm;
        }

        public String getServiceyn() {
            return this.serviceyn;
        }

        public String getSvc_type() {
            return this.svc_type;
        }

        public String getSvc_type_id() {
            return this.svc_type_id;
        }

        public String getThumbnail_url() {
            return this.thumbnail_url;
        }
    }

    public String getAdd_on() {
        return this.add_on;
    }

    /**
     * Returns the Car object itself, not a copy.
     */
    public Car getCar() {
        return this.car;
    }

    public String getCoupon_code() {
        return this.coupon_code;
    }

    public String getDeleted() {
        return this.deleted;
    }

    public String getMigrated() {
        return this.migrated;
    }

    public String getMobilenum() {
        return this.mobilenum;
    }

    public String getModdttm() {
        return this.moddttm;
    }

    public String getMt_user_key() {
        return this.mt_user_key;
    }

    public String getOid() {
        return this.oid;
    }

    public String getParts_id() {
        return this.parts_id;
    }

    public String getPlate_id() {
        return this.plate_id;
    }

    public String getPlatenum() {
        return this.platenum;
    }

    /**
     * Returns the nested Price object, not the price text.
     */
    public Price getPrice() {
        return this.price;
    }

    public String getPrice_id() {
        return this.price_id;
    }

    public String getR_no() {
        return this.r_no;
    }

    public String getRegdttm() {
        return this.regdttm;
    }

    /**
     * Returns the nested Shop object, or null when none was set.
     */
    public Shop getShop() {
        return this.shop;
    }

    public String getShopid() {
        return this.shopid;
    }

    public String getStatuscode() {
        return this.statuscode;
    }

    public String getSvc_date() {
        return this.svc_date;
    }

    public String getSvc_time() {
        return this.svc_time;
    }

    /**
     * Returns the nested SvcType object, not a String.
     */
    public SvcType getSvc_type() {
        return this.svc_type;
    }

    public String getUsername() {
        return this.username;
    }
}
