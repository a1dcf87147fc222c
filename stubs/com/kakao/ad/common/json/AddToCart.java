// Stand-in for Kakao Ad SDK AddToCart event.
package com.kakao.ad.common.json;

public class AddToCart extends Event {
    public String content_id;
}
