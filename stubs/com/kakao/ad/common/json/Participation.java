// Stand-in for Kakao Ad SDK Participation event.
package com.kakao.ad.common.json;

public class Participation extends Event {
}
