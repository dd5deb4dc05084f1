package net.zenvevik.app.navigation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands each {@link NavSpec} to the registered handlers in registration order until one consumes
 * it.
 */
public class NavigationService {
  private final Set<NavigationEventHandler> handlers = new LinkedHashSet<>();

  public void registerNavigationEventHandler(NavigationEventHandler handler) {
    handlers.add(handler);
  }

  public void unregisterNavigationEventHandler(NavigationEventHandler handler) {
    handlers.remove(handler);
  }

  public void navigateTo(NavSpec navSpec) {
    // Handlers may unregister while handling, so iterate over a copy.
    for (NavigationEventHandler handler : new ArrayList<>(handlers)) {
      if (handler.onNavigateTo(navSpec)) {
        return;
      }
    }
  }
}
