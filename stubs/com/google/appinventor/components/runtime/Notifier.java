// Stand-in for App Inventor's Notifier: dialogs over its form. The button the user chooses is its
// AfterChoosing event.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

public class Notifier implements Component
{
  private final Form form;

  public Notifier (Form form)
  {
    this.form = form;
  }

  public Form getForm ()
  {
    return form;
  }

  /**
   * Here cancelable only lets the user dismiss the dialog, whereas App Inventor's ShowChooseDialog
   * adds a Cancel button.
   */
  public void ShowChooseDialog (String message, String title, String button1Text,
                                String button2Text, boolean cancelable)
  {
    new AlertDialog.Builder (form)
      .setTitle (title)
      .setMessage (message)
      .setPositiveButton (button1Text, (dialog, which) -> AfterChoosing (button1Text))
      .setNegativeButton (button2Text, (dialog, which) -> AfterChoosing (button2Text))
      .setCancelable (cancelable)
      .show ();
  }

  public void AfterChoosing (String choice)
  {
    EventDispatcher.dispatchEvent (this, "AfterChoosing", choice);
  }
}
