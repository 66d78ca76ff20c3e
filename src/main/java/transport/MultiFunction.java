/*
 * Implements many unrelated callback interfaces in one class, and an integer kind picks the
 * behaviour inside the methods that branch. apply acts as a cursor mapper, an error mapper, a
 * serializer or a response wrapper. flushCookies either calls a DRM listener or flushes cookies.
 * createInterceptors returns a single media extractor. extract reads a library version from a
 * Context. The remaining methods ignore kind and always act the same way. Static instances fix
 * common kind codes, but the public constructor accepts any integer.
 */
package transport;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.CookieManager;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.si.simembers.api.ApiManager;
import com.si.simembers.api.BaseResponse;
import com.si.simembers.model.AppIntroResponse;
import com.si.simembers.model.KakaoLoginResponse;
import com.si.simembers.model.LoginResponse;
import com.si.simembers.model.PushOptInInfo;
import com.si.simembers.model.best.GiftBestResponse;
import com.si.simembers.model.best.ViewBestResponse;
import com.si.simembers.model.event.EventAllListResponse;
import com.si.simembers.model.event.EventMainResponse;
import com.si.simembers.model.home.MainHomeResponse;
import com.si.simembers.model.home.PrdWithRank;
import com.si.simembers.model.home.TabPrdWithRank;
import com.si.simembers.model.home.TodayBest;
import com.si.simembers.model.live.LiveOnBannerResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import adts.AdtsExtractor;
import collections.ListUtils;
import extractor.Extractor;
import extractor.ExtractorsFactories;
import extractor.ExtractorsFactory;
import lang.Result;
import mediautil.Action;
import mediautil.Listeners;
import mediautil.Target;
import mediautil.Util;
import mp4.Mp4Extractor;
import ogg.OggExtractor;
import persistence.SqlEventStore;
import player.Pair;
import requests.MapConverter;
import rx.Consumer;
import rx.Mapper;
import tasks.Continuation;
import tasks.Task;
import transportapi.ScheduleCallback;
import transportapi.Transformer;
import ts.TsExtractor;
import wav.WavExtractor;

public final class MultiFunction
    implements ScheduleCallback,
        SqlEventStore.Function,
        Listeners.IterationCallback,
        Action,
        ExtractorsFactory,
        MediaCodecUtil.f_2,
        LibraryVersionComponent.VersionExtractor,
        Continuation,
        Transformer,
        retrofit2.d_2,
        Mapper,
        Consumer {
  public static final MultiFunction defaultHandler = new MultiFunction(0);
  public static final MultiFunction timeoutErrorMapper = new MultiFunction(1);
  public static final MultiFunction hasRowsMapper = new MultiFunction(2);
  public static final MultiFunction blobConcatMapper = new MultiFunction(3);
  public static final MultiFunction alternateHandler = new MultiFunction(4);
  public static final MultiFunction extractorWavExtractor = new MultiFunction(10);
  public static final MultiFunction channelProvider = new MultiFunction(11);
  public static final MultiFunction rendererProvider = new MultiFunction(12);
  public static final MultiFunction cursorProvider = new MultiFunction(13);
  public static final MultiFunction valueMapper = new MultiFunction(14);
  public static final MultiFunction resultMapper = new MultiFunction(15);
  public static final MultiFunction messagingEventMapper = new MultiFunction(16);
  public static final MultiFunction noopMapper = new MultiFunction(17);
  public static final MultiFunction responseMapper = new MultiFunction(18);
  public static final MultiFunction kakaoLoginMapper = new MultiFunction(19);
  public static final MultiFunction liveOnBannerMapper = new MultiFunction(20);
  public static final MultiFunction pushOptInMapper = new MultiFunction(21);
  public static final MultiFunction viewBestMapper = new MultiFunction(22);

  public static final MultiFunction baseResponseMapper = new MultiFunction(23);
  public static final MultiFunction eventAllListMapper = new MultiFunction(24);
  public static final MultiFunction appIntroMapper = new MultiFunction(25);
  public static final MultiFunction mainHomeMapper = new MultiFunction(26);
  public static final MultiFunction giftBestMapper = new MultiFunction(27);
  public static final MultiFunction loginMapper = new MultiFunction(28);
  public static final MultiFunction eventMainMapper = new MultiFunction(29);


  /**
   * Read only by apply, flushCookies, createInterceptors and extract; b, e, processPair,
   * createMediaExtractors, onError and then behave the same for every kind.
   */
  public final int kind;

  public MultiFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object obj) {
    // Only kinds 1, 2, 3, 16 and 19 to 28 have their own branch; every other kind, including 0, 4,
    // 14, 17, 18 and 29, takes the default branch.
    switch (this.kind) {
      case 1:
        Throwable cause = (Throwable) obj;
        // Kind 1 never returns; it wraps the incoming throwable as the cause of a
        // SynchronizationException.
        throw new SynchronizationException("Timed out while trying to open db.", cause);
      case 2:
        // True when the cursor has at least one row; an empty cursor gives false.
        return Boolean.valueOf(((Cursor) obj).getCount() > 0);
      case 3:
        // Concatenates the blobs of all cursor rows into one array.
        Cursor cursor = (Cursor) obj;
        // The first pass collects every blob and sums their lengths, so the result array is
        // allocated once at its exact size.
        ArrayList blobs = new ArrayList();
        int totalLength = 0;
        // An empty cursor skips this loop and yields a zero-length array.
        while (cursor.moveToNext()) {
          // Only the first column is read.
          byte[] blob = cursor.getBlob(0);
          blobs.add(blob);
          totalLength += blob.length;
        }
        byte[] joined = new byte[totalLength];
        int offset = 0;
        // For example, rows of 3 and 5 bytes give an 8-byte array, with the second blob copied
        // starting at offset 3.
        for (int index = 0; index < blobs.size(); index++) {
          byte[] chunk = (byte[]) blobs.get(index);
          System.arraycopy(chunk, 0, joined, offset, chunk.length);
          offset += chunk.length;
        }
        return joined;
      case 16:
        // Kind 16 serializes the messaging event to bytes.
        return ((MessagingClientEventExtension) obj).toByteArray();
      case 19:
        // Kinds 19 to 25, 27 and 28 and the default each hand the typed response to the matching
        // ApiManager wrapper and return its result.
        return ApiManager.wrapKakaoLogin((KakaoLoginResponse) obj);
      case 20:
        return ApiManager.wrapLiveOnBanner((LiveOnBannerResponse) obj);
      case 21:
        return ApiManager.wrapPushOptInInfo((PushOptInInfo) obj);
      case 22:
        return ApiManager.wrapViewBest((ViewBestResponse) obj);
      case 23:
        return ApiManager.wrapChangeDisplayCd((BaseResponse) obj);
      case 24:
        return ApiManager.wrapEventAllList((EventAllListResponse) obj);
      case 25:
        return ApiManager.wrapAppIntro((AppIntroResponse) obj);
      case 26:
        // Drops tabs without a title, selects the first remaining tab and
        // appends an empty item to every non-empty tab.
        MainHomeResponse mainHomeResponse = (MainHomeResponse) obj;
        TodayBest todayBest = mainHomeResponse.getTodayBest();
        if (todayBest != null) {
          List<TabPrdWithRank> tabList = todayBest.getTabList();
          if (tabList != null) {
            // Walks from the last index down, so removing an entry does not shift the entries
            // still to be visited; for example, titles A, empty, C leave A and C.
            for (int size = tabList.size() - 1; size >= 0; size--) {
              // A missing entry gives a null title and is removed like an untitled tab.
              TabPrdWithRank tabPrdWithRank = ListUtils.getOrNull(tabList, size);
              String tabTitle = tabPrdWithRank == null ? null : tabPrdWithRank.getTabTitle();
              // The test is true when the title is null or has length zero, and that tab is then
              // removed.
              if ((tabTitle != null && tabTitle.length() != 0 ? 0 : 1) != 0) {
                // The removal goes through the list read again from the response, and is skipped
                // if that list is null.
                List<TabPrdWithRank> currentTabList = mainHomeResponse.getTodayBest().getTabList();
                if (currentTabList != null) {
                  currentTabList.remove(size);
                }
              }
            }
            // Only the first tab left at index 0 is marked selected; an empty list selects
            // nothing.
            if (!(tabList.size() == 0)) {
              TabPrdWithRank tabPrdWithRankOrNull = ListUtils.getOrNull(tabList, 0);
              if (tabPrdWithRankOrNull != null) {
                tabPrdWithRankOrNull.setSelected(true);
              }
            }
          }
        }
        // A second pass reads todayBest again and runs even when the first pass found no tabs to
        // remove.
        TodayBest todayBest2 = mainHomeResponse.getTodayBest();
        if (todayBest2 != null) {
          List<TabPrdWithRank> tabList2 = todayBest2.getTabList();
          if (tabList2 != null) {
            for (TabPrdWithRank tabPrdWithRank : tabList2) {
              // Only tabs whose product list has at least one item get the extra item; null or
              // empty lists are left as they are.
              if ((((tabPrdWithRank.getList() == null || tabPrdWithRank.getList().isEmpty()) ? 0 : 1)) != 0 && tabPrdWithRank.getList() != null) {
                // The extra item is added at the end of the tab's list.
                tabPrdWithRank.getList().add(new PrdWithRank(null, 0, null, null, null, false, null, 0, 0, null, 1023, null));
              }
            }
          }
        }
        return mainHomeResponse;
      case 27:
        return ApiManager.wrapGiftBest((GiftBestResponse) obj);
      case 28:
        return ApiManager.wrapLoginResponse((LoginResponse) obj);
      default:
        return ApiManager.wrapEventMain((EventMainResponse) obj);
    }
  }

  @Override
  public Object b(Object obj) {
    // Converts the map through the shared MapConverter, whatever the kind.
    return MapConverter.INSTANCE.convert((Map) obj);
  }

  @Override
  public void flushCookies(Object obj) {
    // Kinds 5 and 6 call a method on the DRM listener; any other kind treats the argument as a
    // Result.
    switch (this.kind) {
      case 5:
        ((com.google.android.exoplayer2.drm.c_2.a_2) obj).a();
        return;
      case 6:
        ((com.google.android.exoplayer2.drm.c_2.a_2) obj).d();
        return;
      default:
        Result result = (Result) obj;
        Object value = result.value;
        // Both the success branch and the failure branch flush the cookie manager, so the outcome
        // only changes whether the value is cast.
        if (Result.exceptionOrNull(value) == null) {
          BaseResponse baseResponse = (BaseResponse) value;
          CookieManager.getInstance().flush();
          return;
        } else {
          CookieManager.getInstance().flush();
          return;
        }
    }
  }

  @Override
  public Extractor[] createInterceptors() {
    // Each call returns a new one-element array: kinds 7 to 10 give ADTS, MP4, TS and WAV
    // extractors, and any other kind gives Ogg.
    switch (this.kind) {

      case 7:
        return new Extractor[] {new AdtsExtractor()};
      case 8:
        return new Extractor[] {new Mp4Extractor(0)};
      case 9:
        return new Extractor[] {new TsExtractor(0, null, null, Collections.emptyList())};
      case 10:
        return new Extractor[] {new WavExtractor()};

      default:
        return new Extractor[] {new OggExtractor(0)};
    }
  }

  // Ranks software codecs first; before API 26 the raw MTK audio decoder ranks last.
  @Override
  public int e(Object obj) {
    com.google.android.exoplayer2.mediacodec.c_2 codecInfo =
        (com.google.android.exoplayer2.mediacodec.c_2) obj;
    Pattern pattern = MediaCodecUtil.a;
    String codecName = codecInfo.a;
    // For example, "OMX.google.aac.decoder" ranks 1. The raw MTK decoder ranks -1 below API 26 and
    // 0 from API 26 on. Any other name ranks 0.
    return (codecName.startsWith("OMX.google") || codecName.startsWith("c2.android"))
        ? 1
        : (Util.SDK_INT >= 26 || !codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
  }

  @Override
  public void processPair(Object obj, Target target) {
    Pair pair = (Pair) obj;
    Pair.Builder builder = (Pair.Builder) target;
  }

  @Override
  public String extract(Object obj) {
    Context context = (Context) obj;
    // Kind 13 reads the version through FirebaseCommonRegistrar.b; every other kind uses
    // FirebaseCommonRegistrar.a.
    switch (this.kind) {
      case 13:
        return FirebaseCommonRegistrar.b(context);
      default:
        return FirebaseCommonRegistrar.a(context);
    }
  }

  @Override
  public Extractor[] createMediaExtractors(Uri uri, Map map) {
    // Passes this instance as the factory, together with the uri and response headers.
    return ExtractorsFactories.createExtractors(this, uri, map);
  }

  @Override
  public void onError(Exception exception) {}

  @Override
  public Object then(Task task) {
    // Delegates the finished task to FcmBroadcastProcessor whatever the kind.
    return FcmBroadcastProcessor.b(task);
  }
}
