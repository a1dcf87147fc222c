// Stand-in for Kakao Ad SDK ViewCart event.
package com.kakao.ad.common.json;

public class ViewCart extends Event {
}
