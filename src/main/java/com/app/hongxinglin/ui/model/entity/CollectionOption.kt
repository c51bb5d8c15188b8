/*
 * Represents one choice within a question and implements CheckOptionIterf by exposing its own
 * fields: lable as the title, value as the extra input data and checkValue as the check state.
 * placeholder, isRequired, noEmpty, relates, imgs and imageUrl are never written inside this
 * class, so they change only through reflection such as Gson.
 */
package com.app.hongxinglin.ui.model.entity

import app.adapter.annotation.Ignore
import com.app.hongxinglin.view.checkgroup.entity.CheckOptionIterf

class CollectionOption : CheckOptionIterf {
    val key: String = ""
    val lable: String = ""
    @Ignore
    val sort: String = ""
    @Ignore
    private var placeholder: String? = null
    var value: String? = null //input 输入的值
    @Ignore
    var checkValue: Boolean = false
    @Ignore
    var relates: List<String>? = null // 关联的显示keys
        private set
    @Ignore
    private var isRequired: Boolean = false
    @Ignore
    var imgs: List<CollectionImg>? = null // 卡片题类型 图片集合
        private set
    @Ignore
    var imageUrl: String? = null // 卡片题类型 选中图片
        private set
    @Ignore
    var gradeValue: Float = 0f // 星星评分
    @Ignore
    private var noEmpty: Boolean = false // 单选 多选 不能为空

    /**
     * Defaults to 2 and is returned unchanged by getExtType.
     */
    @ExtType
    @Ignore
    var extTypeValue : Int = 2

    @Ignore
    var showExtViewValue: Boolean = false

    override fun getExtType(): Int {
        return extTypeValue
    }

    override fun isCheck(): Boolean {
        return checkValue
    }

    override fun setCheck(checkOk: Boolean) {
        checkValue = checkOk
    }

    override fun getTitle(): String {
        return lable
    }

    override fun isRequired(): Boolean {
        return isRequired
    }

    override fun getInputHint(): String? {
        return placeholder
    }

    override fun isShowExtView(): Boolean {
        return showExtViewValue
    }

    override fun getExtData(): String? {
        return value
    }

    override fun setExtData(s: String?) {
        value = s
    }

    override fun noEmpty(): Boolean {
        return noEmpty
    }

    /**
     * Returning lable makes the option display as its label wherever it is converted to text.
     */
    override fun toString(): String {
        return lable
    }

    /**
     * Flips checkValue, the same state that isCheck reads and setCheck writes.
     */
    override fun toggle() {
        checkValue = !checkValue
    }
}
