// Stand-in for the Google Play services code scanner (com.google.mlkit.vision.codescanner
// GmsBarcodeScanning, not served here). With no Play services a scan cannot start, so every scan
// fails through onFailure, as the real scanner does when its module is missing.
package barcode

import android.content.Context
import app.scan.ScanResult

class BarcodeScanner {
    fun scan(context: Context, onSuccess: (ScanResult) -> Unit, onFailure: (Exception) -> Unit, onCanceled: () -> Unit) {
        onFailure(IllegalStateException("Google Play services code scanner is not available"))
    }
}
