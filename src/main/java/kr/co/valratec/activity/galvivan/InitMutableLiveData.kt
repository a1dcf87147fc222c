/*
 * MutableLiveData that starts with the given value; construct it on the main thread.
 */
package kr.co.valratec.activity.galvivan

import androidx.lifecycle.MutableLiveData

class InitMutableLiveData<T: Any?>(value: T) : MutableLiveData<T>() {
    init {
        this.value = value
    }
}
