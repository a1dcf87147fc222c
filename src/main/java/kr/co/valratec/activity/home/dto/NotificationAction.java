/*
 * Plain holder of notification fields whose toString prints only some of them, along with the name
 * of the action class.
 */
package kr.co.valratec.activity.home.dto;

public class NotificationAction
{
    public String type;
    public String r_id;
    public String reqid;
    public String estid;
    public String link;
    public String title;
    public String msg;
    public String buttonText;
    public Class actionClass;
    public String contentId;
    public String gid;
    public String url;

    @Override
    public final String toString()
    {
        // Only type, r_id, reqid, estid, msg and the class name are printed; link, title,
        // buttonText, contentId, gid and url are left out.
        String tempType = this.type == null ? "null" : this.type;
        String tempRid = this.r_id == null ? "null" : this.r_id;
        String tempReqId = this.reqid == null ? "null" : this.reqid;
        String tempEstId = this.estid == null ? "null" : this.estid;
        String tempMsg = this.msg == null ? "null" : this.msg;
        // This guard is the one that matters: getName on a null class would throw, giving for
        // example class: null instead.
        String tempCls = this.actionClass == null ? "null" : this.actionClass.getName();
        return "{" + "type: " + tempType + ", " + "r_id: " + tempRid + ", " + "reqid: " + tempReqId + ", " + "estid: " + tempEstId + ", " + "msg: " + tempMsg + ", " + "class: " + tempCls + "}";
    }
}
