/*
 * Gson type token for a List<String>, used to read saved photo paths.
 */
package kr.co.valratec.activity.estimationrequest

import com.google.gson.reflect.TypeToken

class ImgUrlsTypeToken : TypeToken<List<String>>()
