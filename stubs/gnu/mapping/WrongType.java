// Stand-in for Kawa's gnu.mapping.WrongType: an argument of the wrong type, named by its procedure
// and its 1-based position.
package gnu.mapping;

public class WrongType extends RuntimeException
{
  /**
   * This stub stores no fields, unlike Kawa's WrongType.
   */
  public WrongType (ClassCastException cause, String procname, int argno, Object argValue)
  {
    super ("argument " + argno + " to '" + procname + "' has wrong type ("
           + (argValue == null ? "null" : argValue.getClass ().getName ()) + ")", cause);
  }
}
