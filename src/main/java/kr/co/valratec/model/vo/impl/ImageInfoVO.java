/*
 * Describes one image: its fileid, height and width as strings, a description, and several URLs.
 * Missing URLs fall back to url: each thumbnail getter uses url when its own value is null, and
 * getUrl prefers imgURL unless it is null or empty.
 */
package kr.co.valratec.model.vo.impl;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

import org.apache.commons.lang3.Strings;

public class ImageInfoVO extends ValratecVO {
    private String desc;
    private String fileid;
    private String height;

    private String imgURL;
    private String thumb_w222;
    private String thumb_w456;
    private String thumb_w771;
    private String url;
    private String width;

    public String getDesc() {
        String str = this.desc;
        // The literal text "null" counts as no description
        if (Strings.CS.equals(str, "null")) {
            this.desc = null;
        }
        return this.desc;
    }

    public String getFileid() {
        return this.fileid;
    }

    public String getHeight() {
        return this.height;
    }

    public String getThumb_w222() {
        String str = this.thumb_w222;
        // Only null falls back; an empty thumbnail string is returned as it is, unlike in getUrl.
        return str == null ? this.url : str;
    }

    public String getThumb_w456() {
        String str = this.thumb_w456;
        return str == null ? this.url : str;
    }

    public String getThumb_w771() {
        String str = this.thumb_w771;
        return str == null ? this.url : str;
    }

    public String getUrl() {
        String str = this.imgURL;
        // imgURL "" or null returns url; imgURL "a.jpg" returns "a.jpg" whatever url holds.
        return (str == null || str.isEmpty()) ? this.url : this.imgURL;
    }

    public String getWidth() {
        return this.width;
    }
}
