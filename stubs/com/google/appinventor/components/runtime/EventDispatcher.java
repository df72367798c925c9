// Stand-in for App Inventor's EventDispatcher: hands a component's event to its form, once for
// each component name registered for that event, then as a generic event.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class EventDispatcher
{
  // Per form: event name -> the component names that have a handler for it.
  private static final Map<Form, Map<String, List<String>>> registry = new WeakHashMap<> ();

  public static void registerEventForDelegation (Form form, String componentName,
                                                 String eventName)
  {
    // A pair registered twice is kept twice here and dispatched twice, whereas App Inventor keeps
    // a set of registrations for each event.
    registry.computeIfAbsent (form, f -> new HashMap<> ())
      .computeIfAbsent (eventName, e -> new ArrayList<> ()).add (componentName);
  }

  public static boolean dispatchEvent (Component component, String eventName, Object... args)
  {
    Form form = component.getForm ();
    boolean handled = false;
    for (String componentName : registry.getOrDefault (form, Map.of ())
           .getOrDefault (eventName, List.of ()))
      handled |= form.dispatchEvent (component, componentName, eventName, args);
    form.dispatchGenericEvent (component, eventName, !handled, args);
    return handled;
  }
}
