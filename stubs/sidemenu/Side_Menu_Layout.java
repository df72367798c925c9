// Stand-in for the side-menu extension that the screen uses: its menu opens as a list of the
// titles given in MenuItems, and the tapped title is its OnMenuItemClick event.
package sidemenu;

import android.app.AlertDialog;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

public class Side_Menu_Layout implements Component
{
  private final Form form;
  private String[] items = {};

  public Side_Menu_Layout (Form form)
  {
    this.form = form;
  }

  public Form getForm ()
  {
    return form;
  }

  // The titles, comma-separated.
  public void MenuItems (String items)
  {
    this.items = items.split (",");
  }

  public void OpenMenu ()
  {
    new AlertDialog.Builder (form)
      .setItems (items, (dialog, which) -> OnMenuItemClick (items[which]))
      .show ();
  }

  public void OnMenuItemClick (String item)
  {
    EventDispatcher.dispatchEvent (this, "OnMenuItemClick", item);
  }
}
