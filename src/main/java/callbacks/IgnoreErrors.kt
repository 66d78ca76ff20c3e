package callbacks

import app.data.AppCache
import app.logging.Logger
import com.si.simembers.model.FooterData
import io.reactivex.functions.Consumer

/** Result consumers for requests whose failure the screen goes on without (only logged). */
object IgnoreErrors {
    /** Keeps a received footer in AppCache.footerData; a failed request leaves the cache as it is. */
    @JvmField
    val footerConsumer = Consumer<Result<FooterData>> { result ->
        result.onSuccess { AppCache.footerData = it }
            .onFailure { Logger.log("footer request failed: $it") }
    }
}
