package com.app.hongxinglin.view.illness

/**
 * A node of an illness tree: its id, name and type, and the nodes below it (null for a leaf).
 */
interface TreeNodeModel {
    val id: String
    val name: String?
    val type: Int
    val childs: List<TreeNodeModel>?
}
