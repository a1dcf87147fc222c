/*
 * Carries one home-view service entry as data: a name, a title and a badge, each set when the
 * object is built.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class HomeViewItemServiceVO (
    val name: String,                                                  //required
    val title: String,                                                 //required
    val badge: BadgeVO
): ValratecVO(){
    /**
     * The badge's text must be present, while either of its two colour fields may be null.
     */
    data class BadgeVO(
        val text: String,                                       //required
        val color: String?,                                    //optional
        val bgColor: String?                                   //optional
    ): ValratecVO()
}
