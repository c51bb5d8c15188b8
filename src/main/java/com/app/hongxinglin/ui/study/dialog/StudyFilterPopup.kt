/*
 * A drop-down filter panel that shows two tag grids, one of four fixed time orderings and one
 * built from the classify list, and reports the chosen time type and classify id to a
 * FilterListener. A tag click only records a pending index. The confirm button copies the pending
 * indexes into the selected ones, derives timeType and classifyId, calls the listener and
 * dismisses. Reset clears everything and reports no filter. On dismiss, a grid with no confirmed
 * choice has its checks cleared, and each rebuild of a grid re-checks the confirmed index.
 */
package com.app.hongxinglin.ui.study.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.adapter.DensityUtils
import com.app.hongxinglin.R
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagView

/**
 * classifyList may be null, in which case the classify grid stays empty until setClassifyList
 * supplies a list.
 */
class StudyFilterPopup constructor(context: Context, classifyList: List<ClassifyDataBean>?, val listener: FilterListener) : PartShadowPopupView(context) {
    private var classifyAdapter: TagAdapter<String>? = null
    private var timeAdapter: TagAdapter<String>? = null
    private var classifyDataList: List<ClassifyDataBean>? = classifyList

    /**
     * -1 means no confirmed choice; otherwise it is a position in the grid's tag list.
     */
    private var selectedTimeIndex:Int = -1
    private var pendingTimeIndex:Int = -1 //待定； 点击后等到确认按钮才生效
    private var selectedClassifyIndex = -1
    private var pendingClassifyIndex = -1
    /**
     * Passed to setSelectedList to uncheck every tag in a grid.
     */
    val noneSelect:Set<Int> = emptySet()
    private var timeType:Int = 0

    private var classifyId:Int = 0
    interface FilterListener {
        /**
         * noFilter is true whenever no time tag is confirmed, even if a classify tag is.
         */
        fun onFilterChanged(timeType:Int, classifyId:Int, noFilter:Boolean)
    }



    override fun getImplLayoutId():Int{
        return R.layout.pop_study_filter
    }

    override fun onCreate(){
        super.onCreate()
        initTimeList()
        initClassifyList()
        findViewById<Button>(R.id.btnOK).setOnClickListener(::onConfirmClick)
        findViewById<Button>(R.id.btnReset).setOnClickListener(::onResetClick)
    }

    /**
     * Rebuilds the classify grid from the new list, keeping selectedClassifyIndex, so the same
     * position is checked again in the new list.
     */
    fun setClassifyList(classifyList: List<ClassifyDataBean>?) {
        classifyDataList = classifyList
        initClassifyList()
    }

    private fun initClassifyList(){
        classifyDataList?.let { it ->
            val classifyTags = this.findViewById<TagFlowLayout>(R.id.classifyTags)
            val containFlowLayout: FrameLayout = this.findViewById<NestedScrollView>(R.id.containFlowLayout)
            // With 20 or more entries the scroll container is given a fixed height of 420dp, so a
            // long list scrolls.
            if(it.size >= 20) {
                containFlowLayout.layoutParams.height = DensityUtils.dp2px(420)
            }
            var tags: MutableList<String> = mutableListOf()
            for (bean in it) {
                // The name is converted with toString, so a null name gives the text "null".
                tags.add(bean.getTypeName().toString())
            }
            classifyAdapter = object : TagAdapter<String>(tags){
                override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                    var textView: TextView = LayoutInflater.from(context).inflate(R.layout.item_flowlayout_tag, parent, false) as TextView
                    // Four tags fit per row: screen width less 76dp, split in four. For example, a
                    // 1080px screen at 3x density gives (1080 - 228) / 4 = 213px.
                    textView.getLayoutParams().width = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(76)) / 4
                    textView.setText(t)
                    return textView
                }
            }
            if(selectedClassifyIndex>=0) {
                classifyAdapter?.setSelectedList(selectedClassifyIndex)
            }
            classifyTags.setAdapter(classifyAdapter)
            classifyTags.setOnTagClickListener(::onClassifyTagClick)
        }
    }
    private fun initTimeList(){
        val timeTags = this.findViewById<TagFlowLayout>(R.id.timeTags)
        val tList: MutableList<String> = mutableListOf()
        // The position of each string in this list is the timeType value sent to the listener,
        // from 0 to 3.
        tList.add(context.getString(R.string.study_filter_recently_buy))
        tList.add(context.getString(R.string.study_filter_earliest_buy))
        tList.add(context.getString(R.string.study_filter_recently_study))
        tList.add(context.getString(R.string.study_filter_earliest_study))
        timeAdapter = object : TagAdapter<String>(tList){
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val textView: TextView = LayoutInflater.from(context).inflate(R.layout.item_flowlayout_tag, parent, false) as TextView
                textView.getLayoutParams().width = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(76)) / 4
                textView.setText(t)
                return textView
            }
        }
        if(selectedTimeIndex>=0) {
            timeAdapter?.setSelectedList(selectedTimeIndex)
        }
        timeTags.setAdapter(timeAdapter)
        timeTags.setOnTagClickListener(::onTimeTagClick)
    }
    private fun onTimeTagClick(view:View, position: Int, parent:FlowLayout):Boolean{
        val tagView = view as TagView
        // The tag's checked state decides the pending index: a checked tag records its position,
        // and an unchecked one resets it to -1.
        pendingTimeIndex = if(!tagView.isChecked) -1 else position  //选中则记下位置，取消选中则为-1
        return false;
    }

    private fun onClassifyTagClick(view:View, position: Int, parent:FlowLayout):Boolean{
        val tagView = view as TagView
        pendingClassifyIndex = if(!tagView.isChecked) -1 else position  
        return false; 
    }
    private fun onConfirmClick(view:View){
        selectedClassifyIndex = pendingClassifyIndex
        // Looks up the bean at the confirmed position. It gives 0 when nothing is confirmed or
        // when the bean or its id is null.
        classifyId = if (selectedClassifyIndex > -1) classifyDataList?.get(selectedClassifyIndex)?.id?:0 else 0
        selectedTimeIndex = pendingTimeIndex
        // Both "no choice" and the first time tag give timeType 0. The listener tells them apart
        // only by the noFilter flag.
        timeType = if(selectedTimeIndex <= -1) 0 else selectedTimeIndex

        listener?.onFilterChanged(timeType, classifyId, selectedTimeIndex<0)
        this.dismiss()
    }
    private fun onResetClick(view:View){
        resetSelection()
        // After resetSelection both values are 0, so the listener gets (0, 0, true).
        listener?.onFilterChanged(timeType, classifyId, true)
        this.dismiss()
    }
    fun resetSelection(){
        selectedClassifyIndex = -1
        pendingClassifyIndex = -1
        classifyAdapter?.setSelectedList(noneSelect)
        selectedTimeIndex = -1
        pendingTimeIndex = -1
        timeAdapter?.setSelectedList(noneSelect)
        timeType = 0
        classifyId = 0
    }
    override fun dismiss(){
        // A grid is cleared only when it has no confirmed choice, so that any pending check made
        // in it is dropped.
        if(selectedClassifyIndex<0){
            pendingClassifyIndex = -1
            classifyAdapter?.setSelectedList(noneSelect)
        }
        if(selectedTimeIndex<0){
            pendingTimeIndex = -1
            timeAdapter?.setSelectedList(noneSelect)
        }
        super.dismiss()
    }
}
