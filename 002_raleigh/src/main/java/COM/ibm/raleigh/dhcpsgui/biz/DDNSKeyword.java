/*
 * Holds one DDNS keyword, its nsupdate command string and an auto flag; process replaces the
 * string from configuration text and switches auto on, while toString emits the keyword line only
 * when auto is set.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

public class DDNSKeyword implements ServerParametersKeyword {
   public final static String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";
   private String keyword;
   private boolean auto;
   private String nsupdateString;

   public DDNSKeyword(String keyword, String nsupdateString) {
      this.keyword = keyword;
      this.nsupdateString = nsupdateString;
      auto = false;
   }

   public String toString() {
      // Only written out when auto update is set.
      if (isAutoUpdate()) {
         return new StringBuffer("\n").append(keyword).append(" ").append(getNsupdateString()).toString();
      }
      // Nothing to write while auto is off, signalled by null.
      return null;
   }

   private String getNsupdateString() {
      return nsupdateString;
   }

   /**
    * Returns null on success; needs at least four double quotes with the fourth as the last
    * character, so "\"a\"b\"c\"" passes, while text after it or a fifth quote is rejected.
    */
   public Message process(String s) {
      int q = 0;
      int pos = 0;
      while (q < 4) {  // the string must contain four quotes, the last one at the end
         q++;
         if ((pos = s.indexOf('"',pos)) == -1) {
            return new Message("syntax error in nsupdate string");
         }
         pos++;
      }
      if (pos != s.length()) {
         return new Message("Illegal characters at the end of the nsupdate string");
      }
      nsupdateString = s;
      setAutoUpdate(true);
      return null;
   }

   boolean isAutoUpdate() {
      return auto;
   }

   void setAutoUpdate(boolean auto) {
      this.auto = auto;
   }

}
