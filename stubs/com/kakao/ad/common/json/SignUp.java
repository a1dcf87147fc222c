// Stand-in for Kakao Ad SDK SignUp event.
package com.kakao.ad.common.json;

public class SignUp extends Event {
}
