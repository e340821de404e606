/*
 * Stand-in for the configuration keyword engine behind the native library tcpoocsj (outside code
 * that can't be had): reads a configuration file into a keyword tree and writes it back, by the
 * rules name the data classes give (setParsingInfo, write).
 *   CONFIG_SYS    config.sys: "SET NAME=value" lines are the keywords "SET NAME".
 *   HOSTS_RULES   hosts: "address name aliases... # comment" lines are "hosts" keywords with
 *                 ip_addr, hostname, aliases and comment.
 *   RESOLV2_RULES resolv2: "domain", "nameserver" and "search" lines are the keywords domain,
 *                 nameservers (nameserver1..3) and lan_search_domains (domain1..3).
 *   any other     the engine's own keyword form, one keyword a line, a complex keyword's
 *                 children between braces:   name = "value" {  ...  }
 *                 (in a value \" is a quote and \\ a backslash; any other backslash stands as is)
 * Lines no keyword stands for (comments, blanks, unknown lines) are kept and written back; a
 * complex keyword left without value and children (an emptied record) is not written.
 */
package tcpoocsj;

import java.io.*;
import java.util.StringTokenizer;

import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;

public class KwFile {

   /** Reads the file into the children of root; syntax faults go to the message queue. */
   static void read(File f, String rules, Kw root, OOCStandIn.MsgQ q) throws IOException {
      BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), "ISO-8859-1"));
      try {
         String line;
         Kw at = root;
         int lineNo = 0;
         while ((line = in.readLine()) != null) {
            lineNo++;
            if ("CONFIG_SYS".equals(rules)) readSet(line, root);
            else if ("HOSTS_RULES".equals(rules)) readHosts(line, root);
            else if ("RESOLV2_RULES".equals(rules)) readResolv(line, root);
            else {
               at = readKeyword(line, at);
               if (at == null) {
                  q.add(OOCConstants.OOC_ERRORLEVEL_ERROR, f.getName() + " line " + lineNo + ": '}' without a keyword to close");
                  at = root;
               }
            }
         }
         if (at != root) q.add(OOCConstants.OOC_ERRORLEVEL_ERROR, f.getName() + ": end of file inside keyword " + at.name);
      } finally {
         in.close();
      }
   }

   static void write(Kw root, String rules, File f) throws IOException {
      Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), "ISO-8859-1"));
      try {
         for (int i = 0; i < root.children.size(); i++) {
            Kw k = (Kw) root.children.elementAt(i);
            if (k.name == null) out.write(k.raw + "\n");
            else if ("CONFIG_SYS".equals(rules)) writeSet(k, out);
            else if ("HOSTS_RULES".equals(rules)) writeHosts(k, out);
            else if ("RESOLV2_RULES".equals(rules)) writeResolv(k, out);
            else writeKeyword(k, out, "");
         }
      } finally {
         out.close();
      }
   }

   // config.sys ------------------------------------------------------------------------------

   static void readSet(String line, Kw root) {
      String t = line.trim();
      int eq = t.indexOf('=');
      if (t.length() > 4 && t.substring(0, 4).equalsIgnoreCase("SET ") && eq > 4)
         root.add("SET " + t.substring(4, eq).trim(), t.substring(eq + 1), false);
      else
         root.add(Kw.line(line), null);
   }

   static void writeSet(Kw k, Writer out) throws IOException {
      String n = k.name.trim();
      if (n.length() > 4 && n.substring(0, 4).equalsIgnoreCase("SET "))
         out.write("SET " + n.substring(4).trim() + "=" + k.value + "\n");
      else
         out.write(n + "=" + k.value + "\n");
   }

   // hosts -----------------------------------------------------------------------------------

   static void readHosts(String line, Kw root) {
      String t = line;
      String comment = "";
      int hash = t.indexOf('#');
      if (hash >= 0) {
         comment = t.substring(hash + 1).trim();
         t = t.substring(0, hash);
      }
      StringTokenizer st = new StringTokenizer(t);
      if (st.countTokens() < 2) {
         root.add(Kw.line(line), null);
         return;
      }
      Kw h = root.add("hosts", "", true);
      h.add("ip_addr", st.nextToken(), false);
      h.add("hostname", st.nextToken(), false);
      String aliases = "";
      while (st.hasMoreTokens()) aliases = aliases + (aliases.length() > 0 ? " " : "") + st.nextToken();
      if (aliases.length() > 0) h.add("aliases", aliases, false);
      if (comment.length() > 0) h.add("comment", comment, false);
   }

   static void writeHosts(Kw k, Writer out) throws IOException {
      if (!k.is("hosts")) {
         out.write(k.name + " " + k.value + "\n");
         return;
      }
      String s = k.valueOf("ip_addr") + " " + k.valueOf("hostname");
      if (k.valueOf("aliases").length() > 0) s = s + " " + k.valueOf("aliases");
      if (k.valueOf("comment").length() > 0) s = s + " # " + k.valueOf("comment");
      out.write(s + "\n");
   }

   // resolv2 ---------------------------------------------------------------------------------

   static void readResolv(String line, Kw root) {
      StringTokenizer st = new StringTokenizer(line);
      String word = st.hasMoreTokens() ? st.nextToken() : "";
      if (word.equalsIgnoreCase("domain") && st.hasMoreTokens()) {
         root.add("domain", st.nextToken(), false);
      } else if (word.equalsIgnoreCase("nameserver") && st.hasMoreTokens()) {
         Kw ns = root.get("nameservers");
         if (ns == null) ns = root.add("nameservers", "", true);
         ns.add("nameserver" + (ns.children.size() + 1), st.nextToken(), false);
      } else if (word.equalsIgnoreCase("search") && st.hasMoreTokens()) {
         Kw sd = root.get("lan_search_domains");
         if (sd == null) sd = root.add("lan_search_domains", "", true);
         while (st.hasMoreTokens()) sd.add("domain" + (sd.children.size() + 1), st.nextToken(), false);
      } else {
         root.add(Kw.line(line), null);
      }
   }

   static void writeResolv(Kw k, Writer out) throws IOException {
      if (k.is("nameservers")) {
         for (int i = 0; i < k.children.size(); i++) {
            Kw c = (Kw) k.children.elementAt(i);
            if (c.value.length() > 0) out.write("nameserver " + c.value + "\n");
         }
      } else if (k.is("lan_search_domains")) {
         String s = "";
         for (int i = 0; i < k.children.size(); i++) {
            Kw c = (Kw) k.children.elementAt(i);
            if (c.value.length() > 0) s = s + " " + c.value;
         }
         if (s.length() > 0) out.write("search" + s + "\n");
      } else if (k.value.length() > 0) {
         out.write(k.name.toLowerCase() + " " + k.value + "\n");
      }
   }

   // the engine's own keyword form -----------------------------------------------------------

   /** Reads one line under the keyword at; answers the keyword the next line goes under. */
   static Kw readKeyword(String line, Kw at) {
      String t = line.trim();
      if (t.equals("}")) return (at.parent == null) ? null : at.parent;
      if (t.length() == 0 || t.startsWith("#")) {
         at.add(Kw.line(line), null);
         return at;
      }
      int eq = t.indexOf('=');
      String name;
      String value = "";
      String rest;
      if (eq > 0) {
         name = t.substring(0, eq).trim();
         rest = t.substring(eq + 1).trim();
         if (rest.startsWith("\"")) {
            StringBuffer v = new StringBuffer();
            int i = 1;
            for (; i < rest.length() && rest.charAt(i) != '"'; i++) {
               char next = (i + 1 < rest.length()) ? rest.charAt(i + 1) : ' ';
               if (rest.charAt(i) == '\\' && (next == '"' || next == '\\')) i++;
               v.append(rest.charAt(i));
            }
            value = v.toString();
            rest = (i + 1 < rest.length()) ? rest.substring(i + 1).trim() : "";
         } else if (rest.endsWith("{")) {
            value = rest.substring(0, rest.length() - 1).trim();
            rest = "{";
         } else {
            value = rest;
            rest = "";
         }
      } else if (t.endsWith("{")) {
         name = t.substring(0, t.length() - 1).trim();
         rest = "{";
      } else {
         at.add(Kw.line(line), null);
         return at;
      }
      Kw k = at.add(name, value, rest.equals("{"));
      return k.complex ? k : at;
   }

   static void writeKeyword(Kw k, Writer out, String indent) throws IOException {
      if (k.name == null) {
         out.write(k.raw + "\n");
         return;
      }
      if (k.complex && k.value.length() == 0 && k.children.size() == 0) return;  // an emptied record
      StringBuffer v = new StringBuffer();
      for (int i = 0; i < k.value.length(); i++) {
         char c = k.value.charAt(i);
         if (c == '"' || c == '\\') v.append('\\');
         v.append(c);
      }
      out.write(indent + k.name + " = \"" + v + "\"" + (k.complex ? " {" : "") + "\n");
      if (k.complex) {
         for (int i = 0; i < k.children.size(); i++)
            writeKeyword((Kw) k.children.elementAt(i), out, indent + "   ");
         out.write(indent + "}\n");
      }
   }
}
