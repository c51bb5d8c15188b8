/*
 * One callback, given only the index of the picked item.
 */
package core.base.app.mvp.listener;

/**
 * A pick from a numbered chooser (e.g. the exam answer card): the position picked.
 */
public interface PlayerView {

    void onItemClick(int position);
}
