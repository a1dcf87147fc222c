/*
 * Groups a title and description with the list of ImageInfoVO entries they describe.
 */
package kr.co.valratec.model.vo.impl;

import java.util.List;

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO;

public class ImageMetaVO extends ValratecVO {
    private String desc;
    private List<ImageInfoVO> images;
    private String title;

    public String getDesc() {
        return this.desc;
    }

    public List<ImageInfoVO> getImages() {
        // Returns the list itself, or null if none was set.
        return this.images;
    }

    public String getTitle() {
        return this.title;
    }
}
