// Stand-in for Kawa's gnu.expr.ModuleMethod: one procedure of a module frame, known by its
// selector. A call goes through the frame's matchN, then its applyN with what the match stored.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  // A match code from the frame is this base plus the position of the argument it refused.
  private static final int WRONG_ARGUMENT = -786432;

  public final ModuleBody module;
  public final int selector;
  public final String name;

  public ModuleMethod (ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object applyN (Object[] args) throws Throwable
  {
    CallContext ctx = new CallContext ();
    int code;
    switch (args.length)
      {
      case 0:
        code = module.match0 (this, ctx);
        break;
      case 1:
        code = module.match1 (this, args[0], ctx);
        break;
      case 2:
        code = module.match2 (this, args[0], args[1], ctx);
        break;
      case 4:
        code = module.match4 (this, args[0], args[1], args[2], args[3], ctx);
        break;
      // Three arguments, or more than four, always fail here, unlike Kawa, whose frames also have
      // match3 and matchN.
      default:
        code = ModuleBody.NO_MATCH;
      }
    int argno = code - WRONG_ARGUMENT;
    if (code != 0 && argno >= 1 && argno <= args.length)
      throw new WrongType (null, name, argno, args[argno - 1]);
    if (code != 0)
      throw ModuleBody.unknown (this);
    switch (ctx.pc)
      {
      case 0:
        return module.apply0 (ctx.proc);
      case 1:
        return module.apply1 (ctx.proc, ctx.value1);
      case 2:
        return module.apply2 (ctx.proc, ctx.value1, ctx.value2);
      default:
        return module.apply4 (ctx.proc, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
      }
  }
}
