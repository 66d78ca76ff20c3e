package app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Base of every main-tab fragment: the tab's name, scheme and path from its arguments
 * (keyItemText, keyItemScheme, keyItemUrl), and the hooks MainActivity calls on the current tab.
 */
abstract class RequestParams(layoutRes: Int) : Fragment(layoutRes) {
    @JvmField var title: String = ""
    @JvmField var scheme: String = ""
    @JvmField var path: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("keyItemText") ?: ""
            scheme = it.getString("keyItemScheme") ?: ""
            path = it.getString("keyItemUrl") ?: ""
        }
    }

    /** Reloads the tab's data. */
    open fun onRefresh() {}

    fun refresh() = onRefresh()

    open fun scrollToTop() {}

    open fun canScrollUp(): Boolean = false

    /** Hooks a tab may override: a module row attached, whether the tab is active, a login change. */
    open fun onModuleAttached(position: Int) {}

    open fun isActive(): Boolean = false

    open fun onLoginStateChanged() {}

    /** The activity-scoped view model MainActivity and its tabs share. */
    val mainViewModel: app.clearcache.MainViewModel get() = androidx.lifecycle.ViewModelProvider(requireActivity())[app.clearcache.MainViewModel::class.java]
}
