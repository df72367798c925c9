/*
 * Defines the guide screen at run time and handles its events. $define first queues event
 * handlers, components, init thunks and after-creation thunks. It then registers the events,
 * builds the components by reflection, binds each under its name in formEnvironment and runs the
 * thunks, in that order. Events reach the screen through dispatchEvent and dispatchGenericEvent,
 * which find a handler by the name "component$event" in formEnvironment and apply it as a
 * ModuleMethod. The handlers flash the Info button from clock ticks until it is tapped, open a
 * side menu, close the screen, and offer each sketch through a choose dialog whose Download answer
 * starts a view intent.
 */
package io.zaldatec.installtekz.ArduinoKeypad;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Notifier;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;

import sidemenu.Side_Menu_Layout;

/**
 * The guide screen: shows the keypad sketches, offers their downloads and flashes the Info button
 * until it is first tapped.
 */
public class guide extends Form
{
  // The sketches' real addresses are not in the source; these stand in for them.
  static final String NO_LCD_SKETCH_ADDRESS = "https://example.com/keypad-without-lcd.ino";
  static final String LCD_SKETCH_ADDRESS = "https://example.com/keypad-with-lcd.ino";

  // The screen being defined; the static lambdas reach its components through it.
  static guide $instance;

  /**
   * Every ModuleMethod here is built on this frame with a selector number; a Kawa ModuleMethod is
   * applied by passing itself and its arguments to its module body, which picks the code to run by
   * that selector.
   */
  final guide$frame $frame = new guide$frame ();

  // The form's procedures, as Scheme-style callers apply them.
  public final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod ($frame, 1, "get-simple-name");
  public final ModuleMethod android$Mnlog$Mnform = new ModuleMethod ($frame, 2, "android-log-form");
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment
    = new ModuleMethod ($frame, 3, "add-to-form-environment");
  /**
   * Takes one or two arguments, like the two lookupInFormEnvironment overloads, so a caller may
   * leave out the default.
   */
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment
    = new ModuleMethod ($frame, 4, "lookup-in-form-environment");
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment
    = new ModuleMethod ($frame, 6, "is-bound-in-form-environment");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment
    = new ModuleMethod ($frame, 7, "add-to-global-var-environment");
  public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod ($frame, 8, "add-to-events");
  public final ModuleMethod add$Mnto$Mncomponents
    = new ModuleMethod ($frame, 9, "add-to-components");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars
    = new ModuleMethod ($frame, 10, "add-to-global-vars");
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation
    = new ModuleMethod ($frame, 11, "add-to-form-do-after-creation");
  public final ModuleMethod send$Mnerror = new ModuleMethod ($frame, 12, "send-error");
  public final ModuleMethod process$Mnexception
    = new ModuleMethod ($frame, 13, "process-exception");
  /**
   * Applied with a component, its name, the event name and an argument array; the result is
   * whether this screen's handler ran.
   */
  public final ModuleMethod dispatchEvent = new ModuleMethod ($frame, 14, "dispatchEvent");
  public final ModuleMethod dispatchGenericEvent
    = new ModuleMethod ($frame, 15, "dispatchGenericEvent");
  public final ModuleMethod lookup$Mnhandler = new ModuleMethod ($frame, 16, "lookup-handler");
  public final ModuleMethod $define = new ModuleMethod ($frame, 18, "$define");

  /**
   * The components are public because $define fills them with getField, which finds only public
   * fields, and each field's name must equal the component's name exactly.
   */
  public Button back_btn;
  public Button info_btn;
  public Button home_btn;
  public Image noLCDsketch_img;
  public Image withLCDsketch_img;
  public Notifier noLCDdownload_notify;
  public Notifier LCDdownload_notify;
  public Side_Menu_Layout Side_Menu_Layout1;
  public Clock infoFlash_clock;

  /**
   * Holds the components, this screen under "guide" and the handlers under "component$event" or
   * "any$Type$event"; every dispatch looks its handler up here.
   */
  private final HashMap<Symbol, Object> formEnvironment = new HashMap<> ();
  private final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<> ();
  // What $define works through: {componentName, eventName}, {containerName, type, componentName,
  // initThunk}, {name, thunk} and thunks.
  private final ArrayList<Object[]> events = new ArrayList<> ();
  private final ArrayList<Object[]> components = new ArrayList<> ();
  private final ArrayList<Object[]> globalVars = new ArrayList<> ();
  private final ArrayList<Object> formDoAfterCreation = new ArrayList<> ();

  public guide ()
  {
    // Links the frame back to this screen before $define runs or any ModuleMethod above is
    // applied.
    $frame.$main = this;
  }

  public String getSimpleName (Object object)
  {
    // Gives the bare class name, e.g. "Button" for back_btn, which dispatchGenericEvent turns into
    // "any$Button$Click"; a null object throws NullPointerException.
    return object.getClass ().getSimpleName ();
  }

  public void androidLogForm (Object message)
  {
    Log.i ("guide", String.valueOf (message));
  }

  public void addToFormEnvironment (Symbol name, Object object)
  {
    // Binding a name again replaces its value, so the later component or handler under that name
    // wins.
    formEnvironment.put (name, object);
  }

  // Unbound names give #f.
  public Object lookupInFormEnvironment (Symbol name)
  {
    return lookupInFormEnvironment (name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment (Symbol name, Object defaultValue)
  {
    // HashMap.getOrDefault gives the default only when the name is absent, so a name bound to null
    // gives null. With x bound to 42, (x, 0) gives 42; with nothing bound, (unbound, 0) gives 0.
    return formEnvironment.getOrDefault (name, defaultValue);
  }

  public boolean isBoundInFormEnvironment (Symbol name)
  {
    // Unlike the lookup, this tells a name bound to #f apart from one that is not bound at all.
    return formEnvironment.containsKey (name);
  }

  public void addToGlobalVarEnvironment (Symbol name, Object object)
  {
    globalVarEnvironment.put (name, object);
  }

  public void addToEvents (Object componentName, Object eventName)
  {
    events.add (new Object[] {componentName, eventName});
  }

  // initThunk is #f for a component that sets no properties.
  public void addToComponents (Object containerName, Object componentType, Object componentName,
                               Object initThunk)
  {
    components.add (new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars (Object varName, Object valueThunk)
  {
    globalVars.add (new Object[] {varName, valueThunk});
  }

  public void addToFormDoAfterCreation (Object thunk)
  {
    formDoAfterCreation.add (thunk);
  }

  public void sendError (Object error)
  {
    Log.e ("guide", String.valueOf (error));
  }

  public void processException (Object ex)
  {
    // ex must be a Throwable or the cast throws; the same message goes to the error log and to a
    // long toast.
    String message = ((Throwable) ex).getMessage ();
    sendError (message);
    Toast.makeText (this, message, Toast.LENGTH_LONG).show ();
  }

  public Object lookupHandler (Object componentName, Object eventName)
  {
    // defineEvent binds handlers under the same "component$event" name, so ("back_btn", "Click")
    // finds the ModuleMethod with selector 38; a pair with no handler gives #f.
    return lookupInFormEnvironment (Symbol.valueOf (componentName + "$" + eventName));
  }

  // The event is this screen's to handle only when componentName names the component that fired
  // it; another screen may use the same name.
  public boolean dispatchEvent (Component component, String componentName, String eventName,
                                Object[] args)
  {
    // Compares by identity. When home_btn fires Click with componentName "back_btn", the lookup
    // gives back_btn, not home_btn, so the && stops, the result is false and the back handler
    // never runs.
    return lookupInFormEnvironment (Symbol.valueOf (componentName)) == component
      && applyHandler (lookupHandler (componentName, eventName), args);
  }

  // A handler for the event of any component of this kind gets the component and whether no
  // handler of its own took the event, before the event's arguments.
  public void dispatchGenericEvent (Component component, String eventName,
                                    boolean notAlreadyHandled, Object[] args)
  {
    // An unbound name gives #f, so the array below is still built, and applyHandler then returns
    // false without applying anything.
    Object handler = lookupInFormEnvironment (Symbol.valueOf ("any$" + getSimpleName (component)
                                                              + "$" + eventName));
    // Two slots go ahead of the event's own arguments: for a Click with no arguments, all is
    // {component, notAlreadyHandled}.
    Object[] all = new Object[args.length + 2];
    all[0] = component;
    all[1] = notAlreadyHandled;
    System.arraycopy (args, 0, all, 2, args.length);
    applyHandler (handler, all);
  }

  // Runs an event's handler, if it has one; a failure in it goes to the user, and the event counts
  // as not handled.
  private boolean applyHandler (Object handler, Object[] args)
  {
    // Anything that is not a ModuleMethod, including the #f of an unbound name, counts as no
    // handler.
    if (!(handler instanceof ModuleMethod))
      return false;
    try
      {
        ((ModuleMethod) handler).applyN (args);
        return true;
      }
    catch (Throwable ex)
      {
        // A WrongType from the argument match, or any error thrown inside the handler, stops here
        // and is reported instead of reaching the dispatcher.
        processException (ex);
        return false;
      }
  }

  private void defineEvent (String componentName, String eventName, int selector)
  {
    // One "component$event" string serves as both the symbol and the ModuleMethod's name, and
    // lookupHandler rebuilds it from the same two parts.
    String name = componentName + "$" + eventName;
    addToFormEnvironment (Symbol.valueOf (name), new ModuleMethod ($frame, selector, name));
    // Queued so that $define later registers the pair with EventDispatcher.
    addToEvents (componentName, eventName);
  }

  // thunkSelector 0: the component has no init thunk.
  private void defineComponent (Class<?> type, String componentName, int thunkSelector)
  {
    // Every component's container is the screen itself, found later by the name "guide". A
    // non-zero selector becomes a ModuleMethod named "component-init", which runs only after all
    // components exist.
    addToComponents ("guide", type, componentName, thunkSelector == 0 ? Boolean.FALSE
                     : new ModuleMethod ($frame, thunkSelector, componentName + "-init"));
  }

  public void $define ()
  {
    // Set first because the init thunks are static and reach the components only through
    // $instance; a second guide's $define points it at that screen instead.
    $instance = this;
    try
      {
        // The screen's body.
        addToFormDoAfterCreation (new ModuleMethod ($frame, 20, "guide-init"));
        // The screen's own Initialize handler is found through the name "guide", which is bound to
        // this screen below.
        defineEvent ("guide", "Initialize", 25);
        // Components are created in the order they are defined here.
        defineComponent (Button.class, "back_btn", 37);
        defineEvent ("back_btn", "Click", 38);
        defineComponent (Button.class, "info_btn", 46);
        defineEvent ("info_btn", "Click", 47);
        defineComponent (Button.class, "home_btn", 51);
        defineEvent ("home_btn", "Click", 52);
        defineComponent (Image.class, "noLCDsketch_img", 86);
        defineEvent ("noLCDsketch_img", "Click", 87);
        defineComponent (Image.class, "withLCDsketch_img", 97);
        defineEvent ("withLCDsketch_img", "Click", 98);
        // Selector 0: the notifiers set no properties, so their entries carry #f and the init pass
        // skips them.
        defineComponent (Notifier.class, "noLCDdownload_notify", 0);
        defineEvent ("noLCDdownload_notify", "AfterChoosing", 113);
        defineComponent (Notifier.class, "LCDdownload_notify", 0);
        defineEvent ("LCDdownload_notify", "AfterChoosing", 114);
        defineComponent (Side_Menu_Layout.class, "Side_Menu_Layout1", 116);
        defineEvent ("Side_Menu_Layout1", "OnMenuItemClick", 117);
        defineComponent (Clock.class, "infoFlash_clock", 119);
        defineEvent ("infoFlash_clock", "Timer", 120);

        // Must come before the creation loop. Each component's container is looked up by the name
        // "guide", and an unbound name would pass #f, a Boolean, to a constructor that takes a
        // Form, so newInstance would throw.
        addToFormEnvironment (Symbol.valueOf ("guide"), this);
        // Every queued pair is registered before any component exists.
        for (Object[] event : events)
          EventDispatcher.registerEventForDelegation (this, event[0].toString (),
                                                      event[1].toString ());
        for (Object[] component : components)
          {
            Object container = lookupInFormEnvironment (Symbol.valueOf (component[0].toString ()));
            // Each type needs a public constructor that takes exactly a Form. Otherwise
            // getConstructor throws NoSuchMethodException, which stops $define and leaves this
            // component and all later ones null.
            Object made = ((Class<?>) component[1]).getConstructor (Form.class)
              .newInstance (container);
            // Fills the public field named after the component, so handlers can use back_btn and
            // the rest directly; a missing field throws NoSuchFieldException.
            getClass ().getField (component[2].toString ()).set (this, made);
            addToFormEnvironment (Symbol.valueOf (component[2].toString ()), made);
          }
        Object[] none = {};
        // Runs only after every component exists, so an init thunk may reach any component through
        // $instance; entries holding #f have no thunk.
        for (Object[] component : components)
          if (component[3] != Boolean.FALSE)
            ((ModuleMethod) component[3]).applyN (none);
        // Each value thunk runs once, here, and its result is bound under the variable's name.
        for (Object[] var : globalVars)
          addToGlobalVarEnvironment (Symbol.valueOf (var[0].toString ()),
                                     ((ModuleMethod) var[1]).applyN (none));
        for (Object thunk : formDoAfterCreation)
          ((ModuleMethod) thunk).applyN (none);
      }
    catch (Throwable ex)
      {
        // Any failure skips the remaining steps: a throwing init thunk, for example, leaves the
        // later thunks and the after-creation thunks unrun. The message is then logged and
        // toasted.
        processException (ex);
      }
  }

  // Init thunks in pairs: the REPL's copy runs the creation copy's body.
  static Object lambda3 ()
  {
    return lambda4 ();
  }

  static Object lambda4 ()
  {
    $instance.Title ("Guide");
    return Values.empty;
  }

  static Object lambda19 ()
  {
    return lambda20 ();
  }

  static Object lambda20 ()
  {
    $instance.back_btn.Text ("Back");
    return Values.empty;
  }

  static Object lambda27 ()
  {
    return lambda28 ();
  }

  static Object lambda28 ()
  {
    $instance.info_btn.Text ("Info");
    return Values.empty;
  }

  static Object lambda31 ()
  {
    return lambda32 ();
  }

  static Object lambda32 ()
  {
    $instance.home_btn.Text ("Home");
    return Values.empty;
  }

  static Object lambda65 ()
  {
    return lambda66 ();
  }

  static Object lambda66 ()
  {
    $instance.noLCDsketch_img.Clickable (true);
    return Values.empty;
  }

  static Object lambda75 ()
  {
    return lambda76 ();
  }

  static Object lambda76 ()
  {
    $instance.withLCDsketch_img.Clickable (true);
    return Values.empty;
  }

  static Object lambda91 ()
  {
    return lambda92 ();
  }

  static Object lambda92 ()
  {
    // The comma-separated items must match, word for word, the strings
    // Side_Menu_Layout1$OnMenuItemClick compares against, so a change here must be made there too.
    $instance.Side_Menu_Layout1.MenuItems ("Home,Sketch without LCD,Sketch with LCD");
    return Values.empty;
  }

  static Object lambda93 ()
  {
    return lambda94 ();
  }

  static Object lambda94 ()
  {
    // Disabled here so that no tick fires before guide$Initialize turns the clock on.
    $instance.infoFlash_clock.TimerInterval (500);
    $instance.infoFlash_clock.TimerEnabled (false);
    return Values.empty;
  }

  // Thunks of the parts of the screen that nothing in the source names: their properties are not
  // known, so they set none.
  static Object lambda2 () { return Values.empty; }
  static Object lambda5 () { return Values.empty; }
  static Object lambda6 () { return Values.empty; }
  static Object lambda7 () { return Values.empty; }
  static Object lambda8 () { return Values.empty; }
  static Object lambda9 () { return Values.empty; }
  static Object lambda10 () { return Values.empty; }
  static Object lambda11 () { return Values.empty; }
  static Object lambda12 () { return Values.empty; }
  static Object lambda13 () { return Values.empty; }
  static Object lambda14 () { return Values.empty; }
  static Object lambda15 () { return Values.empty; }
  static Object lambda16 () { return Values.empty; }
  static Object lambda17 () { return Values.empty; }
  static Object lambda18 () { return Values.empty; }
  static Object lambda21 () { return Values.empty; }
  static Object lambda22 () { return Values.empty; }
  static Object lambda23 () { return Values.empty; }
  static Object lambda24 () { return Values.empty; }
  static Object lambda25 () { return Values.empty; }
  static Object lambda26 () { return Values.empty; }
  static Object lambda29 () { return Values.empty; }
  static Object lambda30 () { return Values.empty; }
  static Object lambda33 () { return Values.empty; }
  static Object lambda34 () { return Values.empty; }
  static Object lambda35 () { return Values.empty; }
  static Object lambda36 () { return Values.empty; }
  static Object lambda37 () { return Values.empty; }
  static Object lambda38 () { return Values.empty; }
  static Object lambda39 () { return Values.empty; }
  static Object lambda40 () { return Values.empty; }
  static Object lambda41 () { return Values.empty; }
  static Object lambda42 () { return Values.empty; }
  static Object lambda43 () { return Values.empty; }
  static Object lambda44 () { return Values.empty; }
  static Object lambda45 () { return Values.empty; }
  static Object lambda46 () { return Values.empty; }
  static Object lambda47 () { return Values.empty; }
  static Object lambda48 () { return Values.empty; }
  static Object lambda49 () { return Values.empty; }
  static Object lambda50 () { return Values.empty; }
  static Object lambda51 () { return Values.empty; }
  static Object lambda52 () { return Values.empty; }
  static Object lambda53 () { return Values.empty; }
  static Object lambda54 () { return Values.empty; }
  static Object lambda55 () { return Values.empty; }
  static Object lambda56 () { return Values.empty; }
  static Object lambda57 () { return Values.empty; }
  static Object lambda58 () { return Values.empty; }
  static Object lambda59 () { return Values.empty; }
  static Object lambda60 () { return Values.empty; }
  static Object lambda61 () { return Values.empty; }
  static Object lambda62 () { return Values.empty; }
  static Object lambda63 () { return Values.empty; }
  static Object lambda64 () { return Values.empty; }
  static Object lambda67 () { return Values.empty; }
  static Object lambda68 () { return Values.empty; }
  static Object lambda69 () { return Values.empty; }
  static Object lambda70 () { return Values.empty; }
  static Object lambda71 () { return Values.empty; }
  static Object lambda72 () { return Values.empty; }
  static Object lambda73 () { return Values.empty; }
  static Object lambda74 () { return Values.empty; }
  static Object lambda77 () { return Values.empty; }
  static Object lambda78 () { return Values.empty; }
  static Object lambda79 () { return Values.empty; }
  static Object lambda80 () { return Values.empty; }
  static Object lambda81 () { return Values.empty; }
  static Object lambda82 () { return Values.empty; }
  static Object lambda83 () { return Values.empty; }
  static Object lambda84 () { return Values.empty; }
  static Object lambda85 () { return Values.empty; }
  static Object lambda86 () { return Values.empty; }
  static Object lambda87 () { return Values.empty; }
  static Object lambda88 () { return Values.empty; }
  static Object lambda89 () { return Values.empty; }
  static Object lambda90 () { return Values.empty; }

  public Object guide$Initialize ()
  {
    // Starts the flash: the init thunk set the interval to 500 ms, so the first tick comes 500 ms
    // after this.
    infoFlash_clock.TimerEnabled (true);
    return Values.empty;
  }

  public Object infoFlash_clock$Timer ()
  {
    // Each tick inverts visibility, so the button hides and shows in turns: tick 1 hides it, tick
    // 2 shows it again, and so on.
    info_btn.Visible (!info_btn.Visible ());
    return Values.empty;
  }

  // Once tapped, the button has been found: it stops flashing and stays visible.
  public Object info_btn$Click ()
  {
    infoFlash_clock.TimerEnabled (false);
    info_btn.Visible (true);
    Side_Menu_Layout1.OpenMenu ();
    return Values.empty;
  }

  public Object back_btn$Click ()
  {
    // finish closes this activity, so the screen that started it comes back.
    finish ();
    return Values.empty;
  }

  // The home screen opened this one, so closing it goes back there.
  public Object home_btn$Click ()
  {
    finish ();
    return Values.empty;
  }

  public Object noLCDsketch_img$Click ()
  {
    // The third argument, "Download", is the text download compares the answer with, so the two
    // must match; the last argument makes the dialog cancelable.
    noLCDdownload_notify.ShowChooseDialog ("Download the keypad sketch without LCD?",
                                           "Sketch without LCD", "Download", "Cancel", true);
    return Values.empty;
  }

  public Object withLCDsketch_img$Click ()
  {
    // Same answers as the other dialog; only the notifier, and so the address downloaded, differs.
    LCDdownload_notify.ShowChooseDialog ("Download the keypad sketch with LCD?",
                                         "Sketch with LCD", "Download", "Cancel", true);
    return Values.empty;
  }

  public Object noLCDdownload_notify$AfterChoosing (Object choice)
  {
    return download (choice, NO_LCD_SKETCH_ADDRESS);
  }

  public Object LCDdownload_notify$AfterChoosing (Object choice)
  {
    return download (choice, LCD_SKETCH_ADDRESS);
  }

  // The browser fetches the sketch when the user chose to download it.
  private Object download (Object choice, String address)
  {
    // Only the exact text "Download" starts the intent; "Cancel", any other answer or null does
    // nothing.
    if ("Download".equals (choice))
      startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse (address)));
    return Values.empty;
  }

  public Object Side_Menu_Layout1$OnMenuItemClick (Object item)
  {
    // The first item, "Home", runs home_btn$Click and closes the screen, the next two open the
    // matching download dialogs, and any other text does nothing.
    if ("Home".equals (item))
      return home_btn$Click ();
    if ("Sketch without LCD".equals (item))
      return noLCDsketch_img$Click ();
    if ("Sketch with LCD".equals (item))
      return withLCDsketch_img$Click ();
    return Values.empty;
  }
}
