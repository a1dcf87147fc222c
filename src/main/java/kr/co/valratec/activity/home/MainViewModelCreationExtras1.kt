/*
 * Returns the activity's default CreationExtras on each call, for use as a view-model extras
 * producer.
 */
package kr.co.valratec.activity.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainViewModelCreationExtras1(private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
