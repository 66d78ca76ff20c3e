/*
 * Abstract base fragment that shows a list of modules in a RecyclerView with pull-to-refresh, and
 * reports loading, scroll, sticky-header and top-visibility state through hooks and the shared
 * mainViewModel. onViewCreated runs the subclass setup hooks, starts the presenter's first load
 * unless isCachedData is true, then installs the ModuleAdapter, so binding-based and adapter-based
 * members are usable only after that. The tab loading flag is coordinated by startTabLoading,
 * stopTabLoading and onResume through pendingTabRefresh and pendingDataRequest, so a stop that
 * arrives while the fragment is not resumed is applied on the next resume. onResume subscribes to
 * FooterAction events on the shared EventSubscriber, and onPause disposes that subscription.
 */
package app.home

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import com.si.simembers.R
import com.si.simembers.databinding.FragmentMainCommonModulesBinding
import com.si.simembers.model.TabItem
import com.si.simembers.ui.main.ModuleData
import app.clearcache.ShowToast
import app.data.AppCache
import app.ui.events.AlarmEvent
import app.ui.events.PickEvent
import app.fragments.BaseFragment
import app.ui.EventSubscriber
import app.ui.LoggingErrorHandler
import app.ui.Subscription

abstract class CommonModulesFragment : BaseFragment(R.layout.fragment_main_common_modules) {

    /** Bound to the current view on each access, so a view made again is never read through the old one. */
    val binding: FragmentMainCommonModulesBinding get() = FragmentMainCommonModulesBinding.bind(requireView())

    /**
     * Read from the list on each access, so it must come after onViewCreated installs the
     * ModuleAdapter. It always returns the adapter of the current view.
     */
    val adapter: ModuleAdapter get() = binding.list.adapter as ModuleAdapter

    /**
     * Set when stopTabLoading runs while the fragment is not resumed; onResume then clears it and
     * turns tabLoading off.
     */
    var pendingTabRefresh: Boolean = false
    /**
     * Set once onViewCreated has started the first load and cleared by stopTabLoading; while it is
     * true, onResume turns tabLoading on.
     */
    var pendingDataRequest: Boolean = false

    /**
     * Created anew on each onResume and disposed in onPause, so footer events reach only a resumed
     * fragment.
     */
    var busSubscription: Subscription? = null

    /**
     * Subclasses returning true skip the initial loadData in onViewCreated, get onPendingRequest
     * instead, and show tab loading on every resume.
     */
    open fun isCachedData() = false

    abstract fun setupRecyclerView()

    abstract val presenter: BaseTabViewModel

    open fun setupToolbar() = Unit

    open fun setupDecor() = Unit

    open fun onEventLoaded(event: PickEvent?) = Unit

    /**
     * Called instead of loading when isCachedData is true; the default only logs.
     */
    open fun onPendingRequest() {
        Logger.d("onPendingRequest - $scheme")
    }

    open fun onAlarmEvent(event: AlarmEvent) = Unit

    open fun onTopVisibilityChanged(visible: Boolean) = Unit

    open fun onStickyHeaderChanged(index: Int) = Unit

    open fun onLoadMore() = Unit

    /**
     * Pull-to-refresh path: runs the base handling, then asks the presenter to load again.
     */
    override fun onRefresh() {
        super.onRefresh()
        Logger.d("onRequestRefresh - $scheme")
        presenter.loadData()
    }

    /**
     * Does nothing when the list's layout manager is not a LinearLayoutManager.
     */
    override fun scrollToTop() {
        (binding.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * A direction of -1 checks upward, so false means the list is already at its top.
     */
    override fun canScrollUp(): Boolean {
        return binding.list.canScrollVertically(-1)
    }

    /**
     * Logs every module, then hands the whole list to the adapter in one submitModules call.
     */
    fun setModules(data: List<ModuleData>) {
        adapter.run {
            for (module in data) {
                Logger.tag("####").d("setModules > ${module.javaClass.simpleName}, uuid > ${module.id}")
            }
            submitModules(data)
        }
    }

    /**
     * Clearing the flag here stops a stale deferred stop from turning tabLoading off on the next
     * resume while this new load runs.
     */
    fun startTabLoading() {
        pendingTabRefresh = false
        mainViewModel.tabLoading.setValue(true)
    }

    /**
     * Changing tabLoading is deferred when not resumed; onResume applies it through
     * pendingTabRefresh.
     */
    fun stopTabLoading() {
        if (isResumed) {
            Logger.d("stop LoadingByTabRefresh - $scheme")
            mainViewModel.tabLoading.setValue(false)
        } else {
            pendingTabRefresh = true
        }
        if (pendingDataRequest) {
            pendingDataRequest = false
        }
    }

    @JvmOverloads
    fun postEvent(message: String, duration: Long = 2_000) {
        mainViewModel.tabState.setValue(
            ShowToast(message, duration)
        )
    }

    /**
     * Mutates the given list in place; an empty list gets a gray background, and the footer is
     * appended after that check, so an empty list still ends with a footer when
     * AppCache.footerData is set.
     */
    fun decorateModules(newModules: MutableList<ModuleData>) {
        if (newModules.isEmpty()) {
            binding.list.background = ColorDrawable(
                ContextCompat.getColor(requireContext(), R.color.gray_f8f8f8)
            )
        }

        AppCache.footerData?.let { footerData ->
            newModules.add(
                ModuleData.FooterModule(
                    footerData
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        busSubscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Creates the shared subscriber lazily on the first resume that finds none.
        if (EventSubscriber.instance == null) {
            EventSubscriber.instance = EventSubscriber(LoggingErrorHandler())
        }
        val eventSubscriber = EventSubscriber.instance!!
        // The action's position indexes adapter.items directly, so it must be in range; expanding
        // also scrolls to that position, and a FooterModule there records the new expanded state.
        busSubscription = eventSubscriber.subscribe(FooterAction::class.java) { action: FooterAction ->
            if (action.isExpand) {
                binding.list.smoothScrollToPosition(action.position)
            }
            (adapter.items[action.position] as? ModuleData.FooterModule)?.apply {
                isExpanded = action.isExpand
            }
        }
        // Applies a stop that stopTabLoading deferred while the fragment was paused.
        if (pendingTabRefresh) {
            pendingTabRefresh = false
            if (mainViewModel.tabLoading.getValue() == true) {
                mainViewModel.tabLoading.setValue(false)
            }
        }
        if (isCachedData() || pendingDataRequest) {
            mainViewModel.tabLoading.setValue(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        setupDecor()

        // First load: when data is not cached, the request is started and marked pending so
        // onResume shows loading until stopTabLoading runs.
        presenter.apply {
            if (isCachedData().not()) {
                loadData()
                Logger.d("onRequestData - $scheme")
                pendingDataRequest = true
            } else {
                onPendingRequest()
            }
        }
        // Binds once here so the setup below shares a single binding instead of binding again on
        // each access.
        val binding = binding
        // density is truncated before scaling
        binding.swipeRefresh.setDistanceToTriggerSync(Resources.getSystem().displayMetrics.density.toInt() * 300)
        binding.swipeRefresh.setOnRefreshListener(
            RefreshListener(
                binding,
                this
            )
        )
        binding.list.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            val isHome = TabItem.TabType.Home == TabItem.TabType.from(scheme)
            adapter =
                ModuleAdapter(
                    this@CommonModulesFragment,
                    isHome
                ).apply {
                    // The observer only logs adapter changes.
                    registerAdapterDataObserver(
                        ModuleAdapterObserver()
                    )
                }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val currentValue = mainViewModel.scrolledFromTop.getValue()
                    val scrolledFromTop = binding.list.canScrollVertically(-1)
                    // Writes scrolledFromTop only when it differs from the stored value.
                    if (scrolledFromTop != currentValue) mainViewModel.scrolledFromTop.setValue(scrolledFromTop)
                    // Only downward scrolls can request more; for example, with 20 items, a last
                    // visible position of 18 meets 18 >= 20 - 2 and calls onLoadMore, and it may
                    // fire again on each further scroll event.
                    if (dy > 0) {
                        val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        if (lastVisible >= recyclerView.adapter!!.itemCount - 2) onLoadMore()
                    }
                    // sticky
                    val firstVisible =
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                            ?: 0
                    // A position of -1 means no item is visible, so nothing is looked up.
                    if (this@CommonModulesFragment.adapter.items.isNotEmpty() && firstVisible != -1) {
                        val module = this@CommonModulesFragment.adapter.items[firstVisible]
                        if (module is ModuleData.StyleNowModule) {
                            onStickyHeaderChanged(firstVisible)
                        }
                    }

                    // top visibility
                    val firstCompleteVisible =
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                            ?: 0
                    // Position of the first SelectModuleData, or -1 when none exists.
                    val fixedPosition =
                        this@CommonModulesFragment.adapter.items.indexOfFirst { it is ModuleData.SelectModuleData }
                    if (this@CommonModulesFragment.adapter.items.isNotEmpty() && firstCompleteVisible != -1) {
                        // True once that module has scrolled above the first fully visible item;
                        // for example, SelectModuleData at 3 with position 5 fully visible gives
                        // true.
                        if (fixedPosition != -1 && fixedPosition < firstCompleteVisible) {
                            onTopVisibilityChanged(true)
                        } else {
                            onTopVisibilityChanged(false)
                        }
                    }
                }
            }
            )
        }
    }

    /**
     * Logs each adapter change and nothing else.
     */
    class ModuleAdapterObserver : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeChanged(start: Int, count: Int) {
            Logger.d("onItemRangeChanged start: $start, count: $count")
        }

        /**
         * Forwards to the two-argument overload, so a payload change writes both log lines.
         */
        override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) {
            onItemRangeChanged(start, count)
            Logger.d("onItemRangeChanged start: $start, count: $count, payload: $payload")
        }

        override fun onItemRangeInserted(start: Int, count: Int) {
            Logger.d("onItemRangeInserted start: $start, count: $count")
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            Logger.d("onItemRangeMoved from: $fromPosition, to : $toPosition, count: $itemCount")
        }

        override fun onItemRangeRemoved(start: Int, count: Int) {
            Logger.d("onItemRangeRemoved start: $start, count: $count")
        }
    }

}
