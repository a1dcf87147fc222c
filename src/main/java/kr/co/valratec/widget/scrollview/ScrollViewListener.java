/*
 * Empty interface type accepted by the scroll view's listener setter.
 */
package kr.co.valratec.widget.scrollview;

public interface ScrollViewListener {
}
