/*
 * Bundles many unrelated single-method callbacks into one class whose behaviour is picked by the
 * integer kind fixed at construction. Each static constant is a preset instance with one kind.
 * Every interface method switches on kind, so which method does real work depends on which
 * constant the caller holds. apply covers a lock timeout, transport-context and cursor reads, and
 * the mapping of API responses through ApiManager, including in-place cleanup of the main home
 * response. onError, createExtractors and the delegating methods cover media callbacks, extractor
 * arrays, cache keys and version strings, and no instance keeps state besides kind.
 */
package api;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cache.DefaultKeys;
import cache.KeyFactory;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.si.simembers.api.ApiManager;
import com.si.simembers.model.CartCountResponse;
import com.si.simembers.model.CouponDownLoadLayerResponse;
import com.si.simembers.model.FooterData;
import com.si.simembers.model.GiftContactResponse;
import com.si.simembers.model.deal.DealResponse;
import com.si.simembers.model.event.AffilBenefitResponse;
import com.si.simembers.model.event.BrandPlanshopResponse;
import com.si.simembers.model.event.EventBenefitResponse;
import com.si.simembers.model.home.BrandStyle;
import com.si.simembers.model.home.BrandStyleTab;
import com.si.simembers.model.home.BrandTab;
import com.si.simembers.model.home.CommonTab;
import com.si.simembers.model.home.EditorsChoice;
import com.si.simembers.model.home.FavoriteBrand;
import com.si.simembers.model.home.MainHomeResponse;
import com.si.simembers.model.home.NewArrival;
import com.si.simembers.model.home.Review;
import com.si.simembers.model.home.Styling;
import com.si.simembers.model.live.SiLiveResponse;
import com.si.simembers.model.magazine.MagazineResponse;

import extraction.ContainerExtractor;
import extraction.ContainerExtractorFactory;
import extraction.ExtractorFactoryDefaults;

import id.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logger;

import media.EventCallback;
import media.TimestampOffset;

import persistence.CursorReaders;
import persistence.EventStore;

import reactive.Callback;
import reactive.Job;

import retrofit2.Converter;

import source.SourceSupport;

import streams.PacketStreamExtractor;
import streams.PayloadReaderFactory;
import streams.StreamExtractor;

import app.ui.AppUtils;

/**
 * All instances implement every one of these interfaces; kind alone decides which method bodies do
 * meaningful work.
 */
public final class ApiMapper implements EventStore.Function, EventCallback, ContainerExtractorFactory, SourceSupport.Handler, HlsPlaylistTracker.a_2, KeyFactory,
        LibraryVersionComponent.VersionExtractor, Converter, Callback, Job {
    /**
     * Kind 1: apply always throws a SynchronizationException with its input as the cause.
     */
    public static final ApiMapper LOCK_TIMEOUT_WRAPPER;

    /**
     * Kind 2: apply takes a SQLiteDatabase and returns the transport contexts that have events.
     */
    public static final ApiMapper TRANSPORT_CONTEXTS_QUERY;

    /**
     * Kind 3: apply reads a Long from the next cursor row.
     */
    public static final ApiMapper CURSOR_ID_READER;

    /**
     * Kinds 4 and 5 act only in onError, calling b or c on the object passed in.
     */
    public static final ApiMapper DRM_SESSION_RELEASE;
    public static final ApiMapper DRM_SESSION_CLOSE;
    /**
     * Kind 7: createExtractors returns a single FlvExtractor.
     */
    public static final ApiMapper FLV_EXTRACTOR_FACTORY;
    public static final ApiMapper DEAL_CONTEXT_MAPPER;
    /**
     * Kind 9: createExtractors returns a single StreamExtractor.
     */
    public static final ApiMapper SPORTS_MAPPER;
    public static final ApiMapper WISHLIST_MAPPER;
    public static final ApiMapper ORDER_MAPPER;
    public static final ApiMapper CART_MAPPER;
    public static final ApiMapper PROFILE_MAPPER;
    public static final ApiMapper NOTIFICATION_MAPPER;
    public static final ApiMapper SEARCH_MAPPER;
    public static final ApiMapper FEED_MAPPER;
    public static final ApiMapper BRAND_PLANSHOP_MAPPER;
    public static final ApiMapper GIFT_CONTACT_MAPPER;
    public static final ApiMapper LIVE_MAPPER;
    public static final ApiMapper FOOTER_MAPPER;
    public static final ApiMapper EVENT_BENEFIT_MAPPER;
    public static final ApiMapper MAGAZINE_MAPPER;
    public static final ApiMapper COUPON_LAYER_MAPPER;
    /**
     * Kind 24: apply cleans and preselects tabs of a MainHomeResponse and returns that same
     * object.
     */
    public static final ApiMapper MAIN_HOME_TABS_MAPPER;
    public static final ApiMapper HOME_SECTIONS_MAPPER;
    public static final ApiMapper CART_COUNT_MAPPER;
    public static final ApiMapper AFFIL_BENEFIT_MAPPER;
    /**
     * Kinds 28 and 29 have no case of their own in apply and reach its default branch, which maps
     * a DealResponse.
     */
    public static final ApiMapper DEAL_MAPPER;
    public static final ApiMapper DEAL_FALLBACK_MAPPER;
    /**
     * Selects the branch taken in every switch; set once by the constructor and never changed.
     */
    public final int kind;

    static {
        // Kinds run from 1 to 5 and from 7 to 29; no constant here uses kind 6, which
        // createExtractors still handles.
        LOCK_TIMEOUT_WRAPPER = new ApiMapper(1);
        TRANSPORT_CONTEXTS_QUERY = new ApiMapper(2);
        CURSOR_ID_READER = new ApiMapper(3);
        DRM_SESSION_RELEASE = new ApiMapper(4);
        DRM_SESSION_CLOSE = new ApiMapper(5);
        FLV_EXTRACTOR_FACTORY = new ApiMapper(7);
        DEAL_CONTEXT_MAPPER = new ApiMapper(8);
        SPORTS_MAPPER = new ApiMapper(9);
        WISHLIST_MAPPER = new ApiMapper(10);
        ORDER_MAPPER = new ApiMapper(11);
        CART_MAPPER = new ApiMapper(12);
        PROFILE_MAPPER = new ApiMapper(13);
        NOTIFICATION_MAPPER = new ApiMapper(14);
        SEARCH_MAPPER = new ApiMapper(15);
        FEED_MAPPER = new ApiMapper(16);
        BRAND_PLANSHOP_MAPPER = new ApiMapper(17);
        GIFT_CONTACT_MAPPER = new ApiMapper(18);
        LIVE_MAPPER = new ApiMapper(19);
        FOOTER_MAPPER = new ApiMapper(20);
        EVENT_BENEFIT_MAPPER = new ApiMapper(21);
        MAGAZINE_MAPPER = new ApiMapper(22);
        COUPON_LAYER_MAPPER = new ApiMapper(23);
        MAIN_HOME_TABS_MAPPER = new ApiMapper(24);
        HOME_SECTIONS_MAPPER = new ApiMapper(25);
        CART_COUNT_MAPPER = new ApiMapper(26);
        AFFIL_BENEFIT_MAPPER = new ApiMapper(27);
        DEAL_MAPPER = new ApiMapper(28);
        DEAL_FALLBACK_MAPPER = new ApiMapper(29);
    }

    @Override
    public Object apply(Object input0) {
        MainHomeResponse mainHomeResponse;
        int podPlaylistFilter;
        // Kinds without a case here, including 4 to 16, 28 and 29, reach the default branch and
        // must be given a DealResponse, or the cast throws ClassCastException.
        switch(this.kind) {
            case 1: {
                // Never returns normally: the input becomes the cause, so a non-Throwable input
                // fails the cast before the exception is even built.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", ((Throwable)input0));
            }
            case 2: {
                SQLiteDatabase db = (SQLiteDatabase)input0;
                // The join keeps only contexts referenced by at least one event, and distinct
                // drops the repeats that a context with several events would produce;
                // CursorReaders.TRANSPORT_CONTEXTS turns the rows into the list through
                // EventStore.tryWithCursor.
                return (List)EventStore.tryWithCursor(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CursorReaders.TRANSPORT_CONTEXTS);
            }
            case 3: {
                // Advances once and reads column 0 as a Long; an empty or exhausted cursor yields
                // null instead of an exception. Example: a cursor with one row holding 42 returns
                // 42 on the first call and null on the next.
                return ((Cursor)input0).moveToNext() ? Long.valueOf(((Cursor)input0).getLong(0)) : null;
            }
            // Kinds 17 to 23 each hand the typed response to its matching ApiManager mapper and
            // return whatever that mapper builds.
            case 17:
                return ApiManager.mapBrandPlanshopResponse(((BrandPlanshopResponse)input0));
            case 18:
                return ApiManager.mapGiftContactResponse(((GiftContactResponse)input0));
            case 19:
                return ApiManager.mapSiLiveResponse(((SiLiveResponse)input0));
            case 20:
                return ApiManager.wrapFooter(((FooterData)input0));
            case 21:
                return ApiManager.mapEventBenefitResponse(((EventBenefitResponse)input0));
            case 22:
                return ApiManager.mapMagazineResponse(((MagazineResponse)input0));
            case 23:
                return ApiManager.mapCouponDownLoadLayerResponse(((CouponDownLoadLayerResponse)input0));
            case 24: {
                mainHomeResponse = (MainHomeResponse)input0;
                // In each section, tabs with a null or empty title are removed and then one
                // remaining tab is marked selected; sections or tab lists that are null are
                // skipped.
                FavoriteBrand favoriteBrand = mainHomeResponse.getFavoriteBrandM();
                if(favoriteBrand != null) {
                    List<CommonTab> favoriteTabs = favoriteBrand.getTabList();
                    if(favoriteTabs != null) {
                        // Walking from the end keeps indexes not yet visited valid after a
                        // removal. Example: titles "A", "", "B" remove index 1 and leave "A", "B";
                        // a forward walk would step to index 2 and skip "B".
                        for(int index = favoriteTabs.size() - 1; index >= 0; --index) {
                            CommonTab tab = (CommonTab)ListUtils.getOrNull(favoriteTabs, index);
                            String title;
                            if(tab == null) {
                                title = null;
                            }
                            else {
                                title = tab.getTabTitle();
                            }
                            if(title == null || title.length() == 0) {
                                // Each removal goes to the list the getter returns at that moment,
                                // using the index taken from favoriteTabs.
                                List<CommonTab> currentTabs = mainHomeResponse.getFavoriteBrandM().getTabList();
                                if(currentTabs != null) {
                                    currentTabs.remove(index);
                                }
                            }
                        }
                        // An empty list gets no selection; otherwise AppUtils.randomIndex picks
                        // the position, and the null check skips marking when getOrNull yields no
                        // tab.
                        if(favoriteTabs.size() != 0) {
                            CommonTab randomTab = (CommonTab)ListUtils.getOrNull(favoriteTabs, AppUtils.randomIndex(favoriteTabs.size()));
                            if(randomTab != null) {
                                randomTab.setSelected(true);
                            }
                        }
                    }
                }
                NewArrival newArrival = mainHomeResponse.getNewArrival();
                if(newArrival != null) {
                    List<BrandTab> arrivalTabs = newArrival.getTabList();
                    if(arrivalTabs != null) {
                        // Iteration uses the list returned by toMutableList, while removals and
                        // the random pick go to the list the getter returns.
                        List arrivalCopy = ListUtils.toMutableList(arrivalTabs);
                        // Same backward walk, so an index from the iterated list lines up with the
                        // getter's list after earlier removals, as long as both start in the same
                        // order.
                        for(int index = ((ArrayList)arrivalCopy).size() - 1; index >= 0; --index) {
                            BrandTab tab = (BrandTab)ListUtils.getOrNull(arrivalCopy, index);
                            String title;
                            if(tab == null) {
                                title = null;
                            }
                            else {
                                title = tab.getTabTitle();
                            }
                            if(title == null || title.length() == 0) {
                                List<BrandTab> currentTabs = mainHomeResponse.getNewArrival().getTabList();
                                if(currentTabs != null) {
                                    currentTabs.remove(index);
                                }
                            }
                        }
                        // Here the size check and the random pick read arrivalTabs, the list taken
                        // from the getter before the walk.
                        if(arrivalTabs.size() != 0) {
                            BrandTab randomTab = (BrandTab)ListUtils.getOrNull(arrivalTabs, AppUtils.randomIndex(arrivalTabs.size()));
                            if(randomTab != null) {
                                randomTab.setSelected(true);
                            }
                        }
                    }
                }
                BrandStyle brandStyle = mainHomeResponse.getBrandStyle();
                if(brandStyle != null) {
                    List<BrandStyleTab> styleTabs = brandStyle.getTabList();
                    if(styleTabs != null) {
                        // Same filter and random pick as the new arrival section.
                        List styleCopy = ListUtils.toMutableList(styleTabs);
                        for(int index = ((ArrayList)styleCopy).size() - 1; index >= 0; --index) {
                            BrandStyleTab tab = (BrandStyleTab)ListUtils.getOrNull(styleCopy, index);
                            String title;
                            if(tab == null) {
                                title = null;
                            }
                            else {
                                title = tab.getTabTitle();
                            }
                            if(title == null || title.length() == 0) {
                                List<BrandStyleTab> currentTabs = mainHomeResponse.getBrandStyle().getTabList();
                                if(currentTabs != null) {
                                    currentTabs.remove(index);
                                }
                            }
                        }
                        if(styleTabs.size() != 0) {
                            BrandStyleTab randomTab = (BrandStyleTab)ListUtils.getOrNull(styleTabs, AppUtils.randomIndex(styleTabs.size()));
                            if(randomTab != null) {
                                randomTab.setSelected(true);
                            }
                        }
                    }
                }
                EditorsChoice editorsChoice = mainHomeResponse.getEditorsChoice();
                if(editorsChoice != null) {
                    List<CommonTab> editorsTabs = editorsChoice.getTabList();
                    if(editorsTabs != null) {
                        List editorsCopy = ListUtils.toMutableList(editorsTabs);
                        for(int index = ((ArrayList)editorsCopy).size() - 1; index >= 0; --index) {
                            CommonTab tab = (CommonTab)ListUtils.getOrNull(editorsCopy, index);
                            String title;
                            if(tab == null) {
                                title = null;
                            }
                            else {
                                title = tab.getTabTitle();
                            }
                            if(title == null || title.length() == 0) {
                                List<CommonTab> currentTabs = mainHomeResponse.getEditorsChoice().getTabList();
                                if(currentTabs != null) {
                                    currentTabs.remove(index);
                                }
                            }
                        }
                        // This check reads the list from toMutableList rather than editorsTabs.
                        if(((ArrayList)editorsCopy).size() != 0) {
                            // The preferred tab number comes from the response, and null and 0
                            // both become 1. Example: selectedIndex 3 looks for the tab whose
                            // getTabIndex is 3, while null or 0 look for tab index 1.
                            Integer selectedIndex = mainHomeResponse.getEditorsChoice().getSelectedIndex();
                            if(selectedIndex != null) {
                                podPlaylistFilter = (int)selectedIndex;
                            }
                            else {
                                podPlaylistFilter = 1;
                            }
                            if(podPlaylistFilter == 0) {
                                podPlaylistFilter = 1;
                            }
                            CommonTab selectedTab = null;
                            // Matches on each tab's own tab index, not its list position, and
                            // stops at the first match; a tab with a null tab index never matches.
                            Iterator iterator = editorsTabs.iterator();
                            while(iterator.hasNext()) {
                                Object candidate = iterator.next();
                                Integer tabIndex = ((CommonTab)candidate).getTabIndex();
                                if(tabIndex != null && ((int)tabIndex) == podPlaylistFilter) {
                                    selectedTab = (CommonTab)candidate;
                                    break;
                                }
                            }
                            // Falls back to the first tab when no tab carries the selected index.
                            if(selectedTab == null) {
                                // The fallback reads the getter's list again.
                                List<CommonTab> currentTabs = mainHomeResponse.getEditorsChoice().getTabList();
                                if(currentTabs != null) {
                                    selectedTab = (CommonTab)ListUtils.getOrNull(currentTabs, 0);
                                }
                            }
                            // At most one editors tab gets marked here.
                            if(selectedTab != null) {
                                selectedTab.setSelected(true);
                            }
                        }
                    }
                }
                Styling styling = mainHomeResponse.getStyling();
                if(styling != null) {
                    Collection stylingList = styling.getList();
                    // A missing list counts as size 0, so setRandomIndex still runs whenever the
                    // styling section exists.
                    styling.setRandomIndex(AppUtils.randomIndex((stylingList == null ? 0 : stylingList.size())));
                }
                Review review = mainHomeResponse.getReview();
                if(review != null) {
                    Collection reviewList = review.getList();
                    review.setRandomIndex(AppUtils.randomIndex((reviewList == null ? 0 : reviewList.size())));
                }
                // The response is changed in place and returned as the same object, so any holder
                // of it sees the cleaned tabs.
                return mainHomeResponse;
            }
            case 25:
                // Kinds 25 to 27 delegate to ApiManager just like kinds 17 to 23.
                return ApiManager.mapMainHomeResponse(((MainHomeResponse)input0));
            case 26:
                return ApiManager.mapCartCountResponse(((CartCountResponse)input0));
            case 27:
                return ApiManager.mapAffilBenefitResponse(((AffilBenefitResponse)input0));
            default:
                return ApiManager.mapDealResponse(((DealResponse)input0));
        }
    }

    @Override  // Converter
    public Object convert(Object data) {
        // Turns a Date into whole Unix seconds as a string, with division truncating toward zero;
        // a null date throws NullPointerException. Example: 1,500 ms gives "1" and -1,500 ms gives
        // "-1".
        return String.valueOf(((Date)data).getTime() / 1000L);
    }

    @Override
    public void onError(Object error) {
        // Kind 4 calls b and kind 5 calls c on the argument cast to c_2.a_2. Every other kind
        // casts it to Throwable and logs its message, so a non-Throwable argument fails there.
        switch(this.kind) {
            case 4: {
                ((com.google.android.exoplayer2.drm.c_2.a_2)error).b();
                return;
            }
            case 5: {
                ((com.google.android.exoplayer2.drm.c_2.a_2)error).c();
                return;
            }
            default: {
                Logger.log("Home mergeDelayError Api Subscribe Error > " + ((Throwable)error).getMessage());
            }
        }
    }

    @Override  // ContainerExtractorFactory
    public ContainerExtractor[] createExtractors() {
        // Kind 6 returns ExtractorFactoryDefaults' array, kind 7 a new FlvExtractor and kind 9 a
        // new StreamExtractor; any other kind falls through to the line below.
        switch(this.kind) {
            case 6: {
                return this.createDefaultExtractors();
            }
            case 7: {
                return new ContainerExtractor[]{new FlvExtractor()};
            }
            case 9: {
                return new ContainerExtractor[]{new StreamExtractor()};
            }
        }
        // Every named constant other than FLV_EXTRACTOR_FACTORY and SPORTS_MAPPER gets this packet
        // stream extractor, built fresh with fixed arguments on each call.
        return new ContainerExtractor[]{new PacketStreamExtractor(1, new TimestampOffset(0L), new PayloadReaderFactory(0), 112800)};
    }

    /**
     * Being public, it lets callers create kinds beyond the constants; a value that no switch
     * matches takes each switch's default path.
     */
    public ApiMapper(int id) {
        this.kind = id;
    }

    private ContainerExtractor[] createDefaultExtractors() {
        return ExtractorFactoryDefaults.defaultExtractors();
    }

    /**
     * Gives the same result for every kind: the key comes from DefaultKeys for the given data
     * spec.
     */
    public String cacheKeyOf(com.google.android.exoplayer2.upstream.b_2 dataSpec) {
        return DefaultKeys.cacheKeyOf(dataSpec);
    }

    @Override  // com.google.firebase.platforminfo.LibraryVersionComponent$VersionExtractor
    public String extract(Object context) {
        // Casts the argument to Context and returns FirebaseCommonRegistrar.d's string for it;
        // kind is not consulted.
        return FirebaseCommonRegistrar.d(((Context)context));
    }

    @Override  // ContainerExtractorFactory
    public ContainerExtractor[] extractorsFor(Uri uri, Map map) {
        // Passes this factory, the uri and the map to ExtractorFactoryDefaults and returns its
        // array unchanged.
        return ExtractorFactoryDefaults.extractorsFor(this, uri, map);
    }
}
