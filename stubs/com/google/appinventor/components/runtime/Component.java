// Stand-in for App Inventor's Component: what every component and form is; it gives its form,
// where its events are dispatched.
package com.google.appinventor.components.runtime;

public interface Component
{
  Form getForm ();
}
