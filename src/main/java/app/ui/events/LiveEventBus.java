/*
 * Global event hub for the UI. Each post method checks a shared 200 ms debounce and drops some
 * inputs. It then wraps the value in a ConsumableEvent and sets it on a static MutableLiveData
 * channel that observers watch. All channels share one lastEventTime, so a post on one channel can
 * suppress a post on another inside the window. The later aliases and static send methods reach
 * the same channels and posts through INSTANCE. setValue is LiveData's main-thread setter, so
 * posts must run on the main thread.
 */
package app.ui.events;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.si.simembers.model.best.Tab;
import com.si.simembers.model.live.SnsTab;
import com.si.simembers.ui.main.ModuleData;

import eventfilter.DispCtg;

import kotlin.Pair;

public final class LiveEventBus {

    /**
     * Uptime in milliseconds of the last debounce check, shared by every channel; it is written on
     * each isDebounced call, including calls that reject.
     */
    public static long lastEventTime = 0;
    private static final long DEBOUNCE_INTERVAL = 200L;

    public static final LiveEventBus INSTANCE = new LiveEventBus();

    //------------------------------------------------------------------------------
    // LiveData 이벤트 채널들
    //------------------------------------------------------------------------------

    public static final MutableLiveData<ConsumableEvent<LinkAction>> sectionEvents = new MutableLiveData<>();
    public static final MutableLiveData<ConsumableEvent<PickEvent>> pickEvents = new MutableLiveData<>();

    /**
     * 알람 이벤트 채널 (ConsumableEvent로 한 번만 소비 가능)
     */
    public static final MutableLiveData<ConsumableEvent<AlarmEvent>> alarmEvents = new MutableLiveData<>();
    public static final MutableLiveData<ConsumableEvent<ModuleData.EventMenuData.EventMenuType>> moduleEvents = new MutableLiveData<>();
    public static final MutableLiveData<ConsumableEvent<Pair<DispCtg, Boolean>>> notifyFlagEvents = new MutableLiveData<>();
    public static final MutableLiveData<ConsumableEvent<Pair<ModuleData.SelectModuleData.BestMenuType, Boolean>>> moduleFlagEvents = new MutableLiveData<>();

    /**
     * 공용 Flag Boolean 이벤트채널
     */
    public static final MutableLiveData<ConsumableEvent<Pair<Object, Boolean>>> anyFlagEvents = new MutableLiveData<>();
    public static final MutableLiveData<ConsumableEvent<Pair<Tab, Boolean>>> tabFlagEvents = new MutableLiveData<>();
    public static final MutableLiveData<ConsumableEvent<Pair<ModuleData.LiveMenuData.MenuType, SnsTab>>> liveMenuFlagEvents = new MutableLiveData<>();

    //------------------------------------------------------------------------------
    // postXXX() 계열 : 디바운스 후 ConsumableEvent로 감싸서 발행
    //------------------------------------------------------------------------------

    /**
     * Tab Flag 이벤트 (data가 null이면 무시)
     */
    public final void postTabFlag(Tab data, boolean stats) {
        // The debounce check runs before the null check, so a call with null data still restarts
        // the 200 ms window.
        if (isDebounced()) {
            return;
        }

        if(data == null) {
            return;
        }

        tabFlagEvents.setValue(new ConsumableEvent<>(new Pair<>(data, stats)));
    }

    /**
     * 모듈선택 메뉴 Flag 이벤트
     */
    public final void postModuleFlag(ModuleData.SelectModuleData.BestMenuType event, boolean stats) {
        if (isDebounced()) {
            return;
        }

        moduleFlagEvents.setValue(new ConsumableEvent<>(new Pair<>(event, stats)));
    }

    /** Row links that callers post through postModuleFlag: the same as postSection. */
    public final void postModuleFlag(LinkAction event, boolean skip) {
        postSection(event, skip);
    }

    /**
     * 알람 이벤트 (예약번호가 비어 있으면 무시)
     */
    public final void postAlarm(AlarmEvent data) {
        if (isDebounced()) {
            return;
        }

        // Checked only after debouncing, so a dropped empty reservation number has already moved
        // lastEventTime.
        if (data.liveCommReservNo.length() == 0) {
            return;
        }
        alarmEvents.setValue(new ConsumableEvent<>(data));
    }

    /**
     * 섹션 이벤트 (skip이 true일 때만 디바운스 적용)
     */
    public final void postSection(LinkAction event, boolean skip) {
        // With skip false, isDebounced is not called, so the post always goes out and leaves
        // lastEventTime untouched.
        if (skip && isDebounced()) {
            return;
        }

        sectionEvents.setValue(new ConsumableEvent<>(event));
    }

    /**
     * Pick 이벤트 (pickNo가 비어 있으면 무시)
     */
    public final void postPick(PickEvent data) {
        if (isDebounced()) {
            return;
        }

        if (data.pickNumber.length() == 0) {
            return;
        }
        pickEvents.setValue(new ConsumableEvent<>(data));
    }

    public final void postAnyFlag(Pair<? extends Object, Boolean> data) {
        if (isDebounced()) {
            return;
        }

        // The cast is unchecked; generic erasure lets any Pair through to the Object-typed
        // channel.
        anyFlagEvents.setValue(new ConsumableEvent<>((Pair<Object, Boolean>) data));
    }

    /**
     * Notify Flag 이벤트 (ctg가 null이면 무시)
     */
    public final void postNotifyFlag(DispCtg ctg, boolean stats) {
        if(isDebounced()) {
            return;
        }

        if(ctg == null) {
            return;
        }

        notifyFlagEvents.setValue(new ConsumableEvent<>(new Pair<>(ctg, stats)));
    }

    //------------------------------------------------------------------------------
    // 내부 디바운스 함수
    //------------------------------------------------------------------------------
    public final boolean isDebounced() {
        // Every call records now as the last event, so rapid calls keep extending the block.
        // Checks at uptime 1000, 1150 and 1300 pass, reject (elapsed 150) and reject (elapsed
        // 150). An elapsed time of exactly 200 also counts as debounced.
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastEventTime;
        lastEventTime = now;
        return elapsed <= DEBOUNCE_INTERVAL;
    }

    //------------------------------------------------------------------------------
    // The names callers use for the channels and posts above
    //------------------------------------------------------------------------------
    public static final MutableLiveData<ConsumableEvent<LinkAction>> loginEvent = sectionEvents;
    /**
     * Each alias is the same LiveData object as the channel it is assigned from, so observers of
     * either name see the same events; menuEvents and event both point at liveMenuFlagEvents.
     */
    public static final MutableLiveData<ConsumableEvent<PickEvent>> logoutEvent = pickEvents;
    public static final MutableLiveData<ConsumableEvent<AlarmEvent>> reloadEvent = alarmEvents;
    public static final MutableLiveData<ConsumableEvent<Pair<ModuleData.LiveMenuData.MenuType, SnsTab>>> menuEvents = liveMenuFlagEvents;
    public static final MutableLiveData<ConsumableEvent<Pair<ModuleData.LiveMenuData.MenuType, SnsTab>>> event = liveMenuFlagEvents;

    public final void postLink(LinkAction event, boolean skip) {
        postSection(event, skip);
    }

    public final void postPickEvent(PickEvent data) {
        postPick(data);
    }

    /**
     * Static entry points forward to INSTANCE and share its debounce state with the instance
     * methods.
     */
    public static void sendLink(LinkAction event, boolean skip) {
        INSTANCE.postSection(event, skip);
    }

    public static void sendAlarm(AlarmEvent data) {
        INSTANCE.postAlarm(data);
    }

    public static void sendTab(ModuleData.SelectModuleData.BestMenuType event, boolean stats) {
        INSTANCE.postModuleFlag(event, stats);
    }

    /**
     * Not a pure query: it runs the debounce check and so restarts the window for the next post.
     */
    public static boolean isBlocked() {
        return INSTANCE.isDebounced();
    }
}
