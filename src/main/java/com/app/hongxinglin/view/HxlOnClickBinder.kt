package com.app.hongxinglin.view

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Wires clicks by reflection. It looks up the target class's own declared onClick(View). If that
 * method carries HxlOnClick, each listed id found in the view tree gets a listener that invokes
 * the method with the clicked view. Ids with no matching view are skipped, and an unannotated
 * onClick binds nothing.
 */
object HxlOnClickBinder {
    fun bind(fragment: Fragment) {
        val clazz: Class<*> = fragment.javaClass
        // The fragment's view must already exist, so binding has to happen after onCreateView
        // returns.
        val rootView = fragment.view ?: throw IllegalStateException("root view is not allowed to be null")
        // getDeclaredMethod only sees methods declared on the runtime class itself, so an onClick
        // inherited from a superclass is not found and NoSuchMethodException is thrown.
        val onClick = clazz.getDeclaredMethod("onClick", View::class.java)
        if (onClick.isAnnotationPresent(HxlOnClick::class.java)) {
            val annotation = onClick.getAnnotation(HxlOnClick::class.java)
            val ids = annotation?.ids
            onClick.isAccessible = true
            ids?.let { idArray ->
                for (id in idArray) {
                    val view: View? = rootView!!.findViewById(id)
                    view?.setOnClickListener {
                        onClick.invoke(fragment, it)
                    }
                }
            }
        }
    }

    fun bind(activity: Activity) {
        val clazz: Class<*> = activity.javaClass
        // getMethod finds the public findViewById inherited from Activity, unlike the
        // declared-only lookup used for onClick.
        val findViewByIdMethod = clazz.getMethod("findViewById", Int::class.java)
        findViewByIdMethod.isAccessible = true
        val onClick = clazz.getDeclaredMethod("onClick", View::class.java)
        if (onClick.isAnnotationPresent(HxlOnClick::class.java)) {
            val annotation = onClick.getAnnotation(HxlOnClick::class.java)
            val ids = annotation?.ids
            onClick.isAccessible = true
            ids?.let { idArray ->
                for (id in idArray) {
                    val view = findViewByIdMethod.invoke(activity, id)
                    view?.let {
                        (view as View).setOnClickListener {
                            onClick.invoke(activity, it)
                        }
                    }
                }
            }
        }
    }
}
