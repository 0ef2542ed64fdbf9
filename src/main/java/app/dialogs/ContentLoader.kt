package app.dialogs

import android.content.Context
import bf.Fetcher
import cf.ImageLoaders
import cf.ImageResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ContentLoader - Headless helper that fetches a result off the main thread
 * and returns it wrapped in a [Result].
 */
class ContentLoader {

    /**
     * Fetches the result using a loader created for the given context
     *
     * @param context Android context
     * @return Result containing ImageResult on success, or error on failure
     */
    suspend fun loadContent(context: Context): Result<ImageResult> {
        val loader = ImageLoaders.create(context)

        // Any Throwable from the fetch, except cancellation, is returned as a failure instead of
        // thrown.
        return try {
            // The fetch runs on Dispatchers.IO, and the caller resumes on its own context.
            val result =
                withContext(Dispatchers.IO) {
                    Fetcher.fetch(loader = loader)
                }
            Result.success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
