package com.si.simembers.model.home

import com.si.simembers.model.Product

//이미지 경로, 링크 url, 타이틀, 설명, 상품 리스트, (모어 url)


data class BrandStyleTab(

    val imgPath : String?,
    val linkUrl : String?,
    val list: List<Product>?,
    val moreUrl: String?,
    val brandNm : String?,
    val brandCnt : Int?,
    val subTxt : String?,
    val tabTitle: String?,
    val txt : String?,

    var isSelected : Boolean = false
)
