// Stand-in for Kawa's gnu.expr.ModuleBody: the base of a module frame. A selector that the frame
// does not list reaches these methods, which answer "no match" or fail.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Every matchN here refuses the call without checking the argument count, unlike Kawa's
 * ModuleBody, which returns a code for too few or too many arguments.
 */
public abstract class ModuleBody
{
  // Negative, as every refusal is, but not one of the codes that name a wrong argument.
  public static final int NO_MATCH = -1;

  public int match0 (ModuleMethod proc, CallContext ctx)
  {
    return NO_MATCH;
  }

  public int match1 (ModuleMethod proc, Object arg1, CallContext ctx)
  {
    return NO_MATCH;
  }

  public int match2 (ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    return NO_MATCH;
  }

  public int match4 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4,
                     CallContext ctx)
  {
    return NO_MATCH;
  }

  public Object apply0 (ModuleMethod method) throws Throwable
  {
    throw unknown (method);
  }

  public Object apply1 (ModuleMethod method, Object arg1)
  {
    throw unknown (method);
  }

  public Object apply2 (ModuleMethod method, Object arg1, Object arg2)
  {
    throw unknown (method);
  }

  public Object apply4 (ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    throw unknown (method);
  }

  static IllegalArgumentException unknown (ModuleMethod method)
  {
    return new IllegalArgumentException ("no procedure '" + method.name + "' (selector "
                                         + method.selector + ") takes these arguments");
  }
}
