/*
 * Shows a home-page carousel of AdvertBean images and turns a tap on a slide into navigation based
 * on its advertType. attachTo inflates the layout into the parent and sets up an empty adapter, an
 * indicator and a click listener. It then calls refresh, which passes this component to
 * observerHub.register. setData fills and starts the carousel, or hides it when the list is null
 * or empty, and onLoadError hides it too. attachTo must run before setData or onLoadError, because
 * both use the lateinit binding.
 */
package com.app.hongxinglin.ui.main.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.base.core.ui.home.component.BaseComponent
import app.base.core.ui.home.component.ObserverHub
import app.api.view.CourseNavigator
import app.adapter.ImageLoader
import com.app.hongxinglin.databinding.TypeBannerItemBinding
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity
import com.app.hongxinglin.ui.model.entity.AdvertBean
import com.app.hongxinglin.ui.webview.UriDispatchActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class BannerComponent(private val context: Context) : BaseComponent<List<AdvertBean>>() {

    private lateinit var binding: TypeBannerItemBinding
    private val observerHub = ObserverHub()
    /**
     * Created and registered in init for each component instance; every use goes through a safe
     * call, so a null client just skips the mini program launch.
     */
    private var wxApi: IWXAPI? = null

    init {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    fun getContext(): Context {
        return context
    }

    override fun attachTo(parent: ViewGroup) {
        binding = TypeBannerItemBinding.inflate(LayoutInflater.from(context), parent, true)
        // Casting context to LifecycleOwner throws unless the context is a lifecycle owner such as
        // an activity; the slide list starts empty and is replaced in setData.
        binding.banner.setAdapter(BannerAdp(ArrayList()))
                .addBannerLifecycleObserver(context as LifecycleOwner)
                .setIndicator(CircleIndicator(context))
                .setOnBannerListener { data, _ ->
                    // advertType: 1 web page, 2 course category, 3 course detail, 4 WeChat mini program
                    val bannerBean = data as AdvertBean
                    if (bannerBean.advertType == 1) {
                        val i = Intent(context, UriDispatchActivity::class.java)
                        i.putExtra("url", bannerBean.advertLink)
                        context.startActivity(i)
                    } else if (bannerBean.advertType == 2) {
                        val i = Intent(context, ClassifyListActivity::class.java)
                        i.putExtra("sourceId", bannerBean.typeId)
                        i.putExtra("source", 1)
                        context.startActivity(i)
                    } else if (bannerBean.advertType == 3) {
                        CourseNavigator.openCurriculumDetail(context, bannerBean.currCode, bannerBean.whenCurrTypes)
                    } else if (bannerBean.advertType == 4 && bannerBean.advertLink != null) {
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID"
                        req.path = bannerBean.advertLink
                        req.miniprogramType = 0
                        wxApi?.sendReq(req)
                    }
                }
        // Runs last, so the binding and banner are fully set up before observerHub.register(this)
        // is called.
        refresh()
    }

    override fun onLoadError(errorCode: Int, message: String?) {
        binding.root.visibility = View.GONE
    }

    override fun setData(data: List<AdvertBean>?) {
        if (data == null || data.isEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            binding.banner.setDatas(data)
            binding.banner.start()
        }
    }

    override fun refresh() {
        observerHub.register(this)
    }

    override fun onShown() {
    }

    override fun onHidden() {
    }

    class BannerAdp(mDatas: List<AdvertBean>) : BannerImageAdapter<AdvertBean>(mDatas) {
        override fun onBindView(holder: BannerImageHolder, data: AdvertBean, position: Int, size: Int) {
            // The cast assumes the holder's itemView is the ImageView that shows advertImg.
            ImageLoader.load(holder.itemView.context, data.advertImg, holder.itemView as ImageView)
        }
    }
}
