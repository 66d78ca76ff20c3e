package leftmenu

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.si.simembers.api.ApiCommonError
import com.si.simembers.api.ApiManager
import com.si.simembers.model.LeftMenuDataSet
import com.si.simembers.model.LeftMenuResponse
import com.si.simembers.model.LeftMenuViewType
import io.reactivex.disposables.Disposable
import menu.DividerModel

/**
 * LeftMenuViewModel.loadMenu: requests the left menu and fills the model's menu rows and
 * subtitle (the member's name, empty when logged out), or its error.
 */
object LeftMenuLoader {

    @JvmStatic
    fun load(model: LeftMenuViewModel): Disposable = ApiManager.requestLeftMenu().subscribe { result ->
        val response = result.getOrNull()
        if (response != null && response.isSuccessful()) {
            (model.subtitle as MutableLiveData<String>).value = response.memberInfo?.mbrNm.orEmpty()
            (model.menuItems as MutableLiveData<List<LeftMenuDataSet>>).value = menuItems(response)
        } else {
            (model.error as MutableLiveData<ApiCommonError>).value =
                ApiCommonError(ApiCommonError.Type.LEFT_MENU, result.exceptionOrNull() ?: IllegalStateException(response?.resultMsg))
        }
    }

    /** The rows in menu order, a divider between sections; logout only for a logged-in member. */
    @JvmStatic
    fun menuItems(response: LeftMenuResponse): List<LeftMenuDataSet> {
        val density = Resources.getSystem().displayMetrics.density
        val divider = LeftMenuDataSet(LeftMenuViewType.DIVIDER, DividerModel((8 * density).toInt(), 0, 0, "#f5f5f5"))
        val line = LeftMenuDataSet(LeftMenuViewType.DIVIDER, DividerModel(density.toInt().coerceAtLeast(1), (16 * density).toInt(), (16 * density).toInt(), "#e5e5e5"))
        val items = ArrayList<LeftMenuDataSet>()
        response.spcMallQuickMenu?.takeIf { it.isNotEmpty() }?.let { items += LeftMenuDataSet(LeftMenuViewType.QUICK_MENU, it); items += divider }
        response.categoryMenu?.takeIf { it.isNotEmpty() }?.let { list -> list.forEach { items += LeftMenuDataSet(LeftMenuViewType.CATEGORY, it) }; items += divider }
        response.mainServiceMenu?.takeIf { it.isNotEmpty() }?.let { list -> list.forEach { items += LeftMenuDataSet(LeftMenuViewType.MAIN_SERVICE, it) }; items += line }
        response.fixServiceMenu?.forEach { items += LeftMenuDataSet(LeftMenuViewType.FIX_SERVICE, it) }
        response.recentViewGoods?.let { items += LeftMenuDataSet(LeftMenuViewType.RECENT, it) }
        if (!response.memberInfo?.mbrNm.isNullOrEmpty()) {
            items += divider
            items += LeftMenuDataSet(LeftMenuViewType.LOGOUT)
        }
        return items
    }
}
