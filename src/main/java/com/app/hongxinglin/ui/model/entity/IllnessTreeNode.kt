/*
 * Exposes constructor values through TreeNodeModel as an illness-tree node.
 */
package com.app.hongxinglin.ui.model.entity

import com.app.hongxinglin.view.illness.TreeNodeModel

/*
 * Msg:病情数类型节点,在此基础上加入子成员变量childList,该成员变量用来存放当前节点的子节点列表数据
 * */
class IllnessTreeNode( private val nodeId:String? = null, private val nodeName:String? = null, private val nodeType:Int = 0 ):
    TreeNodeModel {

    private var childList:List<IllnessTreeNode>? = null
    /**
     * A null nodeId yields an empty id, so id is never null.
     */
    override val id:String get() = nodeId ?: ""
    override val name:String? get() = nodeName
    override val type:Int get() = nodeType
    override val childs:List<TreeNodeModel>? get() = childList
    val sort:Int = 0

    /**
     * Prints the name; a null name gives the text "null".
     */
    override fun toString(): String {
        return name.toString()
    }
}
