package alarm.ads

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.ads.nativead.NativeAd
import logging.Logger

/**
 * State management for Native Ad lifecycle.
 * Uses MutableState for reactive updates without requiring ViewModel.
 */
class NativeAdState(private val tag: String, private val loadAd: suspend (Context, (NativeAd) -> Unit, () -> Unit) -> Unit, private val timeout: Long) {

    // Native ad instances (mutable, updates frequently)
    private val _currentAd = mutableStateOf<NativeAd?>(null)
    /**
     * Backed by Compose state, so composables reading this recompose when it is assigned.
     */
    var currentAd: NativeAd?
        get() = _currentAd.value
        set(value) { _currentAd.value = value }
    
    private val _pendingAd = mutableStateOf<NativeAd?>(null)
    var pendingAd: NativeAd?
        get() = _pendingAd.value
        set(value) { _pendingAd.value = value }
    
    // Loading states (mutable, change during lifecycle)
    private val _isActive = mutableStateOf(true)
    var isActive: Boolean
        get() = _isActive.value
        set(value) { _isActive.value = value }
    
    private val _isRefreshing = mutableStateOf(false)
    var isRefreshing: Boolean
        get() = _isRefreshing.value
        set(value) { _isRefreshing.value = value }
    
    private val _isLoading = mutableStateOf(false)
    var isLoading: Boolean
        get() = _isLoading.value
        set(value) { _isLoading.value = value }
    
    private val _isFailed = mutableStateOf(false)
    var isFailed: Boolean
        get() = _isFailed.value
        set(value) { _isFailed.value = value }
    
    /**
     * release() does not reset this, so the count carries across releases.
     */
    private val _retryCount = mutableIntStateOf(0)
    var retryCount: Int
        get() = _retryCount.intValue
        set(value) { _retryCount.intValue = value }
    
    // Check if ready to display ad (active and not failed)
    val isReadyToDisplay: Boolean
        get() = isActive && !isFailed
    
    // Destroys both ads and resets the loading states
    fun release() {
        // This is set before the ads are destroyed and stays true after release, while the other
        // flags are reset to false.
        isRefreshing = true
        
        // Destroy current native ad
        currentAd?.destroy()
        // Cleared after destroy() so state readers never hold a destroyed ad.
        currentAd = null
        
        // Destroy pending native ad
        pendingAd?.destroy()
        pendingAd = null
        
        // This makes isReadyToDisplay false until isActive is set true again.
        isActive = false
        isLoading = false
        isFailed = false
    }
    
    fun log(message: String) {
        // Every message is prefixed with the tag passed to the constructor.
        Logger.log("$tag: $message")
    }
    
    fun incrementRetryCount() {
        retryCount = retryCount + 1
    }
}
