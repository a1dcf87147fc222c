/*
 * Reuses the inherited web view activity unchanged, adding no overrides or state.
 */
package kr.co.valratec.activity.community

import kr.co.valratec.activity.common.web.WebViewActivity

class CommunityModalActivity : WebViewActivity()
