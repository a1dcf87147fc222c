/*
 * Holds a path and a name; the constructor takes path before name.
 */
package kr.co.valratec.activity.common.dto;

public class ImageItem {
    public final String name;
    public final String path;

    public ImageItem(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
