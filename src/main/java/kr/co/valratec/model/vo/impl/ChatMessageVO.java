/*
 * Models one chat message: its text and type, timestamps, an ImageInfoVO image and a
 * LocalImageFile, plus flags for send failure, image upload, info messages and grouping. Callers
 * build and update it through setters, and each flag keeps its declared default until a setter
 * changes it.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

/**
 * Unlike the other VOs, this class does not extend ValratecVO, though its nested LocalImageFile
 * does. It is mutable, since every field has a setter.
 */
public class ChatMessageVO {
    private String contactmsgyn;
    private int estchatid;
    private ImageInfoVO image;
    /**
     * infomsg and failedToSend start false, so a newly built message counts as an ordinary one
     * that has not failed until a setter says otherwise.
     */
    private boolean infomsg = false;
    private boolean failedToSend = false;
    /**
     * The field has the same name as its getter isUploadingImageFile(), while the setter drops the
     * is prefix and is named setUploadingImageFile.
     */
    private boolean isUploadingImageFile;
    /**
     * isoneself is read through isoneself() and written through setIsoneself, both named after the
     * field as written.
     */
    private boolean isoneself;
    private LocalImageFile localImageFile;
    private String msg;
    private String msg_type;
    private String readbyshop;
    private String regdttm;
    private String techshopyn;
    private String washyn;
    /**
     * groupHeader and groupTail both start true, so a message no caller adjusts reports itself as
     * both header and tail of its group until one of them is cleared.
     */
    private boolean groupHeader = true;
    private boolean groupTail = true;

    /**
     * LocalImageFile is a static nested class, so it can be created without a ChatMessageVO. It
     * holds only a file URL string with a getter and a setter.
     */
    public static class LocalImageFile extends ValratecVO {
        private String fileUrl;

        public String getFileUrl() {
            return this.fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }

    public String getContactmsgyn() {
        return this.contactmsgyn;
    }

    public int getEstchatid() {
        return this.estchatid;
    }

    public ImageInfoVO getImage() {
        return this.image;
    }

    public LocalImageFile getLocalImageFile() {
        return this.localImageFile;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getMsg_type() {
        return this.msg_type;
    }

    public String getReadbyshop() {
        return this.readbyshop;
    }

    public String getRegdttm() {
        return this.regdttm;
    }

    public String getTechshopyn() {
        return this.techshopyn;
    }

    public String getWashyn() {
        return this.washyn;
    }

    public boolean isFailedToSend() {
        return this.failedToSend;
    }

    public boolean isGroupHeader() {
        return this.groupHeader;
    }

    public boolean isGroupTail() {
        return this.groupTail;
    }

    public boolean isInfomsg() {
        return this.infomsg;
    }

    public boolean isUploadingImageFile() {
        return this.isUploadingImageFile;
    }

    public boolean isoneself() {
        return this.isoneself;
    }

    public void setContactmsgyn(String contactmsgyn) {
        this.contactmsgyn = contactmsgyn;
    }

    public void setEstchatid(int estchatid) {
        this.estchatid = estchatid;
    }

    public void setFailedToSend(boolean failedToSend) {
        this.failedToSend = failedToSend;
    }

    public void setGroupHeader(boolean groupHeader) {
        this.groupHeader = groupHeader;
    }

    public void setGroupTail(boolean groupTail) {
        this.groupTail = groupTail;
    }

    public void setImage(ImageInfoVO imageInfoVO) {
        this.image = imageInfoVO;
    }

    public void setInfomsg(boolean infomsg) {
        this.infomsg = infomsg;
    }

    public void setIsoneself(boolean isoneself) {
        this.isoneself = isoneself;
    }

    public void setLocalImageFile(LocalImageFile localImageFile) {
        this.localImageFile = localImageFile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_type(String msgType) {
        this.msg_type = msgType;
    }

    public void setReadbyshop(String readbyshop) {
        this.readbyshop = readbyshop;
    }

    public void setRegdttm(String regdttm) {
        this.regdttm = regdttm;
    }

    public void setTechshopyn(String techshopyn) {
        this.techshopyn = techshopyn;
    }

    public void setUploadingImageFile(boolean uploadingImageFile) {
        this.isUploadingImageFile = uploadingImageFile;
    }

    public void setWashyn(String washyn) {
        this.washyn = washyn;
    }
}
