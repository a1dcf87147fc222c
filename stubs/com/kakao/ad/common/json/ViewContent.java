// Stand-in for Kakao Ad SDK ViewContent event.
package com.kakao.ad.common.json;

public class ViewContent extends Event {
    public String content_id;
}
