/*
 * Gson type token that keeps the Array<SelectedLocation> type for deserializing saved locations.
 */
package kr.co.valratec.activity.estimationrequest

import com.google.gson.reflect.TypeToken
import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation

class SelectedLocationsTypeToken : TypeToken<Array<SelectedLocation>>()
