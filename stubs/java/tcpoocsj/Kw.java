/*
 * Stand-in for the configuration keyword engine behind the native library tcpoocsj (outside code
 * that can't be had): one keyword of a configuration tree. The top of a tree (the configuration
 * itself) is a Kw without a name. Names match without regard to case; a keyword without a name
 * holds a line of the file that no keyword stands for (a comment, a blank or an unknown line),
 * kept as it was read and written back unchanged.
 */
package tcpoocsj;

import java.util.Hashtable;
import java.util.Vector;

public class Kw {
   String  name;
   String  value;
   boolean complex;
   String  raw;            // the file line of a keyword without a name
   Kw      parent;
   Vector  children = new Vector();
   Kw      deletedNext;    // after a delete: the keyword that followed, so a walk can go on
   boolean deleted;
   int     handle;         // handle given to the Java side, 0 until asked for
   Hashtable keys;         // at the top: keyword name (lower case) -> name of the field its value is

   Kw(String name, String value, boolean complex) {
      this.name = name;
      this.value = (value == null) ? "" : value;
      this.complex = complex;
   }

   static Kw line(String raw) {
      Kw k = new Kw(null, "", false);
      k.raw = raw;
      return k;
   }

   boolean is(String n) {
      return name != null && n != null && name.equalsIgnoreCase(n.trim());
   }

   /** First child of that name, or null. */
   Kw get(String n) {
      return get(n, "");
   }

   /** First child of that name whose value (its key) is sub; any value when sub is empty. */
   Kw get(String n, String sub) {
      for (int i = 0; i < children.size(); i++) {
         Kw k = (Kw) children.elementAt(i);
         if (k.is(n) && (sub == null || sub.length() == 0 || k.value.equalsIgnoreCase(sub.trim())))
            return k;
      }
      return null;
   }

   /**
    * Value of the first child of that name; the keyword's own value when the product description
    * names that as its key field (default_route's value is its router); "" when there is none.
    */
   String valueOf(String n) {
      Kw k = get(n);
      if (k != null) return k.value;
      Kw top = this;
      while (top.parent != null) top = top.parent;
      if (name != null && top.keys != null && n.trim().equalsIgnoreCase((String) top.keys.get(name.toLowerCase())))
         return value;
      return "";
   }

   int numberOf(String n) {
      int count = 0;
      for (int i = 0; i < children.size(); i++)
         if (((Kw) children.elementAt(i)).is(n)) count++;
      return count;
   }

   /** Adds a child after the given one, or at the end when after is null or not a child. */
   Kw add(Kw k, Kw after) {
      k.parent = this;
      int at = (after == null) ? -1 : children.indexOf(after);
      if (at < 0) children.addElement(k);
      else children.insertElementAt(k, at + 1);
      return k;
   }

   Kw add(String n, String v, boolean isComplex) {
      return add(new Kw(n, v, isComplex), null);
   }

   /** Takes this keyword out of its parent; a walk along it goes on at the keyword that followed. */
   boolean remove() {
      if (parent == null || deleted) return false;
      int at = parent.children.indexOf(this);
      if (at < 0) return false;
      deletedNext = (at + 1 < parent.children.size()) ? (Kw) parent.children.elementAt(at + 1) : null;
      parent.children.removeElementAt(at);
      deleted = true;
      return true;
   }

   /** The next keyword of the same name under the same parent, or null. */
   Kw nextOf() {
      Kw from = this;
      boolean self = true;
      while (from != null && from.deleted) {
         from = from.deletedNext;
         self = false;
      }
      if (from == null || from.parent == null) return null;
      Vector list = from.parent.children;
      for (int i = list.indexOf(from) + (self ? 1 : 0); i < list.size(); i++) {
         Kw k = (Kw) list.elementAt(i);
         if (k.is(name)) return k;
      }
      return null;
   }

   /** Copies the children of the source into this keyword: same names get the source's value. */
   void merge(Kw source) {
      for (int i = 0; i < source.children.size(); i++) {
         Kw s = (Kw) source.children.elementAt(i);
         if (s.name == null) continue;
         Kw t = get(s.name);
         if (t == null) t = add(s.name, s.value, s.complex);
         else t.value = s.value;
         if (s.complex) t.merge(s);
      }
   }
}
