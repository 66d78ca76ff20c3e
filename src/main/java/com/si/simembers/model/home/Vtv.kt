/*
 * Holds a home-screen video section parsed by Gson: a header with title and more-link flags, then
 * a list of videos, each with its media URLs, view count and optional goods items.
 */
package com.si.simembers.model.home

import com.google.gson.annotations.SerializedName

data class Vtv(
   @SerializedName("title") val title: String? = null, // 타이틀
   @SerializedName("moreUrl") val moreUrl: String? = null, // 더보기 URL
   @SerializedName("isExistMore") val isExistMore: Boolean, // 더보기 표시여부
   @SerializedName("isGoodsDisplayed") val isGoodsDisplayed: Boolean, // 굿즈상품 표시여부
   @SerializedName("list") var list: List<Video>? = null
) {
   data class Video(
       @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null, // 동영상 thumnail 이미지 URL
       @SerializedName("goodsList") val goodsList: List<GoodsList>? = null,
       @SerializedName("linkUrl") val linkUrl: String? = null, // 상세보기 주소
       @SerializedName("previewUrl") val previewUrl: String? = null, // 영상 미리보기 URL
       @SerializedName("videoUrl") val videoUrl: String? = null, // 영상 URL
       @SerializedName("title") val title: String? = null, // 타이틀
       @SerializedName("subTitle") val subTitle: String? = null, // 서브 타이틀
       @SerializedName("viewCnt") val viewCnt: Int // 조회수
   ) {
       /**
        * Declared in the body, so data-class equals, copy and toString ignore it, and every video
        * starts as IMAGE.
        */
       var viewType: VtvViewType = VtvViewType.IMAGE

       /**
        * No-arg form Gson can use before filling fields by reflection, so strings missing from the
        * JSON stay empty rather than null.
        */
       constructor() : this(
           "",
           null,
           "",
           "",
           "",
           "",
           "",
           0
       )

       data class GoodsList(
           @SerializedName("custSalePrc") val custSalePrc: Int, // 고객판매가
           @SerializedName("goodsNm") val goodsNm: String? = null, // 상품명
           @SerializedName("imgPath") val imgPath: String? = null, // 이미지URL
           @SerializedName("dcRate") val dcRate: Int, // 할인률
           @SerializedName("linkUrl") val linkUrl: String? = null
       )
   }

}
