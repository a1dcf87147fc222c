// Stand-in for Kakao Ad SDK event base (com.kakao.ad.common.json): the fields every tracker event carries.
package com.kakao.ad.common.json;

public abstract class Event {
    public String tag;
}
