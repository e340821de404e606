package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;

import java.util.Locale;
import java.util.ResourceBundle;

/**
*  Retrieves properties files for this project.
**/
public class ClientMsg {
   /**
    * Stays null until setBundle runs, and getBundle returns it as is.
    */
   private static ResourceBundle myResources = null;


/**
*
* get and initialize the bundle
*
**/
   static void setBundle(String locale) {
      // With no locale string, the bundle is loaded for the JVM default locale.
      if (locale == null) {
         myResources = ResourceBundle.getBundle("COM.ibm.raleigh.tcp.tcpcfg2.client.Cfg2ClientResources");
         return;
      }

      TcpipLocale tmpLoc = new TcpipLocale(locale);
      // The locale comes from the static TcpipLocale.getLocale after tmpLoc is built from the
      // string, not from tmpLoc itself.
      Locale ld1 =  TcpipLocale.getLocale();
      myResources = ResourceBundle.getBundle("COM.ibm.raleigh.tcp.tcpcfg2.client.Cfg2ClientResources",ld1);
      return;

   }  // end setBundle

/**
*  Accessor to resource bundle so others can get at the strings
**/
   public static ResourceBundle getBundle() {
      return myResources;

   }  // end getBundle
   
}  // end class ClientMsg
