package notify

import androidx.lifecycle.LiveData
import app.clearcache.PushViewModel
import com.si.simembers.model.NotifyResponse

/** NotifyActivity's view model: the push history that loadPushList fetches from the push SDK. */
class NotifyViewModel : PushViewModel() {
    /** The push list, null when the request failed. */
    @JvmField val notifyList: LiveData<NotifyResponse> = pushList
}
