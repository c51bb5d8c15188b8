/*
 * Lifecycle contract for home sections: the page attaches each section, which then feeds itself
 * through setData or onLoadError. refresh, onShown and onHidden do nothing unless a subclass
 * overrides them.
 */
package app.base.core.ui.home.component;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * One section of the home page: it adds its view to the page's container, loads its data (again
 * on refresh) and shows it, hiding itself when the load fails.
 */
public abstract class BaseComponent<T> {

    public abstract void attachTo(ViewGroup parent);

    public abstract void setData(@Nullable T data);

    public abstract void onLoadError(int errorCode, @Nullable String message);

    public void refresh() {

    }

    public void onShown() {

    }

    public void onHidden() {

    }
}
