// Stand-in for App Inventor's Image: an Android image view on its form. The picture is not in the
// source, so the view is a blank placeholder area. A tap is its Click event while it is clickable.
package com.google.appinventor.components.runtime;

import android.widget.ImageView;

public class Image implements Component
{
  private final Form form;
  private final ImageView view;

  public Image (Form form)
  {
    this.form = form;
    view = new ImageView (form);
    view.setMinimumHeight (200);
    view.setOnClickListener (v -> {
      if (view.isClickable ())
        Click ();
    });
    view.setClickable (false);
    form.addView (view);
  }

  public Form getForm ()
  {
    return form;
  }

  public void Clickable (boolean clickable)
  {
    view.setClickable (clickable);
  }

  public void Click ()
  {
    EventDispatcher.dispatchEvent (this, "Click");
  }
}
