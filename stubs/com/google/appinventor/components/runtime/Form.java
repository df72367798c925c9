// Stand-in for App Inventor's Form: a screen, an Android activity whose content is a vertical
// layout of its visible components. The screen class defines itself and handles its events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component
{
  private LinearLayout layout;

  @Override
  protected void onCreate (Bundle savedInstanceState)
  {
    super.onCreate (savedInstanceState);
    layout = new LinearLayout (this);
    layout.setOrientation (LinearLayout.VERTICAL);
    setContentView (layout);
    $define ();
    EventDispatcher.dispatchEvent (this, "Initialize");
  }

  public abstract void $define ();

  public abstract boolean dispatchEvent (Component component, String componentName,
                                         String eventName, Object[] args);

  public abstract void dispatchGenericEvent (Component component, String eventName,
                                             boolean notAlreadyHandled, Object[] args);

  public Form getForm ()
  {
    return this;
  }

  // A visible component puts its view on the screen, below the ones made before it.
  void addView (View view)
  {
    layout.addView (view);
  }

  public void Title (String title)
  {
    setTitle (title);
  }
}
