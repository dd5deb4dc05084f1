package net.zenvevik.core.functions;

/**
 * An action without arguments.
 */
public interface Action0 {
    void run();
}
