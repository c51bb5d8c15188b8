/*
 * Connects a BottomNavigationView to a NavController through a graph built in code, whose five
 * fragment destinations come from CustomFragmentNavigator instead of the default fragment
 * navigator. Construction styles the bar, registers that navigator, builds the graph with the main
 * destination as start, then sends each selected item id straight to navController.navigate.
 * Because of that, menu item ids must equal destination ids. navigationById takes the same route
 * by changing the selected item.
 */
package com.app.hongxinglin.view.navigation

import android.view.Menu
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import com.app.hongxinglin.R
import com.app.hongxinglin.ui.main.home.MainFragment
import com.app.hongxinglin.ui.study.fragment.StudyFragment
import com.app.hongxinglin.ui.tool.fragment.ToolCenterFragment
import com.app.hongxinglin.ui.user.fragment.PersonFragment
import com.app.hongxinglin.ui.xiaoet.fragment.ValvoZaLiveListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import app.adapter.AppPrefs
import app.adapter.DensityUtils
import com.jess.arms.utils.LogUtils

class BottomNavDelegate(
    private val bottomNavView: BottomNavigationView,
    private val navController: NavController,
    private val fragmentManager: FragmentManager
) {

    init {
        bottomNavView.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED
        bottomNavView.itemIconTintList = null //需要清除menu xml 文件中设置的tint属性
        bottomNavView.itemRippleColor = null
        bottomNavView.itemIconSize = DensityUtils.dp2px(44)
        bottomNavView.tooltipText = null
        // Also runs setUpLiveMenu, so the live item may already be in the menu when the long-press
        // loop below walks the item views.
        setUpCustomNavGraph()

        //屏蔽各个菜单项的长按
        val menuView: ViewGroup = bottomNavView.getChildAt(0) as ViewGroup
        // The first child is treated as the menu view with one child per item; returning true
        // consumes the long press, so nothing further happens on it.
        for (i in 0 until menuView.childCount) {
            menuView.getChildAt(i).setOnLongClickListener { true }
        }
    }

    private fun setUpCustomNavGraph() {
        //禁用掉原本在PrimaryNavigationFragment处理destination的setPrimaryNavigationFragment
        // 这里把这个功能委托给自定义的CustomFragmentNavigator
        val fragmentNavigator =
            CustomFragmentNavigator(
                bottomNavView.context, fragmentManager,
                R.id.nav_host_button_fragment
            )
        // Registered under its "customNavigator" name, so destinations created by this navigator
        // are dispatched to its navigate.
        navController.navigatorProvider.addNavigator(fragmentNavigator)

        //改造NavigationGraph，方便后续使用CustomFragmentNavigator处理destination创建的Fragment
        val navGraph =
            NavGraph(NavGraphNavigator(navController.navigatorProvider))
        // Each destination gets an id, a fragment class and a label. CustomFragmentNavigator also
        // uses the id as the fragment tag, so every id here must be distinct.
        var destination = fragmentNavigator.createDestination()
        destination.id = R.id.navigation_main
        destination.className = MainFragment::class.java.name
        destination.label = bottomNavView.context.resources.getString(R.string.main)
        navGraph.addDestination(destination)
        destination = fragmentNavigator.createDestination()
        // This destination is always in the graph, even when setUpLiveMenu leaves its menu item
        // out.
        destination.id = R.id.navigation_xiao_e
        destination.className = ValvoZaLiveListFragment::class.java.name
        destination.label = bottomNavView.context.resources.getString(R.string.xiao_e)
        navGraph.addDestination(destination)

        destination = fragmentNavigator.createDestination()
        destination.id = R.id.navigation_study
        destination.className = StudyFragment::class.java.name
        destination.label = bottomNavView.context.resources.getString(R.string.study)
        navGraph.addDestination(destination)

        destination = fragmentNavigator.createDestination()
        destination.id = R.id.navigation_tool
        destination.className = ToolCenterFragment::class.java.name
        destination.label = bottomNavView.context.resources.getString(R.string.tool)
        navGraph.addDestination(destination)

        destination = fragmentNavigator.createDestination()
        destination.id = R.id.navigation_profile
        destination.className = PersonFragment::class.java.name
        destination.label = bottomNavView.context.resources.getString(R.string.profile)
        navGraph.addDestination(destination)

        // 设置开始目的地
        navGraph.setStartDestination(R.id.navigation_main)
        //设置图
        navController.setGraph(navGraph)
        // Any selection, including a programmatic one, navigates to the item id with no
        // NavOptions; returning true keeps the item shown as selected.
        bottomNavView.setOnItemSelectedListener {
            LogUtils.debugInfo("BottomNavDelegate", "onItemSelectedListener")
            navController.navigate(it.itemId)
            true
        }
        setUpLiveMenu()
    }


    private fun setUpLiveMenu() {
        bottomNavView.menu.let {
            val item = it.findItem(R.id.navigation_xiao_e)
            // Adds the item at order 1 only when the menu lacks it and the stored value is above
            // zero. An item already in the menu is never removed here, even when the value is
            // zero.
            if (item == null && AppPrefs.getInstance().getShowLiveTab() > 0) {
                it.add(Menu.NONE, R.id.navigation_xiao_e, 1, bottomNavView.context.resources.getString(R.string.xiao_e))
                    .setIcon(R.drawable.navigation_xiao_e)
            }
        }
    }


    /**
     * Setting selectedItemId fires the listener above, so this goes through navigate too; the id
     * must match an item in the menu.
     */
    fun navigationById(@IdRes id: Int) {
        bottomNavView.selectedItemId = id
    }
}
