/*
 * Gson type token for an array of SelectedLocation, used to read saved locations.
 */
package kr.co.valratec.activity.estimationrequest

import com.google.gson.reflect.TypeToken

import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation

class SelectedLocationArrayTypeToken : TypeToken<Array<SelectedLocation>>()
