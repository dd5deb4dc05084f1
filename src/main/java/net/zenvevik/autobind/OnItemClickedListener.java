/*
 * Callback for a click on an item, with its position and group.
 */
package net.zenvevik.autobind;

public interface OnItemClickedListener<T> {
    void onItemClicked(T item, int position, int group);
}
