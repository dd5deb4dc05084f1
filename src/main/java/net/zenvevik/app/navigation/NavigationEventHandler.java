package net.zenvevik.app.navigation;

/**
 * Receives navigation requests from a {@link NavigationService}.
 */
public interface NavigationEventHandler {
  /**
   * @return true when the handler consumed the request, which then goes to no later handler.
   */
  boolean onNavigateTo(NavSpec navSpec);
}
