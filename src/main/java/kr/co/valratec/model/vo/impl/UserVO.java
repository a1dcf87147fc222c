/*
 * Read-only record of one user with 19 String fields. Each field has a getter of the same name and
 * none has a setter.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class UserVO extends ValratecVO {
    private String agreelocyn;
    private String carbrandname;
    private String cardesc;
    /**
     * customvar1 to customvar5 carry no meaning in this code; each is a plain String passed
     * straight through its getter.
     */
    private String customvar1;
    private String customvar2;
    private String customvar3;
    private String customvar4;
    private String customvar5;
    /**
     * A String here, unlike the int deleted field in AreaVO.
     */
    private String deleted;
    private String device;
    private String memo;
    private String moddttm;
    /**
     * The fields ending in yn, such as phoneauthyn, termyn and agreelocyn, are Strings, so any
     * comparison of their values is left to the caller.
     */
    private String phoneauthyn;
    private String phonenumber;
    /**
     * Kept apart from PushtokenVO.push_token; nothing in these classes links the two.
     */
    private String pushtoken;
    private String regdttm;
    private String termyn;
    private String userid;
    private String userkey;

    public String getAgreelocyn() {
        return this.agreelocyn;
    }

    public String getCarbrandname() {
        return this.carbrandname;
    }

    public String getCardesc() {
        return this.cardesc;
    }

    public String getCustomvar1() {
        return this.customvar1;
    }

    public String getCustomvar2() {
        return this.customvar2;
    }

    public String getCustomvar3() {
        return this.customvar3;
    }

    public String getCustomvar4() {
        return this.customvar4;
    }

    public String getCustomvar5() {
        return this.customvar5;
    }

    public String getDeleted() {
        return this.deleted;
    }

    public String getDevice() {
        return this.device;
    }

    public String getMemo() {
        return this.memo;
    }

    public String getModdttm() {
        return this.moddttm;
    }

    public String getPhoneauthyn() {
        return this.phoneauthyn;
    }

    public String getPhonenumber() {
        return this.phonenumber;
    }

    public String getPushtoken() {
        return this.pushtoken;
    }

    public String getRegdttm() {
        return this.regdttm;
    }

    public String getTermyn() {
        return this.termyn;
    }

    public String getUserid() {
        return this.userid;
    }

    public String getUserkey() {
        return this.userkey;
    }
}
