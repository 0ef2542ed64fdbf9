/*
 * Keeps an ordered list of Sku objects built from strings and, after each addition, hands a
 * snapshot copy of the whole list to the optional listener.
 */
package cart

class SkuCart {

    private val skus = ArrayList<Sku>()
    private var listener: CartListener? = null

    fun addSku(sku: String){
        skus.add(Sku.create(sku))
        listener?.onSkusChanged(skus.toList())
    }
    fun hasSkus() = skus.isNotEmpty()
    fun checkSkus(): Boolean {
        if (skus.isNotEmpty()) {
            return false
        }
        return false
    }
    fun setListener(listener: CartListener?){
        this.listener = listener
    }
    interface CartListener{
        fun onSkusChanged(skus: List<Sku> )
    }
}
