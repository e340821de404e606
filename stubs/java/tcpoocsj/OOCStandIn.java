/*
 * Stand-in for the configuration keyword engine behind the native library tcpoocsj (outside code
 * that can't be had). stubs/native/tcpoocsj.c hands each native call of the OOC classes
 * (OOCProductInfo, OOCConfiguration, OOCKeyword, OOCMessageQueue) to a static method here, with
 * the object's int handle. Only the calls the project makes are served.
 * Return codes as the callers test them: create and open answer 0 (open answers 2 for a file
 * that is not there when it must exist), write answers 1 on success; getValueOf answers "" and
 * get null when the keyword is absent; names match without regard to case. get and deleteKeyword
 * take a second argument that, when not empty, picks the keyword with that value (lan_interface "0").
 * A simple keyword occurs once under its parent (creating it again answers the one there); complex
 * keywords (hosts, srvrusr, routes) may repeat. Values are kept without surrounding blanks.
 * The product description file (etc/dat/*.dat) must be there; its lines "key <keyword> <field>"
 * say which field a keyword's own value is (getValueOf(field) answers it).
 * A path "X:\dir\file" (a drive letter) is taken inside the folder the setting tcpcfg2.root
 * points at, as <root>/X/dir/file (see cfg2natv.HostStandIn).
 */
package tcpoocsj;

import java.io.*;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCMessageQueue;

public class OOCStandIn implements OOCConstants {

   static final int WRITE_OK = 1;     // what the data classes test write against

   static Hashtable objects = new Hashtable();
   static int lastHandle = 0;
   static MsgQ staticQ;

   static class ProductInfo {
      String datFile;
      Hashtable keys = new Hashtable();
      String rules;
      int openMode = OOC_FILEOPENMODE_OPEN_READONLY;
      int shareMode = 0;
      int logOption = OOC_LOGOPTION_ERRORSONLY;
   }

   static class Config {
      Kw root = new Kw(null, "", true);
      String rules;
      MsgQ q = new MsgQ();
      RandomAccessFile lockedFile;
      FileLock lock;
   }

   static class MsgQ {
      Vector msgs = new Vector();
      String logFile;
      boolean replace;
      int option = OOC_LOGOPTION_ALLMESSAGES;
      int handle;

      void add(int severity, String text) {
         msgs.addElement(new Object[] { new Integer(severity), text });
      }
   }

   /** A new handle for an object whose field is still 0 (create, open). */
   public static synchronized int allocate() {
      return ++lastHandle;
   }

   static int handleOf(Object o) {
      if (o instanceof Kw) {
         Kw k = (Kw) o;
         if (k.handle == 0) k.handle = ++lastHandle;
         objects.put(new Integer(k.handle), k);
         return k.handle;
      }
      MsgQ q = (MsgQ) o;
      if (q.handle == 0) q.handle = ++lastHandle;
      objects.put(new Integer(q.handle), q);
      return q.handle;
   }

   static Object obj(int h) {
      return objects.get(new Integer(h));
   }

   /** The keyword a handle stands for; a configuration stands for its top keyword. */
   static Kw node(int h) {
      Object o = obj(h);
      if (o instanceof Config) return ((Config) o).root;
      return (o instanceof Kw) ? (Kw) o : null;
   }

   static Object keyword(Kw k) {
      return (k == null) ? null : new OOCKeyword(handleOf(k));
   }

   static ProductInfo pi(int h) {
      Object o = obj(h);
      if (o instanceof ProductInfo) return (ProductInfo) o;
      ProductInfo p = new ProductInfo();
      objects.put(new Integer(h), p);
      return p;
   }

   static File file(String name) {
      String n = name.replace('\\', '/');
      if (n.length() >= 2 && n.charAt(1) == ':' && Character.isLetter(n.charAt(0)))
         n = cfg2natv.HostStandIn.root() + File.separator + n.charAt(0) + n.substring(2);
      return new File(n);
   }

   // OOCProductInfo ---------------------------------------------------------------------------

   public static synchronized int piCreate(int h, String datFile) {
      ProductInfo p = pi(h);
      p.datFile = datFile;
      if (!file(datFile).isFile()) {
         staticQ().add(OOC_ERRORLEVEL_ERROR, "product description file " + datFile + " not found");
         return OOC_NO_DAT_FILE;
      }
      // the product description: "key <keyword> <field>" lines name the field a keyword's value is
      try {
         BufferedReader in = new BufferedReader(new FileReader(file(datFile)));
         String line;
         while ((line = in.readLine()) != null) {
            StringTokenizer st = new StringTokenizer(line);
            if (st.countTokens() == 3 && st.nextToken().equals("key"))
               p.keys.put(st.nextToken().toLowerCase(), st.nextToken());
         }
         in.close();
      } catch (IOException e) {
         staticQ().add(OOC_ERRORLEVEL_ERROR, "product description file " + datFile + ": " + e.getMessage());
         return OOC_ERR_BAD_DAT_FILE;
      }
      return OOC_NO_ERROR;
   }

   public static synchronized int piSetFileOpenMode(int h, int mode) {
      pi(h).openMode = mode;
      return OOC_NO_ERROR;
   }

   public static synchronized int piSetFileShareMode(int h, int mode) {
      pi(h).shareMode = mode;
      return OOC_NO_ERROR;
   }

   public static synchronized int piSetProcessingOptions(int h, int typing, int defaulting, int log) {
      pi(h).logOption = log;
      return OOC_NO_ERROR;
   }

   public static synchronized int piSetParsingInfo(int h, String rules) {
      pi(h).rules = rules;
      return OOC_NO_ERROR;
   }

   public static synchronized int piClose(int h) {
      objects.remove(new Integer(h));
      return OOC_NO_ERROR;
   }

   // OOCConfiguration -------------------------------------------------------------------------

   public static synchronized int cfgOpen(int h, int piHandle, String name) {
      Object o = obj(piHandle);
      if (!(o instanceof ProductInfo)) return OOC_INVALID_PARM_ERR;
      ProductInfo p = (ProductInfo) o;
      Config c = new Config();
      c.rules = p.rules;
      c.root.keys = p.keys;
      c.q.option = p.logOption;
      objects.put(new Integer(h), c);
      if (name == null || name.length() == 0) return OOC_NO_ERROR;
      File f = file(name);
      boolean mustExist = (p.openMode == OOC_FILEOPENMODE_OPEN_EXISTING || p.openMode == OOC_FILEOPENMODE_OPEN_READONLY);
      if (!f.exists() && mustExist) {
         c.q.add(OOC_ERRORLEVEL_WARNING, "file " + name + " not found");
         return OOC_ERR_OPEN_FILE;
      }
      try {
         if (p.shareMode == OOC_FILESHAREMODE_NO_SREAD_NO_SWRITE) {
            // no one else may read or write the file while it is open: hold a lock on it
            c.lockedFile = new RandomAccessFile(f, "rw");
            try {
               c.lock = c.lockedFile.getChannel().tryLock();
            } catch (OverlappingFileLockException e) {
               c.lock = null;
            }
            if (c.lock == null) {
               c.lockedFile.close();
               c.lockedFile = null;
               c.q.add(OOC_ERRORLEVEL_ERROR, "file " + name + " is in use");
               return OOC_ERR_OPEN_FILE;
            }
         }
         if (f.length() > 0) KwFile.read(f, c.rules, c.root, c.q);
      } catch (IOException e) {
         c.q.add(OOC_ERRORLEVEL_ERROR, "file " + name + ": " + e.getMessage());
         return OOC_ERR_OPEN_FILE;
      }
      return OOC_NO_ERROR;
   }

   public static synchronized int cfgWrite(int h, String name, int openMode, int shareMode,
                                           int accessMode, int action, String rules) {
      Object o = obj(h);
      if (!(o instanceof Config)) return OOC_INVALID_PARM_ERR;
      Config c = (Config) o;
      try {
         KwFile.write(c.root, (rules == null || rules.length() == 0) ? c.rules : rules, file(name));
      } catch (IOException e) {
         c.q.add(OOC_ERRORLEVEL_ERROR, "file " + name + " not written: " + e.getMessage());
         return OOC_ERR_OPEN_OUTPUT_FILE;
      }
      return WRITE_OK;
   }

   public static synchronized Object cfgGetMsgQ(int h) {
      Object o = obj(h);
      if (!(o instanceof Config)) return null;
      return new OOCMessageQueue(handleOf(((Config) o).q));
   }

   public static synchronized int cfgClose(int h) {
      Object o = objects.remove(new Integer(h));
      if (o instanceof Config) {
         Config c = (Config) o;
         try {
            if (c.lock != null) c.lock.release();
            if (c.lockedFile != null) c.lockedFile.close();
         } catch (IOException e) {
         }
         forget(c.root);
         if (c.q.handle != 0) objects.remove(new Integer(c.q.handle));
      }
      return OOC_NO_ERROR;
   }

   static void forget(Kw k) {
      if (k.handle != 0) objects.remove(new Integer(k.handle));
      for (int i = 0; i < k.children.size(); i++) forget((Kw) k.children.elementAt(i));
   }

   // keywords (of a configuration or of a keyword) ---------------------------------------------

   public static synchronized Object get(int h, String name, String sub) {
      Kw k = node(h);
      return (k == null) ? null : keyword(k.get(name, sub));
   }

   public static synchronized Object createKeyword(int h, int type, String name, String value, int after) {
      Kw k = node(h);
      if (k == null) return null;
      // a simple keyword occurs once under its parent: creating it again answers the one there
      Kw there = k.get(name);
      if (type == OOC_KWTYPE_SIMPLE && there != null && !there.complex) {
         there.value = (value == null) ? "" : value.trim();
         return keyword(there);
      }
      Kw created = k.add(new Kw(name.trim(), (value == null) ? "" : value.trim(), type == OOC_KWTYPE_COMPLEX), node(after));
      k.complex = true;
      return keyword(created);
   }

   public static synchronized int deleteKeyword(int h, String name, String sub) {
      Kw k = node(h);
      Kw d = (k == null) ? null : k.get(name, sub);
      return (d != null && d.remove()) ? OOC_NO_ERROR : OOC_UNDEFINED_KW_ERR;
   }

   public static synchronized int deleteThisKeyword(int h, int kw) {
      Kw d = node(kw);
      return (d != null && d.parent == node(h) && d.remove()) ? OOC_NO_ERROR : OOC_UNDEFINED_KW_ERR;
   }

   public static synchronized int numberOf(int h, String name) {
      Kw k = node(h);
      return (k == null) ? 0 : k.numberOf(name);
   }

   public static synchronized String getValue(int h) {
      Kw k = node(h);
      return (k == null) ? "" : k.value;
   }

   public static synchronized String getValueOf(int h, String name) {
      Kw k = node(h);
      return (k == null) ? "" : k.valueOf(name);
   }

   public static synchronized int setValue(int h, String value) {
      Kw k = node(h);
      if (k == null) return OOC_INVALID_PARM_ERR;
      k.value = (value == null) ? "" : value.trim();
      return OOC_NO_ERROR;
   }

   public static synchronized Object nextOf(int h) {
      Kw k = node(h);
      return (k == null) ? null : keyword(k.nextOf());
   }

   public static synchronized int getHexValue(int h, byte[] buffer, int length) {
      Kw k = node(h);
      if (k == null) return OOC_INVALID_PARM_ERR;
      String v = k.value;
      for (int i = 0; i < length && i < buffer.length; i++)
         buffer[i] = (2 * i + 2 <= v.length()) ? (byte) Integer.parseInt(v.substring(2 * i, 2 * i + 2), 16) : 0;
      return OOC_NO_ERROR;
   }

   public static synchronized int setHexValue(int h, byte[] value, int length) {
      Kw k = node(h);
      if (k == null) return OOC_INVALID_PARM_ERR;
      StringBuffer v = new StringBuffer();
      for (int i = 0; i < length && i < value.length; i++) {
         String b = Integer.toHexString(value[i] & 0xff).toUpperCase();
         v.append(b.length() < 2 ? "0" + b : b);
      }
      k.value = v.toString();
      return OOC_NO_ERROR;
   }

   public static synchronized int merge(int h, int source) {
      Kw k = node(h);
      Kw s = node(source);
      if (k == null || s == null) return OOC_INVALID_PARM_ERR;
      k.merge(s);
      return OOC_NO_ERROR;
   }

   // OOCMessageQueue --------------------------------------------------------------------------

   static MsgQ staticQ() {
      if (staticQ == null) staticQ = new MsgQ();
      return staticQ;
   }

   public static synchronized Object mqGetStatic() {
      return new OOCMessageQueue(handleOf(staticQ()));
   }

   static MsgQ q(int h) {
      Object o = obj(h);
      return (o instanceof MsgQ) ? (MsgQ) o : staticQ();
   }

   public static synchronized int mqReplaceLogFile(int h, int setting) {
      q(h).replace = (setting != 0);
      return OOC_NO_ERROR;
   }

   public static synchronized int mqSetLogFileName(int h, String name) {
      q(h).logFile = name;
      return OOC_NO_ERROR;
   }

   public static synchronized int mqSetLogOption(int h, int option) {
      q(h).option = option;
      return OOC_NO_ERROR;
   }

   /** Writes the queued messages the log option lets through to the log file, and empties the queue. */
   public static synchronized int mqLogQueue(int h) {
      MsgQ q = q(h);
      if (q.logFile == null || q.msgs.size() == 0 || q.option == OOC_LOGOPTION_NOMESSAGES) {
         q.msgs.removeAllElements();
         return OOC_NO_ERROR;
      }
      try {
         Writer out = new FileWriter(file(q.logFile), !q.replace);
         for (int i = 0; i < q.msgs.size(); i++) {
            Object[] m = (Object[]) q.msgs.elementAt(i);
            int severity = ((Integer) m[0]).intValue();
            if (q.option == OOC_LOGOPTION_ERRORSONLY && severity < OOC_ERRORLEVEL_WARNING) continue;
            out.write(new Date() + " [" + severity + "] " + m[1] + "\n");
         }
         out.close();
      } catch (IOException e) {
         return OOC_ERR_OPEN_OUTPUT_FILE;
      }
      q.msgs.removeAllElements();
      return OOC_NO_ERROR;
   }
}
