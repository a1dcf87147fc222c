// Stand-in for Kakao Ad SDK AppLaunch event.
package com.kakao.ad.common.json;

public class AppLaunch extends Event {
}
