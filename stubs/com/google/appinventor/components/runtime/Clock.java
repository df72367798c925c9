// Stand-in for App Inventor's Clock: while enabled, its Timer event fires every TimerInterval
// milliseconds on the main looper.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable
{
  private final Form form;
  private final Handler handler = new Handler (Looper.getMainLooper ());
  private int interval = 1000;
  /**
   * A new Clock here stays disabled until TimerEnabled(true), whereas App Inventor's Clock starts
   * enabled.
   */
  private boolean enabled;

  public Clock (Form form)
  {
    this.form = form;
  }

  public Form getForm ()
  {
    return form;
  }

  public void TimerInterval (int interval)
  {
    this.interval = interval;
    TimerEnabled (enabled);
  }

  public void TimerEnabled (boolean enabled)
  {
    this.enabled = enabled;
    handler.removeCallbacks (this);
    if (enabled)
      handler.postDelayed (this, interval);
  }

  public void run ()
  {
    handler.postDelayed (this, interval);
    Timer ();
  }

  public void Timer ()
  {
    EventDispatcher.dispatchEvent (this, "Timer");
  }
}
