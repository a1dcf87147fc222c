/*
 * Upload form fields: a fixed upload type plus the user key, which is empty when there is none.
 */
package kr.co.valratec.activity.estimationrequest

import kr.co.valratec.controller.UserController

class UploadImageParams : HashMap<String, String>() {
    init {
        put("uploadtype", "estreq-and")
        put("userkey", UserController.getUserKey().orEmpty())
    }
}
