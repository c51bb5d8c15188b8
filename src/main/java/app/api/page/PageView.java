package app.api.page;

/**
 * A user-centre page driven by PersonPresenter: the ActivityHostI callbacks it shows.
 */
public interface PageView extends ActivityHostI {
}
