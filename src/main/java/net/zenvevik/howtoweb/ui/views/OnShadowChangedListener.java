/*
 * Callback pair that an implementer uses to show or hide a shadow.
 */
package net.zenvevik.howtoweb.ui.views;

public interface OnShadowChangedListener {
    void showShadow();

    void hideShadow();
}
