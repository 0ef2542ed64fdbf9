/*
 * Collects typed characters. After each append, delete or clear, it passes the whole text to the
 * listener as an Int, or null when the text is empty or not a valid integer.
 */
package alarm.internal

class InputBuffer {

    private val buffer = StringBuilder()
    /**
     * setAnswerListener must be called before any edit, or the first edit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var answerListener: InputListener

    fun append(value: String) {
        buffer.append(value)
        answerListener.onInputChanged(buffer.toString().toIntOrNull())
    }

    fun deleteLast() {
        // On an empty buffer lastIndex is -1, so deleteCharAt throws. The exception is swallowed
        // and the listener still receives null.
        try {
            buffer.deleteCharAt(buffer.lastIndex)
        } catch (e: Exception) {
            // Nothing left to delete
        }
        answerListener.onInputChanged(buffer.toString().toIntOrNull())
    }

    fun clear() {
        buffer.clear()
        answerListener.onInputChanged(buffer.toString().toIntOrNull())
    }

    interface InputListener {
        fun onInputChanged(value: Int?)
    }
    fun setAnswerListener(listener: InputListener) {
        this.answerListener = listener
    }
}
