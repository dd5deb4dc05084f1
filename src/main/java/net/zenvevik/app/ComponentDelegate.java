package net.zenvevik.app;

/**
 * <p>It represents an abstract interface for the components to talk each other without knowing about
 * the hosting activity or parent fragments.</p>
 */
public interface ComponentDelegate {
}
