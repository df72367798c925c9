// Stand-in for App Inventor's Button: an Android button on its form; a tap is its Click event.
package com.google.appinventor.components.runtime;

import android.view.View;

public class Button implements Component
{
  private final Form form;
  private final android.widget.Button view;

  /**
   * App Inventor's Button takes any ComponentContainer; this stub accepts only a Form.
   */
  public Button (Form form)
  {
    this.form = form;
    view = new android.widget.Button (form);
    view.setOnClickListener (v -> Click ());
    form.addView (view);
  }

  public Form getForm ()
  {
    return form;
  }

  public String Text ()
  {
    return view.getText ().toString ();
  }

  public void Text (String text)
  {
    view.setText (text);
  }

  public boolean Visible ()
  {
    return view.getVisibility () == View.VISIBLE;
  }

  public void Visible (boolean visible)
  {
    view.setVisibility (visible ? View.VISIBLE : View.GONE);
  }

  public void Click ()
  {
    EventDispatcher.dispatchEvent (this, "Click");
  }
}
