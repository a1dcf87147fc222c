package listeners

import android.media.MediaScannerConnection
import android.net.Uri
import kr.co.valratec.valratec_utils.utils.ValratecLog

/**
 * Told by the media scanner where a captured photo was added to the gallery.
 */
class ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        ValratecLog.logDebug("scanned $path: $uri")
    }
}
