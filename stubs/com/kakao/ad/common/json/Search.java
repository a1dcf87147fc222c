// Stand-in for Kakao Ad SDK Search event.
package com.kakao.ad.common.json;

public class Search extends Event {
    public String search_string;
}
