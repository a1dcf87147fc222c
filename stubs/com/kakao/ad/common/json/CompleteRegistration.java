// Stand-in for Kakao Ad SDK CompleteRegistration event.
package com.kakao.ad.common.json;

public class CompleteRegistration extends Event {
}
