package kr.co.valratec.widget.dialog

import app.activityresult.NavigationAppChooser

/**
 * Wraps a NavigationAppChooser so it can be passed as this dialog's item click listener.
 */
class ItemClickListenerHolder(val listener: NavigationAppChooser)
