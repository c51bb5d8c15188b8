/*
 * Every method has an empty default body, so a listener overrides only the ones it needs.
 * PermissionManager.request calls onGranted and onRequestResult with the same arguments, then
 * onDenied and onRequestDenied with the same arguments.
 */
package com.valvoza.shop.webcore.jssdk.util.permission;

import java.util.List;

/**
 * The outcome of a permission request. A request reports the granted permissions (and whether that
 * is all of them) and the denied ones (and whether the user refused them for good); a caller
 * overrides the pair it listens to: onGranted / onDenied or onRequestResult / onRequestDenied.
 */
public interface PermissionCallback {

    default void onGranted(List<String> granted, boolean all) {
    }

    default void onDenied(List<String> denied, boolean never) {
    }

    default void onRequestResult(List<String> granted, boolean all) {
    }

    default void onRequestDenied(List<String> denied, boolean never) {
    }
}
