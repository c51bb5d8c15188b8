/*
 * Adds one required callback, onParseSortLink, to TabHostView, with no default body.
 */
package app.api.page;

import app.tabs.TabHostView;

public interface SortLinkView extends TabHostView {

    void onParseSortLink(String fileName);
}
