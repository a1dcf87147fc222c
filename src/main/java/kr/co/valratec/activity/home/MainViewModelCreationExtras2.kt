/*
 * Same as the first extras producer: each call reads the activity's default CreationExtras for
 * view-model creation.
 */
package kr.co.valratec.activity.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainViewModelCreationExtras2(private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
