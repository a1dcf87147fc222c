/*
 * Gson type token that keeps the generic List<String> type for photo paths.
 */
package kr.co.valratec.activity.estimationrequest

import com.google.gson.reflect.TypeToken

class PhotoPathsTypeToken : TypeToken<List<String>>()
