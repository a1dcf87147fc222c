/*
 * Immutable pair holding an image url and its label, both set once in the constructor.
 */
package kr.co.valratec.activity.estimation.dto;

public class ImageItem {
    public final String url;
    public final String label;

    public ImageItem(String url, String label) {
        this.url = url;
        this.label = label;
    }
}
