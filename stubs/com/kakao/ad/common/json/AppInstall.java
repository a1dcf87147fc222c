// Stand-in for Kakao Ad SDK AppInstall event.
package com.kakao.ad.common.json;

public class AppInstall extends Event {
}
