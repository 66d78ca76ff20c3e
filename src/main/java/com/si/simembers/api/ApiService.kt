/*
 * Declares the app's server calls for Retrofit: each method names a .siv endpoint, packs its
 * arguments as form fields, a URL path, a query value or a multipart part, and parses the reply
 * into a model wrapped in an RxJava Single. Methods that take a path argument let the caller
 * choose the endpoint at run time while the reply model stays fixed. Some methods attach
 * CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT header pairs to their request, and the rest send
 * none. The interface holds no state, so its calls need no set order.
 */
package com.si.simembers.api

import com.si.simembers.model.AlarmResponse
import com.si.simembers.model.AppIntroResponse
import com.si.simembers.model.CartCountResponse
import com.si.simembers.model.CouponDownLoad
import com.si.simembers.model.CouponDownLoadLayerResponse
import com.si.simembers.model.FooterResponse
import com.si.simembers.model.GiftContactResponse
import com.si.simembers.model.KakaoLoginResponse
import com.si.simembers.model.LoginResponse
import com.si.simembers.model.MainGnbResponse
import com.si.simembers.model.PickResponse
import com.si.simembers.model.PushOptInInfo
import com.si.simembers.model.RecentProductResponse
import com.si.simembers.model.best.GiftBestResponse
import com.si.simembers.model.best.PopularBestResponse
import com.si.simembers.model.best.ViewBestResponse
import com.si.simembers.model.big_promotion.BigPromotionResponse
import com.si.simembers.model.camera.BarcodeSearchResponse
import com.si.simembers.model.camera.ImgSearchResponse
import com.si.simembers.model.deal.DealResponse
import com.si.simembers.model.event.AffilBenefitResponse
import com.si.simembers.model.event.BrandPlanshopResponse
import com.si.simembers.model.event.EventAllListResponse
import com.si.simembers.model.event.EventBenefitResponse
import com.si.simembers.model.event.EventMainResponse
import com.si.simembers.model.home.MainHomeResponse
import com.si.simembers.model.home.StyleNowResponse
import com.si.simembers.model.live.LiveOnBannerResponse
import com.si.simembers.model.live.SiLiveResponse
import com.si.simembers.model.magazine.MagazineResponse
import okhttp3.MultipartBody
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface. Every endpoint is a POST, and each
 * returned Single does nothing until it is subscribed.
 */
interface ApiService {
    @FormUrlEncoded
    @POST("app/appIntro.siv")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:10000")
    fun appIntro(@Field("appHash") appHash: String): Single<AppIntroResponse>

    /**
     * Because encoded is true, the path string goes into the URL as given. A value such as
     * app/list.siv keeps its slash and resolves against the base URL, while with encoded unset the
     * slash would be percent-encoded. No body parameter is declared, so the POST is sent with an
     * empty body.
     */
    @POST("{path}")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:10000")
    fun mainHome(@Path(value = "path", encoded = true) path: String): Single<MainHomeResponse>

    @FormUrlEncoded
    @POST("{path}")
    fun popularBest(@Path(value = "path", encoded = true) path: String, @Field("conrSetCmpsNo") conrSetCmpsNo: String? = null): Single<PopularBestResponse>

    @FormUrlEncoded
    @POST("app/giftBest.siv")
    fun giftBest(@Field("conrSetCmpsNo") conrSetCmpsNo: String? = null): Single<GiftBestResponse>

    @POST("app/viewBest.siv")
    fun viewBest(): Single<ViewBestResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped. The other fixed paths here are relative and keep that segment,
     * except couponDownLoad, which behaves like this one.
     */
    @POST("/app/isLogin.siv")
    fun isLogin(): Single<LoginResponse>

    @FormUrlEncoded
    @POST("app/pushOptinInfo.siv")
    fun pushOptInInfo(@Field("mbr_no") mbrNo: String): Single<PushOptInInfo>

    /**
     * All ten arguments are non-null Strings, and they travel in the form body rather than the
     * URL, so the tokens and personal fields are not part of the request line.
     */
    @FormUrlEncoded
    @POST("app/encryptForKakaoParams.siv")
    fun kakaoLogin(@Field("id") id: String, @Field("name") name: String, @Field("email") email: String, @Field("birth_date") birthDate: String,
                   @Field("gender") gender: String, @Field("phone_number") phoneNumber: String,
                   @Field("ci") ci: String, @Field("ci_authenticated_at") ciAuthenticatedAt: String,
                   @Field("access_token") accessToken: String, @Field("refresh_token") refreshToken: String): Single<KakaoLoginResponse>

    @FormUrlEncoded
    @POST("app/encryptGiftRecvrContact.siv")
    fun giftContact(@Field("name") name: String, @Field("cell_no") cellNo: String): Single<GiftContactResponse>

    @POST("app/cartCount.siv")
    fun cartCount(): Single<CartCountResponse>

    /**
     * Returns BaseResponse from this package instead of a model of its own.
     */
    @FormUrlEncoded
    @POST("app/changeDispDiviCd.siv")
    fun changeDisplayCd(@Field("dispDiviCd") dispDiviCd: String, @Field("dispMallNo") dispMallNo: String): Single<BaseResponse>

    @POST("{path}")
    fun mainBigPromotion(@Path(value = "path", encoded = true) path: String): Single<BigPromotionResponse>

    @POST("{path}")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:10000")
    fun deal(@Path(value = "path", encoded = true) path: String): Single<DealResponse>

    @POST("app/mainGnb.siv")
    fun mainGnb(): Single<MainGnbResponse>

    @FormUrlEncoded
    @POST("app/barcodeSearch.siv")
    fun barcodeSearch(@Field("dataStr") dataStr: String, @Field("brcdType") brcdType: String): Single<BarcodeSearchResponse>

    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    @POST("app/imgSearch.siv")
    @Multipart
    fun imgSearch(@Part image: MultipartBody.Part): Single<ImgSearchResponse>

    @POST("{path}")
    fun eventMain(@Path(value = "path", encoded = true) path: String): Single<EventMainResponse>

    /**
     * This is the only call that sets all three header values to 7000, below the 20000 used
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("app/updateWishList.siv")
    @Headers("CONNECT_TIMEOUT:7000", "READ_TIMEOUT:7000", "WRITE_TIMEOUT:7000")
    fun pick(@Field("rel_divi_cd") relDiviCd: String, @Field("rel_dtl_no") relDtlNo: String): Single<PickResponse>

    @POST("app/footer.siv")
    fun footer(): Single<FooterResponse>

    /**
     * page_idx is a String rather than a number, so the caller formats the page itself, for
     * example "2". If it is left null, the form body is empty.
     */
    @FormUrlEncoded
    @POST("app/affilBenefit.siv")
    fun affilBenefit(@Field("page_idx") pageIdx: String? = null): Single<AffilBenefitResponse>

    @FormUrlEncoded
    @POST("app/eventBenefit.siv")
    fun eventBenefit(@Field("beneTagCd") beneTagCd: String? = null, @Field("page_idx") pageIdx: String? = null): Single<EventBenefitResponse>

    /**
     * Any mix of the three filters may be null. For example, eventAllList(brandNo = "10") sends
     * only brandNo=10, because the null fields on either side are skipped.
     */
    @FormUrlEncoded
    @POST("app/eventAllList.siv")
    fun eventAllList(@Field("beneTagCd") beneTagCd: String? = null, @Field("brandNo") brandNo: String? = null, @Field("page_idx") pageIdx: String? = null): Single<EventAllListResponse>

    @FormUrlEncoded
    @POST("app/brandPlanshop.siv")
    fun brandPlanShop(@Field("dispCtgNo") dispCtgNo: String? = null, @Field("beneTagCd") beneTagCd: String? = null, @Field("brandNo") brandNo: String? = null, @Field("page_idx") pageIdx: String? = null): Single<BrandPlanshopResponse>

    @POST("app/recentProductSiv.siv")
    fun recentProduct(): Single<RecentProductResponse>

    @POST("app/styleNow.siv")
    fun homeStyleNow(): Single<StyleNowResponse>

    @POST("app/liveOnBanner.siv")
    fun liveOnBanner(): Single<LiveOnBannerResponse>

    @POST("app/couponDownloadLayer.siv")
    fun couponDownLoadLayer(): Single<CouponDownLoadLayerResponse>

    /**
     * cpnData is added to the URL query exactly as given, with no escaping, so the caller must
     * percent-encode it first. A null value drops the cpnData parameter, and the POST body stays
     * empty.
     */
    @POST("/app/couponDownload.siv")
    fun couponDownLoad(@Query(value = "cpnData", encoded = true) cpnData: String?): Single<CouponDownLoad>

    @POST("{path}")
    fun magazine(@Path(value = "path", encoded = true) path: String): Single<MagazineResponse>

    @POST("{path}")
    fun siLive(@Path(value = "path", encoded = true) path: String): Single<SiLiveResponse>

    /**
     * Retrofit URL-encodes both field values itself, so, unlike cpnData in couponDownLoad, the
     * caller passes them unescaped.
     */
    @FormUrlEncoded
    @POST("app/updateLiveAlarm.siv")
    fun alarm(@Field("live_comm_reserv_no") liveCommReservNo: String, @Field("noti_req_cncl_yn") notiReqCnclYn: String): Single<AlarmResponse>

    // The left menu (LeftMenuViewModel.loadMenu): its sections and the logged-in member's name, by the
    // session cookie. The first commit calls loadMenu but names no path for it: this one is the app's.
    @POST("app/leftMenu.siv")
    fun leftMenu(): Single<com.si.simembers.model.LeftMenuResponse>
}
