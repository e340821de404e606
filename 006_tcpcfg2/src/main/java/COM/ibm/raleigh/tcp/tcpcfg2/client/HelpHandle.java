package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.applet.Applet;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 *  This class creates a HelpFrame window that displays the help page.
 */
public class HelpHandle {

/**
 *  The copyright of this class.
 */
   private static final String cStmt1 =
   "(c) Copyright IBM Corp 1997. All rights reserved.\n";

/**
 *  This is the instance of the HelpFrame window
 */
   private static HelpFrame helpFrame = null;

/**
 *  This is the instance of the Applet, if the program is running as an
 *  applet.
 */
   private static Applet myAppletHandle = null;
   private static String nlsEnabledFileSeparator = null;

/**
 *  This method creates a HelpFrame window and display the html page
 *  into the window.  If the program is running as an applet, then all
 *  the help file will be pull from the applet's code base.  Otherwise,
 *  the help file is pulled from the file system.
 *  @param helpFile This is the name of the help file.
 */
   public static void getHelp(String helpFile) {
      // The applet handle must be set with setAppletHandle first, because the applet branch reads
      // the code base from it.
      if (Utility.isRunningAsApplet()) {
         URL url = myAppletHandle.getCodeBase();
         // To move to differect directory, enter '..' in the String
         String st = new String(url.toString()+".."+
                                 "/"+
                                 Locale.getDefault().toString()+
                                 "/"+
                                 helpFile);
         try {
            url = new URL(st);
         } catch(MalformedURLException mu) {
            System.out.println("HandleHelp.getHelp() - Bad URL:"+url);
         }
         if (url != null) {
            helpFrame = new HelpFrame(url);
         }
      }else {
         getDirectory();
         String separator = File.separator;
         // For example, class path entry c:\tcpip\bin\tcpcfg2.jar and locale en_US give
         // c:\tcpip\bin\..\java\en_US\helpFile.
         String st = getDirectory()+separator+".."+separator+"java"+
                     separator+Locale.getDefault().toString()+
                     separator+helpFile;
         helpFrame = new HelpFrame(st);
      }

   }

/**
 *  This method returns the instance of the Applet if the program is running
 *  as an applet.
 *  @return The instance of the Applet.
 */
   public static Applet getAppletHandle() {
      return myAppletHandle;
   }

/**
 *  This method sets the applet handle.
 *  @param applet The instance of the Applet.
 */
   public static void setAppletHandle(Applet applet) {
      myAppletHandle = applet;
   }

/**
 *  This method sets the NLS enabled file separator.
 *  @param separator The file separator.
 */
   public static void setFileSeparator(String separator) {
      nlsEnabledFileSeparator = separator;
   }

/**
 *  This method gets the path from where the running code came from.
 *  @return the path of the running code.
 */
   private static String getDirectory() {
      try {
         // Only the jar name is matched without regard to case; the directory keeps its case.
         String st = System.getProperty("java.class.path");
         String separator = System.getProperty("path.separator");
         StringTokenizer stringTokenizer =
                      new StringTokenizer(st,separator,false);
         while (stringTokenizer.hasMoreElements()) {
            st = (String)stringTokenizer.nextElement();
            // The first entry ending in tcpcfg2.jar is used, and later entries are ignored.
            if (st.toLowerCase().endsWith("tcpcfg2.jar")) {
               int i = st.toLowerCase().lastIndexOf("tcpcfg2.jar");
               try {
                  // Subtracting one drops the separator before the jar name. A bare "tcpcfg2.jar"
                  // entry gives substring(0, -1), which throws and falls back to ".".
                  return st.substring(0, i-1);
               } catch(StringIndexOutOfBoundsException sio) {
                  return ".";
               }
            }
         }
      } catch (SecurityException se) {
         return ".";
      }
      return ".";
   }
}
