/*
 * WebViewActivity subclass that adds nothing and takes all of its behaviour from the parent.
 */
package kr.co.valratec.activity.mycar

import kr.co.valratec.activity.common.web.WebViewActivity

class MyCarInfoWebViewActivity: WebViewActivity() {

}
