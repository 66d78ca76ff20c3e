package com.si.simembers.model.home

import androidx.annotation.Keep

data class QualaVik(
    val moreUrl: String?,
    val title: String?,
    val txt: String?,
    val list: List<Deal>?,
    var selectedIndex: Int
) {
    @Keep
    data class Deal(
        val brandNm: String?,
        val custSalePrc: Int,
        val dcRate: Int,
        val goodsNm: String?, // 상품명
        val goodsNo: String?, // 상품번호
        val imgPath: String?, // 상품이미지
        var likeYn: Boolean, // 좋아요여부
        val linkUrl: String?, // 상품 상세 링크
        var likeCnt: Int, // 좋아요 수
        val saleEndDtime: String?,
        val saleStartDtime: String?,
    )

    // 무한 스크롤용: 마지막 항목을 앞에, 첫 항목을 뒤에 덧붙인 목록 (항목이 하나 이하면 빈 목록)
    val infiniteList: List<Deal> =
        if (list == null) emptyList() else mutableListOf<Deal>().apply {
            /**
             * Wrap copies are added only for two or more items, e.g. [A,B,C] becomes [C,A,B,C,A].
             */
            if (list.size > 1) {
                add(list.last())
                addAll(list)
                add(list.first())
            }
        }

    /**
     * Item copies keep likeYn and likeCnt changes local, and infiniteList is rebuilt from the
     * copied list.
     */
    fun copy(): QualaVik {
        val list = list?.map { it.copy() }
        return QualaVik(
            moreUrl,
            title,
            txt,
            list,
            selectedIndex
        )
    }
}
