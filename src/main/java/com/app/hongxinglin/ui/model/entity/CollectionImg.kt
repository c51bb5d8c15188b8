/*
 * Pairs an image name with its path; card options hold lists of these.
 */
package com.app.hongxinglin.ui.model.entity

data class CollectionImg(
        val name: String,
        val path: String
)
