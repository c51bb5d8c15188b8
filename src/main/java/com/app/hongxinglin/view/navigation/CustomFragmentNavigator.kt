/*
 * Switches destinations by hiding the current fragment and showing or adding the target, so each
 * destination's fragment is created once and then kept in the FragmentManager. The fragment found
 * through primaryNavigationFragment is hidden, and the target becomes the new primary. That marks
 * which fragment the next call hides.
 */
package com.app.hongxinglin.view.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.jess.arms.utils.LogUtils

//自定义fragment相关Navigator，
@Navigator.Name("customNavigator")
class CustomFragmentNavigator(
    context: Context,
    fragmentManager: FragmentManager,
    containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {
    /**
     * Kept here because navigate needs the manager, container and context for its own transaction.
     */
    private val fragmentManager: FragmentManager
    private val containerId: Int
    private val context: Context

    init {
        this.context = context
        this.fragmentManager = fragmentManager
        this.containerId = containerId
    }


    /**
     * navOptions and navigatorExtras are not read; the returned destination is always the one
     * passed in.
     */
    override fun navigate(
        destination: FragmentNavigator.Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        LogUtils.debugInfo("BottomNavDelegate", "customNavigator navigate   ")
        //隐藏当前fragment，再显示或创建目标fragment
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        // Null on the first navigation, so nothing is hidden then.
        val currentFragment: Fragment? = fragmentManager.primaryNavigationFragment
        if (currentFragment != null) {
            ft.hide(currentFragment)
        }
        // An id such as 2131230900 becomes the tag "2131230900", so a second visit finds the
        // existing fragment.
        val tag = destination.id.toString()
        var fragment: Fragment? = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            val className = destination.className
            // args reach only a newly created fragment; a fragment shown again keeps its first
            // arguments.
            fragment = instantiateFragment(context, fragmentManager, className, args)
            ft.add(containerId, fragment, tag)
        } else {
            ft.show(fragment)
        }
        ft.setPrimaryNavigationFragment(fragment)
        ft.setReorderingAllowed(true)
        // commit is asynchronous, so the fragment changes are applied later rather than before
        // return.
        ft.commit()
        //上面处理完destination的创建
        return destination
    }
}
