/*
 * Runs the guide screen under Robolectric, each test on a newly set-up activity. The tests check
 * what $define built, apply the form procedures as ModuleMethods, and reach each handler the way a
 * user would, through views, dialogs and the main looper. Time passes only when a test idles the
 * main looper, so clock ticks and dialog clicks run at known points.
 */
package io.zaldatec.installtekz.ArduinoKeypad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// The guide screen as Android starts it; users' taps go to its real views and dialogs.
@RunWith (RobolectricTestRunner.class)
public class GuideTest
{
  // JUnit makes a new GuideTest for each test, so each test starts with a newly created, started
  // and resumed screen.
  private guide screen = Robolectric.buildActivity (guide.class).setup ().get ();

  // The visible components, in the order the screen makes them: back, info, home, the images.
  private View view (int index)
  {
    // android.R.id.content holds the view set as content, and its first child is the screen's
    // layout.
    ViewGroup content = screen.findViewById (android.R.id.content);
    // Indexes count only the views added to the layout, in creation order: 0 back, 1 info, 2 home,
    // 3 and 4 the two images.
    return ((ViewGroup) content.getChildAt (0)).getChildAt (index);
  }

  private static void idle (long millis)
  {
    // Moves the main looper's clock forward by millis and runs every task due in that time, such
    // as clock ticks and dialog clicks.
    shadowOf (Looper.getMainLooper ()).idleFor (Duration.ofMillis (millis));
  }

  private static AlertDialog dialog ()
  {
    // The dialog shown most recently, whether a notifier's or the side menu's.
    return (AlertDialog) ShadowAlertDialog.getLatestDialog ();
  }

  @Test
  public void startDefinesTheScreenAndStartsTheFlash ()
  {
    assertEquals ("Guide", screen.getTitle ().toString ());
    assertEquals ("Back", ((TextView) view (0)).getText ().toString ());
    assertEquals ("Info", ((TextView) view (1)).getText ().toString ());
    assertEquals ("Home", ((TextView) view (2)).getText ().toString ());
    assertTrue (view (3).isClickable () && view (4).isClickable ());
    assertSame (screen.infoFlash_clock,
                screen.lookupInFormEnvironment (Symbol.valueOf ("infoFlash_clock")));
    assertTrue (screen.noLCDdownload_notify != null && screen.LCDdownload_notify != null);
    // Initialize started the flash; its ticks come at the clock's interval of 500 ms.
    ShadowLooper looper = shadowOf (Looper.getMainLooper ());
    // Idling exactly up to the first tick's time runs that tick and no later one.
    long firstTick = looper.getNextScheduledTaskTime ().toMillis ();
    idle (firstTick - SystemClock.uptimeMillis ());
    // The first tick hides the Info button.
    assertEquals (View.GONE, view (1).getVisibility ());
    // The clock posts its next tick before it dispatches Timer, so the next tick is due 500 ms
    // after the first.
    assertEquals (firstTick + 500, looper.getNextScheduledTaskTime ().toMillis ());
  }

  @Test
  public void formProceduresWorkThroughTheirModuleMethods () throws Throwable
  {
    Symbol x = Symbol.valueOf ("x"), unbound = Symbol.valueOf ("unbound");
    ModuleMethod lookup = screen.lookup$Mnin$Mnform$Mnenvironment;
    ModuleMethod isBound = screen.is$Mnbound$Mnin$Mnform$Mnenvironment;
    // Arguments are passed boxed, in an Object array, as Scheme code would pass them.
    screen.add$Mnto$Mnform$Mnenvironment.applyN (new Object[] {x, 42});
    assertEquals (42, lookup.applyN (new Object[] {x}));
    assertEquals (42, lookup.applyN (new Object[] {x, 0}));
    assertEquals (true, isBound.applyN (new Object[] {x}));
    // An unbound name with no default gives #f, not null.
    assertEquals (false, lookup.applyN (new Object[] {unbound}));
    assertEquals (0, lookup.applyN (new Object[] {unbound, 0}));
    assertEquals (false, isBound.applyN (new Object[] {unbound}));
    Object handler = screen.lookup$Mnhandler.applyN (new Object[] {"back_btn", "Click"});
    // 38 is the selector defineEvent gave back_btn's Click handler.
    assertEquals (38, ((ModuleMethod) handler).selector);

    // The back button's handler runs only for the back button.
    Object[] none = {};
    ModuleMethod dispatch = screen.dispatchEvent;
    Button back = screen.back_btn, home = screen.home_btn;
    // The component that fired is home_btn but the name is "back_btn", which is bound to another
    // component, so nothing runs and the screen stays open.
    assertEquals (false, dispatch.applyN (new Object[] {home, "back_btn", "Click", none}));
    assertFalse (screen.isFinishing ());
    assertEquals (true, dispatch.applyN (new Object[] {back, "back_btn", "Click", none}));
    assertTrue (screen.isFinishing ());

    // process-exception shows the throwable's message as a toast.
    screen.process$Mnexception.applyN (new Object[] {new RuntimeException ("boom")});
    assertEquals ("boom", ShadowToast.getTextOfLatestToast ());

    // A string where a Symbol is due is refused by the match, before any cast in the apply.
    try
      {
        lookup.applyN (new Object[] {"x"});
        fail ();
      }
    catch (WrongType e)
      {
        assertTrue (e.getMessage ().startsWith ("argument 1 to 'lookup-in-form-environment'"));
        assertNull (e.getCause ());
      }

    // A generic handler gets the button first: add-to-form-environment refuses it, and says so.
    screen.addToFormEnvironment (Symbol.valueOf ("any$Button$Click"),
                                 screen.add$Mnto$Mnform$Mnenvironment);
    // The generic handler receives {home, true}. Passing home where a Symbol is due makes
    // applyHandler catch the WrongType and toast its message.
    screen.dispatchGenericEvent.applyN (new Object[] {home, "Click", true, none});
    String toast = ShadowToast.getTextOfLatestToast ();
    assertTrue (toast.startsWith ("argument 1 to 'add-to-form-environment'"));
  }

  @Test
  public void infoFlashFlipsTheInfoButtonEachTick ()
  {
    for (int tick = 1; tick <= 4; tick++)
      {
        // Ticks fall every 500 ms after setup: odd ticks hide the Info button and even ticks show
        // it again.
        idle (500);
        assertEquals (tick % 2 == 1 ? View.GONE : View.VISIBLE, view (1).getVisibility ());
      }
  }

  @Test
  public void infoTapStopsTheFlashAndOpensTheMenu ()
  {
    // Tapping stops the clock, so the 1500 ms that follow, three former ticks, leave the button
    // visible.
    view (1).performClick ();
    idle (1500);
    assertEquals (View.VISIBLE, view (1).getVisibility ());
    // The menu's items are the MenuItems string split at its commas, in order.
    assertArrayEquals (new CharSequence[] {"Home", "Sketch without LCD", "Sketch with LCD"},
                       shadowOf (dialog ()).getItems ());
  }

  @Test
  public void backAndHomeCloseTheScreen ()
  {
    view (0).performClick ();
    assertTrue (screen.isFinishing ());
    // A new screen is needed because the first one is finishing; view reads whichever screen the
    // field holds.
    screen = Robolectric.buildActivity (guide.class).setup ().get ();
    view (2).performClick ();
    assertTrue (screen.isFinishing ());
  }

  @Test
  public void sketchTapsOfferTheDownloads ()
  {
    String[] titles = {"Sketch without LCD", "Sketch with LCD"};
    String[] addresses = {guide.NO_LCD_SKETCH_ADDRESS, guide.LCD_SKETCH_ADDRESS};
    for (int i = 0; i < 2; i++)
      {
        view (3 + i).performClick ();
        assertEquals (titles[i], shadowOf (dialog ()).getTitle ().toString ());
        assertEquals ("Download",
                      dialog ().getButton (DialogInterface.BUTTON_POSITIVE).getText ().toString ());
        // The dialog delivers button clicks through the main looper, so idle(0) is needed before
        // AfterChoosing has run.
        dialog ().getButton (DialogInterface.BUTTON_NEGATIVE).performClick ();
        idle (0);
        // "Cancel" starts no activity.
        assertNull (shadowOf (screen).getNextStartedActivity ());

        view (3 + i).performClick ();
        dialog ().getButton (DialogInterface.BUTTON_POSITIVE).performClick ();
        idle (0);
        // "Download" starts a view intent on the matching address.
        Intent started = shadowOf (screen).getNextStartedActivity ();
        assertEquals (Intent.ACTION_VIEW, started.getAction ());
        assertEquals (addresses[i], started.getDataString ());
      }
  }

  @Test
  public void sideMenuItemsOpenTheSketchesAndGoHome ()
  {
    String[] titles = {"Sketch without LCD", "Sketch with LCD"};
    for (int item = 1; item <= 2; item++)
      {
        view (1).performClick ();
        // Items 1 and 2 open the download dialog of the matching sketch, as its title shows.
        shadowOf (dialog ()).clickOnItem (item);
        assertEquals (titles[item - 1], shadowOf (dialog ()).getTitle ().toString ());
      }
    view (1).performClick ();
    // Item 0, "Home", closes the screen.
    shadowOf (dialog ()).clickOnItem (0);
    assertTrue (screen.isFinishing ());
  }
}
