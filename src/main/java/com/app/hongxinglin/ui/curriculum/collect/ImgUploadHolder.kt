/*
 * Shows a form item as a three-column image grid, lets the user pick photos, uploads them through
 * the presenter and stores the returned paths on the CollectionItem. The images list feeds both
 * the grid adapter and the submitted value. A placeholder entry sits at its end while there are
 * fewer than config.limit images. At construction, paths are read back from item.submitValue.
 * Picker results and deletions then change the list, refresh the adapter and rewrite submitValue
 * and submitLable as a JSON array, or as an empty string when no real image remains.
 */
package com.app.hongxinglin.ui.curriculum.collect

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.ItemCollectInfoImgUploadBinding
import com.app.hongxinglin.ui.adapter.common.ImageSelectItemTypeClock
import com.app.hongxinglin.ui.model.entity.CollectionItem
import com.app.hongxinglin.ui.model.entity.UploadImageBean
import com.app.hongxinglin.ui.presenter.CollectInfoPresenter
import com.app.hongxinglin.util.IntentRequest
import com.app.hongxinglin.view.GridSpaceItemDecoration
import com.app.hongxinglin.view.multiImageSelect.MultiImageSelectorActivity
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import app.collect.form.BaseItemHolder
import app.listener.PlayerView2
import app.adapter.AdapterFactory
import app.adapter.DensityUtils
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * The Disposables returned by the subscribe calls below are not kept, and this lint suppression
 * covers that.
 */
@SuppressLint("CheckResult")
class ImgUploadHolder(
    parentView: LinearLayout,
    item: CollectionItem,
    presenter: CollectInfoPresenter
) : BaseItemHolder(parentView, item) {
    private val gson = Gson()
    private val binding = ItemCollectInfoImgUploadBinding.bind(itemRootView)
    /**
     * The grid adapter uses this list directly, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private val images = ArrayList<String>()

    // Grid entry that opens the image picker instead of showing an image
    private val addPlaceholder = "选择"
    /**
     * Built once from whichever activity is on top when the holder is constructed; only
     * max_select_count is changed on each click.
     */
    private val request = IntentRequest(
        AppManager.getAppManager().topActivity as FragmentActivity
    ).apply {
        putBooleanExtra("show_camera", true)
        putIntExtra(
            "select_count_mode",
            1
        )
        setTargetClass(getActivity(), MultiImageSelectorActivity::class.java)
    }
    private val clickListener = object : PlayerView2<Any> {
        override fun onItemClick(position: Int) {
            // The picker opens only when the emitted flag is true, meaning every listed permission
            // was granted.
            RxPermissions(AppManager.getAppManager().topActivity as FragmentActivity)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .subscribe {
                    if (it) {
                        // The placeholder is not counted as an image, so limit 9 with two images
                        // plus the placeholder allows 9 - 2 = 7 more.
                        request.putIntExtra(
                            "max_select_count",
                            item.config.limit - (if (images.contains(addPlaceholder)) images.size - 1 else images.size)
                        )
                        request.launchIntent { code, data ->
                            if (code == Activity.RESULT_OK && data != null && data.hasExtra("select_result")) {
                                val result = data.getStringArrayListExtra("select_result")

                                // A missing or empty selection skips the upload and leaves the
                                // list unchanged.
                                if (!result.isNullOrEmpty()) {
                                    presenter.uploadImages(result)
                                        .subscribe(object :
                                            ErrorHandleSubscriber<List<UploadImageBean>>(
                                                ArmsUtils
                                                    .obtainAppComponentFromContext(parentView.context)
                                                    .rxErrorHandler()
                                            ) {
                                            override fun onNext(t: List<UploadImageBean>) {
                                                // The placeholder is taken out first so the new
                                                // paths land before it, then it is added back only
                                                // while the list is below the limit.
                                                images.remove(addPlaceholder)
                                                images.addAll(t.map { it.filePath })
                                                if (images.size < item.config.limit && !images.contains(
                                                        addPlaceholder
                                                    )
                                                ) {
                                                    images.add(addPlaceholder)
                                                }
                                                binding.recyclerView.adapter?.notifyDataSetChanged()

                                                // This local shadows the field so the placeholder
                                                // never reaches the serialized value.
                                                val images =
                                                    images.filter { i -> i != addPlaceholder }

                                                item.submitValue =
                                                    if (images.isNotEmpty()) gson.toJson(images) else ""
                                                item.submitLable = item.submitValue
                                            }
                                        })
                                }
                            }
                        }
                    }
                }
        }

        override fun onItemDeleteClick(position: Int) {
            // position indexes the same list the adapter shows.
            images.removeAt(position)
            // Removing an image frees a slot, so the placeholder is restored if it is missing.
            if (!images.contains(addPlaceholder)) {
                images.add(addPlaceholder)
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()

            val images = images.filter { it != addPlaceholder }

            item.submitValue = if (images.isNotEmpty()) gson.toJson(images) else ""
            item.submitLable = item.submitValue
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.item_collect_info_img_upload
    }

    init {
        if (item.submitValue != null) {
            // Parses the stored JSON array by stripping quotes, spaces and brackets and then
            // splitting on commas, so ["a.jpg", "b.jpg"] becomes a.jpg and b.jpg; the empty piece
            // left by an empty array is dropped.
            images.addAll(
                item.submitValue!!.replace("\"", "").replace(" ", "").replace("[", "").replace("]", "").split(",")
                    .filter { it.isNotEmpty() }
            )
        }
        // With limit 3 and two stored paths the list becomes two images plus the placeholder; a
        // full list gets no placeholder.
        if (images.size < item.config.limit && !images.contains(addPlaceholder)) {
            images.add(addPlaceholder)
        }

        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                3,
                DensityUtils.dp2px(6),
                DensityUtils.dp2px(6)
            )
        )
        // Every String entry, images and placeholder alike, is handled by
        // ImageSelectItemTypeClock, which is given clickListener.
        AdapterFactory.createAdapter(
            binding.recyclerView,
            images,
            mapOf(
                Pair(
                    String::class.java,
                    ImageSelectItemTypeClock(parentView.context, clickListener)
                )
            ),
            GridLayoutManager(parentView.context, 3)
        )
    }
}
