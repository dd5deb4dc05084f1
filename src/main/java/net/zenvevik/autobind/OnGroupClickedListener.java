/*
 * Callback for a click on a group, with its position.
 */
package net.zenvevik.autobind;

public interface OnGroupClickedListener<T> {
    void onGroupClicked(T group, int position);
}
