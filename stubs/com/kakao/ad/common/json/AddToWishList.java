// Stand-in for Kakao Ad SDK AddToWishList event.
package com.kakao.ad.common.json;

public class AddToWishList extends Event {
    public String content_id;
}
