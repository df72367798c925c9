/*
 * Routes calls on the guide form's module methods to Java methods; each module method is
 * identified by an integer selector. It does this for calls with 0, 1, 2 and 4 arguments, and each
 * of these arities has a pair of methods. matchN checks the arguments for a selector, stores them
 * with the procedure and the argument count in the CallContext, and returns 0 on success. applyN
 * then casts the arguments and calls either a static lambdaN of guide or an instance method on
 * $main. Selectors a switch does not list are handed to the ModuleBody version of the same method,
 * and Java methods with no result are answered with Values.empty.
 */
package io.zaldatec.installtekz.ArduinoKeypad;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the form's module methods by selector.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class guide$frame extends ModuleBody
{
  // The form instance that receives every instance-method call, such as $define, the event
  // handlers and the environment and error helpers; static lambdaN calls do not touch it. It must
  // be set before apply runs for any of those selectors, or the call fails with a
  // NullPointerException.
  guide $main;

  // Accepts a call with no arguments for selectors 17 to 112, 115, 116 and 118 to 120, which is
  // the same set apply0 handles. No argument types need checking, so each case only records the
  // procedure, sets pc to 0 (the argument count) and returns 0 to report a match.
  public int match0 (ModuleMethod proc, CallContext $ctx)
  {
    switch (proc.selector)
      {
      // Every case body here is identical, so the case list alone decides which selectors accept
      // zero arguments. A new zero-argument selector needs a case both here and in apply0.
      case 17:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 18:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 19:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 20:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 21:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 22:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 23:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 24:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 25:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 26:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 27:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 28:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 29:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 30:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 31:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 32:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 33:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 34:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 35:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 36:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 37:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 38:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 39:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 40:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 41:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 42:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 43:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 44:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 45:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 46:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 47:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 48:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 49:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 50:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 51:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 52:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 53:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 54:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 55:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 56:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 57:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 58:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 59:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 60:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 61:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 62:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 63:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 64:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 65:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 66:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 67:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 68:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 69:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 70:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 71:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 72:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 73:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 74:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 75:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 76:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 77:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 78:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 79:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 80:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 81:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 82:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 83:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 84:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 85:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 86:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 87:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 88:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 89:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 90:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      // From here on the cases are not in numeric order, which does not change how the switch
      // behaves. Selectors 113, 114 and 117 are left out because they take one argument and are
      // matched in match1.
      case 115:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 116:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 118:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 119:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 120:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 110:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 111:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 112:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 102:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 103:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 104:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 105:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 106:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 107:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 108:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 109:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 94:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 95:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 96:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 97:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 98:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 99:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 100:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 101:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 91:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 92:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      case 93:
        $ctx.proc = proc;
        $ctx.pc = 0;
        return 0;
      // Any other selector, including every selector that takes arguments, goes to the ModuleBody
      // version.
      default:
        return super.match0(proc, $ctx);
      }
  }

  // Runs a zero-argument call that match0 has accepted. Most selectors call a static guide.lambdaN
  // and return its value directly. Unlike the other applyN methods, this one declares throws
  // Throwable, so it needs no rethrow wrapper around the switch.
  public Object apply0 (ModuleMethod method) throws Throwable
  {
    switch (method.selector)
      {
      case 17:
        // Static lambdas do not go through $main, so these selectors do not depend on the form
        // instance being set.
        return guide.lambda2();

      // $define has no result, so the call answers with Values.empty, meaning no values.
      case 18:
        this.$main.$define();

        return Values.empty;
      case 19:
        return guide.lambda3();

      case 20:
        return guide.lambda4();

      // Lambda numbers do not follow selector order: selector 21 calls lambda6 and selector 22
      // calls lambda5. Check the exact case before changing either one.
      case 21:
        return guide.lambda6();

      case 22:
        return guide.lambda5();

      case 23:
        return guide.lambda7();

      case 24:
        return guide.lambda8();

      // Like selector 18, this case and selectors 38, 47, 52, 87, 98 and 120 call instance methods
      // through $main. Every other case in this switch calls a static method.
      case 25:
        return this.$main.guide$Initialize();

      case 26:
        return guide.lambda9();

      case 27:
        return guide.lambda10();

      case 28:
        return guide.lambda11();

      case 29:
        return guide.lambda12();

      case 30:
        return guide.lambda13();

      case 31:
        return guide.lambda14();

      case 32:
        return guide.lambda15();

      case 33:
        return guide.lambda16();

      case 34:
        return guide.lambda17();

      case 35:
        return guide.lambda18();

      case 36:
        return guide.lambda19();

      case 37:
        return guide.lambda20();

      case 38:
        return this.$main.back_btn$Click();

      case 39:
        return guide.lambda21();

      case 40:
        return guide.lambda22();

      case 41:
        return guide.lambda23();

      case 42:
        return guide.lambda24();

      case 43:
        return guide.lambda25();

      case 44:
        return guide.lambda26();

      case 45:
        return guide.lambda27();

      case 46:
        return guide.lambda28();

      case 47:
        return this.$main.info_btn$Click();

      case 48:
        return guide.lambda29();

      case 49:
        return guide.lambda30();

      case 50:
        return guide.lambda31();

      case 51:
        return guide.lambda32();

      case 52:
        return this.$main.home_btn$Click();

      case 53:
        return guide.lambda33();

      case 54:
        return guide.lambda34();

      case 55:
        return guide.lambda35();

      case 56:
        return guide.lambda36();

      case 57:
        return guide.lambda37();

      case 58:
        return guide.lambda38();

      case 59:
        return guide.lambda39();

      case 60:
        return guide.lambda40();

      case 61:
        return guide.lambda41();

      case 62:
        return guide.lambda42();

      case 63:
        return guide.lambda43();

      case 64:
        return guide.lambda44();

      case 65:
        return guide.lambda45();

      case 66:
        return guide.lambda46();

      case 67:
        return guide.lambda47();

      case 68:
        return guide.lambda48();

      case 69:
        return guide.lambda49();

      case 70:
        return guide.lambda50();

      case 71:
        return guide.lambda51();

      case 72:
        return guide.lambda52();

      case 73:
        return guide.lambda53();

      case 74:
        return guide.lambda54();

      case 75:
        return guide.lambda55();

      case 76:
        return guide.lambda56();

      case 77:
        return guide.lambda57();

      case 78:
        return guide.lambda58();

      case 79:
        return guide.lambda59();

      case 80:
        return guide.lambda60();

      case 81:
        return guide.lambda61();

      case 82:
        return guide.lambda62();

      case 83:
        return guide.lambda63();

      case 84:
        return guide.lambda64();

      case 85:
        return guide.lambda65();

      case 86:
        return guide.lambda66();

      case 87:
        return this.$main.noLCDsketch_img$Click();

      case 88:
        return guide.lambda67();

      case 89:
        return guide.lambda68();

      case 90:
        return guide.lambda69();

      case 91:
        return guide.lambda70();

      case 92:
        return guide.lambda71();

      case 93:
        return guide.lambda72();

      case 94:
        return guide.lambda73();

      case 95:
        return guide.lambda74();

      case 96:
        return guide.lambda75();

      case 97:
        return guide.lambda76();

      case 98:
        return this.$main.withLCDsketch_img$Click();

      case 99:
        return guide.lambda77();

      case 100:
        return guide.lambda78();

      case 101:
        return guide.lambda79();

      case 102:
        return guide.lambda80();

      case 103:
        return guide.lambda81();

      case 104:
        return guide.lambda82();

      case 105:
        return guide.lambda83();

      case 106:
        return guide.lambda84();

      case 107:
        return guide.lambda85();

      case 108:
        return guide.lambda86();

      case 109:
        return guide.lambda87();

      case 110:
        return guide.lambda88();

      case 111:
        return guide.lambda89();

      case 112:
        return guide.lambda90();

      case 115:
        return guide.lambda91();

      case 116:
        return guide.lambda92();

      case 118:
        return guide.lambda93();

      case 119:
        return guide.lambda94();

      case 120:
        // The timer handler's result is returned unchanged, as with the click handlers above.
        return this.$main.infoFlash_clock$Timer();

      // Selectors not listed here are passed to ModuleBody.
      default:
        return super.apply0(method);
      }
  }

  // Matches one-argument calls and sets pc to 1. Selectors 4, 6 and 13 check the argument's type
  // first; on a mismatch they return -786431 without setting proc or pc, so the call is rejected
  // before it reaches apply1. All other selectors here accept any value, including null.
  public int match1 (ModuleMethod proc, Object arg1, CallContext $ctx)
  {
    switch (proc.selector)
      {
      case 1:
        $ctx.value1 = arg1;
        $ctx.proc = proc;
        $ctx.pc = 1;
        return 0;
      case 2:
        $ctx.value1 = arg1;
        $ctx.proc = proc;
        $ctx.pc = 1;
        return 0;
      // instanceof is false for null, so a null argument is rejected here too.
      case 4:
        if (!(arg1 instanceof Symbol))
          return -786431;
        $ctx.value1 = arg1;
        $ctx.proc = proc;
        $ctx.pc = 1;
        return 0;
      case 6:
        if (!(arg1 instanceof Symbol))
          return -786431;
        $ctx.value1 = arg1;
        $ctx.proc = proc;
        $ctx.pc = 1;
        return 0;
      case 11:
        $ctx.value1 = arg1;
        $ctx.proc = proc;
        $ctx.pc = 1;
        return 0;
      case 12:
        $ctx.value1 = arg1;
        $ctx.proc = proc;
        $ctx.pc = 1;
        return 0;
      // Only a Throwable passes; apply1 then hands the value to processException as it is, without
      // a cast.
      case 13:
        if (!(arg1 instanceof Throwable))
          return -786431;
        $ctx.value1 = arg1;
        $ctx.proc = proc;
        $ctx.pc = 1;
        return 0;
      // The three one-argument event handlers (113, 114 and 117) accept any value and pass it on
      // unchanged.
      case 113:
        $ctx.value1 = arg1;
        $ctx.proc = proc;
        $ctx.pc = 1;
        return 0;
      case 114:
        $ctx.value1 = arg1;
        $ctx.proc = proc;
        $ctx.pc = 1;
        return 0;
      case 117:
        $ctx.value1 = arg1;
        $ctx.proc = proc;
        $ctx.pc = 1;
        return 0;
      default:
        return super.match1(proc, arg1, $ctx);
      }
  }

  // Runs a one-argument call. The try around the switch catches every Throwable from the called
  // methods and rethrows it through rethrow$, so checked exceptions pass out even though apply1
  // declares none.
  public Object apply1 (ModuleMethod method, Object arg1)
  {
    try
      {
        switch (method.selector)
          {
          case 1:
            // The argument is not checked, and the result is returned as it is.
            return this.$main.getSimpleName(arg1);

          case 2:
            this.$main.androidLogForm(arg1);

            return Values.empty;
          // This cast repeats the check in match1, so it only fails when apply1 is called without
          // that match. It then reports WrongType naming lookup-in-form-environment and argument
          // 1. A null argument passes the cast.
          case 4:
            {
              Symbol symbol;
              try
                {
                  symbol = (Symbol) arg1;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
              // This is the one-argument form; the two-argument form of the same selector is in
              // apply2.
              return this.$main.lookupInFormEnvironment(symbol);
            }
          case 6:
            {
              Symbol symbol;
              try
                {
                  symbol = (Symbol) arg1;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
              // Boxes the primitive result into the shared Boolean constants.
              return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
          case 11:
            this.$main.addToFormDoAfterCreation(arg1);

            return Values.empty;
          case 12:
            this.$main.sendError(arg1);

            return Values.empty;
          case 13:
            this.$main.processException(arg1);

            return Values.empty;
          // Event handler results are returned as they are, unlike the void helpers above, which
          // answer with Values.empty.
          case 113:
            return this.$main.noLCDdownload_notify$AfterChoosing(arg1);

          case 114:
            return this.$main.LCDdownload_notify$AfterChoosing(arg1);

          case 117:
            return this.$main.Side_Menu_Layout1$OnMenuItemClick(arg1);

          default:
            return super.apply1(method, arg1);
          }
      }
    catch (Throwable undeclared$)
      {
        // Rethrows the original throwable unchanged. Because rethrow$ never returns, the throw
        // only lets the compiler see that this branch ends.
        throw rethrow$(undeclared$);
      }
  }

  // Matches two-argument calls and sets pc to 2. Selectors 3, 4 and 7 require a Symbol as the
  // first argument and return -786431 otherwise. Their second argument, and both arguments of
  // selectors 8, 10 and 16, are not checked.
  public int match2 (ModuleMethod proc, Object arg1, Object arg2, CallContext $ctx)
  {
    switch (proc.selector)
      {
      case 3:
        if (!(arg1 instanceof Symbol))
          return -786431;
        $ctx.value1 = arg1;
        $ctx.value2 = arg2;
        $ctx.proc = proc;
        $ctx.pc = 2;
        return 0;
      // Selector 4 also appears in match1, so lookup-in-form-environment can be called with one or
      // two arguments. Here the second argument goes to the two-argument lookupInFormEnvironment
      // overload.
      case 4:
        if (!(arg1 instanceof Symbol))
          return -786431;
        $ctx.value1 = arg1;
        $ctx.value2 = arg2;
        $ctx.proc = proc;
        $ctx.pc = 2;
        return 0;
      case 7:
        if (!(arg1 instanceof Symbol))
          return -786431;
        $ctx.value1 = arg1;
        $ctx.value2 = arg2;
        $ctx.proc = proc;
        $ctx.pc = 2;
        return 0;
      case 8:
        $ctx.value1 = arg1;
        $ctx.value2 = arg2;
        $ctx.proc = proc;
        $ctx.pc = 2;
        return 0;
      case 10:
        $ctx.value1 = arg1;
        $ctx.value2 = arg2;
        $ctx.proc = proc;
        $ctx.pc = 2;
        return 0;
      case 16:
        $ctx.value1 = arg1;
        $ctx.value2 = arg2;
        $ctx.proc = proc;
        $ctx.pc = 2;
        return 0;
      default:
        return super.match2(proc, arg1, arg2, $ctx);
      }
  }

  // Runs a two-argument call, using the same cast-and-report steps and the same Throwable wrapper
  // as apply1.
  public Object apply2 (ModuleMethod method, Object arg1, Object arg2)
  {
    try
      {
        switch (method.selector)
          {
          case 3:
            {
              Symbol symbol;
              try
                {
                  symbol = (Symbol) arg1;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
              // Adding to the environment has no result, so the call answers with Values.empty.
              this.$main.addToFormEnvironment(symbol, arg2);
              return Values.empty;
            }
          case 4:
            {
              Symbol symbol;
              try
                {
                  symbol = (Symbol) arg1;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
              return this.$main.lookupInFormEnvironment(symbol, arg2);
            }
          case 7:
            {
              Symbol symbol;
              try
                {
                  symbol = (Symbol) arg1;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
              // The second argument is stored without any type check.
              this.$main.addToGlobalVarEnvironment(symbol, arg2);
              return Values.empty;
            }
          case 8:
            this.$main.addToEvents(arg1, arg2);

            return Values.empty;
          case 10:
            this.$main.addToGlobalVars(arg1, arg2);

            return Values.empty;
          // The value found by lookupHandler is returned as it is.
          case 16:
            return this.$main.lookupHandler(arg1, arg2);

          default:
            return super.apply2(method, arg1, arg2);
          }
      }
    catch (Throwable undeclared$)
      {
        throw rethrow$(undeclared$);
      }
  }

  // Matches four-argument calls and sets pc to 4. Selector 9 takes any values. Selector 14 checks
  // its arguments in order as Component, String, String and Object[]. The first failure returns a
  // code that rises by one per position, from -786431 for argument 1 to -786428 for argument 4.
  // Values stored before a failure stay in the context, but proc and pc are set only after every
  // check passes.
  public int match4 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext $ctx)
  {
    switch (proc.selector)
      {
      case 9:
        $ctx.value1 = arg1;
        $ctx.value2 = arg2;
        $ctx.value3 = arg3;
        $ctx.value4 = arg4;
        $ctx.proc = proc;
        $ctx.pc = 4;
        return 0;
      // Example: with a Component, a String and then an Integer as the third argument, value1 and
      // value2 are written, -786429 is returned, and apply4 is never reached.
      case 14:
        if (!(arg1 instanceof Component))
          return -786431;
        $ctx.value1 = arg1;
        if (!(arg2 instanceof String))
          return -786430;
        $ctx.value2 = arg2;
        if (!(arg3 instanceof String))
          return -786429;
        $ctx.value3 = arg3;
        if (!(arg4 instanceof Object[]))
          return -786428;
        $ctx.value4 = arg4;
        $ctx.proc = proc;
        $ctx.pc = 4;
        return 0;
      // Only the first two arguments are checked here. A fourth argument that is not an array is
      // caught later by the cast in apply4, which throws WrongType for argument 4.
      case 15:
        if (!(arg1 instanceof Component))
          return -786431;
        $ctx.value1 = arg1;
        if (!(arg2 instanceof String))
          return -786430;
        $ctx.value2 = arg2;
        // The third argument is any value: apply4 reads it as a boolean, false only for #f.
        $ctx.value3 = arg3;
        $ctx.value4 = arg4;
        $ctx.proc = proc;
        $ctx.pc = 4;
        return 0;
      default:
        return super.match4(proc, arg1, arg2, arg3, arg4, $ctx);
      }
  }

  // Runs a four-argument call. Each typed argument is unpacked with a cast, and a failed cast
  // reports WrongType with the procedure name and the one-based argument position.
  public Object apply4 (ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
      {
        switch (method.selector)
          {
          case 9:
            // addToComponents receives all four values unchecked, just as match4 let them through.
            this.$main.addToComponents(arg1, arg2, arg3, arg4);

            return Values.empty;
          case 14:
            {
              Component component;
              try
                {
                  component = (Component) arg1;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
              String componentName;
              try
                {
                  componentName = (String) arg2;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
              String eventName;
              try
                {
                  eventName = (String) arg3;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
              Object[] args;
              try
                {
                  args = (Object[]) arg4;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
              // The boolean from dispatchEvent is boxed into Boolean.TRUE or Boolean.FALSE.
              return this.$main.dispatchEvent(component, componentName, eventName, args)
                ? Boolean.TRUE : Boolean.FALSE;
            }
          case 15:
            {
              Component component;
              try
                {
                  component = (Component) arg1;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                }
              String eventName;
              try
                {
                  eventName = (String) arg2;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                }
              // This is a reference comparison: only the shared Boolean.FALSE object gives false.
              // Null, numbers and any other object give true, including a separately created
              // Boolean whose value is false.
              boolean notAlreadyHandled = arg3 != Boolean.FALSE;
              Object[] args;
              try
                {
                  args = (Object[]) arg4;
                }
              catch (ClassCastException e)
                {
                  throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                }
              // dispatchGenericEvent has no result, so the call answers with Values.empty.
              this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);

              return Values.empty;
            }
          default:
            return super.apply4(method, arg1, arg2, arg3, arg4);
          }
      }
    catch (Throwable undeclared$)
      {
        // Throwables from dispatchEvent, dispatchGenericEvent, addToComponents and the WrongType
        // casts all leave through this path with their own type.
        throw rethrow$(undeclared$);
      }
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow$ (Throwable thrown) throws T
  {
    // T is inferred as RuntimeException at each call site and the cast is erased, so nothing
    // checked is declared and the thrown object keeps its real type. The method only ever ends by
    // throwing.
    throw (T) thrown;
  }
}
