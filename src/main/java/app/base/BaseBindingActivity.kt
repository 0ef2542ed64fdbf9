/*
 * Inflates a view binding and sets its root as the content view before BaseActivity.onCreate runs,
 * so setupToolbar can find a toolbar inside that layout.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<B : ViewBinding> : BaseActivity() {

    var binding: B? = null
        private set

    /**
     * Returning null leaves binding null and sets no content view.
     */
    abstract fun inflateBinding(inflater: LayoutInflater): B?

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = inflateBinding(layoutInflater)
        binding?.let { setContentView(it.root) }
        super.onCreate(savedInstanceState)
    }
}
