/*
 * Resolves help topics to locale-specific pages and shows them, either through the applet's
 * browser context or inside a HelpDisplayFrame within the JVM. The constructor fixes the mode
 * once: with no applet it uses application instructions and a starting directory found on the
 * class path, and otherwise it uses the applet's document base and checks whether that base is
 * served or local. getHelpURL builds a URL from the document base's directory, a locale folder and
 * the topic. showHelp chooses between the browser, a per-call frame and a reused frame. Every
 * locale and connection lookup branches on whether Configuration.currentConfiguration's item type
 * names the BINL server.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.io.DHCPSocketNetworkHandler;
import COM.ibm.raleigh.dhcpsgui.io.NetworkHandler;

import java.applet.Applet;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.StringTokenizer;

/** 
 * HelpFrame is used to as the button handler for the help function.  
 */
public class HelpFrame
{
   private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
   /**
    * These resource strings are looked up through DHCPServerGUI once, when the class is
    * initialised, so they do not follow a later change of GUI locale.
    */
   private static final String MESSAGE_BROWSER_HELP = DHCPServerGUI.getResourceString("TEXT_MESSAGE_BROWSER_HELP");
   private static final String MESSAGE_APPLICATION_HELP = DHCPServerGUI.getResourceString("TEXT_MESSAGE_APPLICATION_HELP");
   /**
    * The current configuration item type is compared with this text, ignoring case, to choose
    * between the BINL and DHCP GUIs' locale, connection and file separator.
    */
   private static final String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");
   
   //------------------ Help panels that are currently referenced ----------
   public static final String TOPIC_TOC = "DHSCMST.HTM";
   /**
    * Each topic is a page file name, optionally followed by "#anchor". It is appended unchanged
    * after the locale folder in both the URL form and the local file form.
    */
   public static final String THREE_FRAME_TOPIC_TOC = "DHSC3FRM.HTM";
   public static final String TOPIC_GETTING_STARTED = "DHSCINT.HTM#HDRSTART";
   public static final String TOPIC_GENERAL = "DHSCWNM.HTM#HDRUSEMEN";
   public static final String TOPIC_TASKS = "DHSCTSK.HTM#HDRTASKS"; 
   public static final String THREE_FRAME_TOPIC_TASKS = "DHSC3HOW.HTM";
   
   public static final String TOPIC_GLOBAL_NB = "DHSCNBG.HTM#HDRGLOBAL";
   public static final String TOPIC_SUBNET_NB = "DHSCNBGS.HTM#HDRDHPUL01";
   public static final String TOPIC_CLASS_NB = "DHSCNBGC.HTM#HDRDHCLA01";
   public static final String TOPIC_CLIENT_NB = "DHSCNBGL.HTM#HDRDHCLI01";
   public static final String TOPIC_VENDOR_NB = "DHSCNBV.HTM#HDRVENDOPT";
   public static final String TOPIC_COMMENT_NB = "DHSCNBC.HTM#HDRCMMENT";
   public static final String TOPIC_EXCLIENT_NB = "DHSCNBX.HTM#HDREXCLUC";
   public static final String TOPIC_SPARM = "DHSCNBS.HTM#HDRDHSRV01";
   public static final String TOPIC_SPARM_LEASE = "DHSCNBSE.HTM#HDRDHSRV02";
   public static final String TOPIC_SPARM_DDNS_PTR = "DHSCNBSP.HTM#HDRSRVPTRR";
   public static final String TOPIC_SPARM_DDNS_AREC = "DHSCNBSA.HTM#HDRSRVAREC";
   public static final String TOPIC_SPARM_LOG = "DHSCNBSL.HTM#HDRDHSRV04";
   public static final String TOPIC_SPARM_MISC = "DHSCNBSM.HTM#HDRCLNTSUP";

   public static final String TOPIC_SUBNET_ORDER_PANEL = "DHSCNBMO.HTM#HDRDHWR5B";
   public static final String TOPIC_GROUP_DEFINITION_PANEL = "DHSCNBMG.HTM#HDRDHWR1A";
   public static final String TOPIC_OPTION_PANEL = "DHSCNBZO.HTM#HDRDHOPT01";
   public static final String TOPIC_DDNS_BOOTP_PANEL = "DHSCNBZM.HTM#HDRDDNSBOO";
   public static final String TOPIC_CLIENT_SUPPORT_PANEL = "DHSCNBZC.HTM#HDRCLNTSUP";
   public static final String TOPIC_DEFINE_OPTION = "DHSCWNN.HTM#HDRNEWOPT";
   public static final String TOPIC_EDIT_OPTION = "DHSCWNC.HTM#HDREDIOPT";
   public static final String TOPIC_NOTEBOOK_ERROR = "DHSCWNE.HTM#HDRPAGERR";

   public static final String TOPIC_CLIPBOARD = "DHSCTSK.HTM#HDRVIECLIP";
   public static final String TOPIC_OPEN_FILE = "DHSCWNO#HDROPEN";
   public static final String TOPIC_SAVE_FILE = "DHSCWNS#HDRSAVE";
   public static final String TOPIC_FIND = "DHSCWNF.HTM#HDRFIND";
   
   public static final String TOPIC_PXE_PROXY_SUPPORT = "DHSCNSPP.HTM#HDRNSPP";
   public static final String TOPIC_PXE_OPTIONS = "DHSCNSPO.HTM#HDRNSPO";
   
   public static final String TOPIC_BINL_SPARM_LOG = "DHBCNSP.HTM#HDRNSP";
   public static final String TOPIC_BINL_TFTP_PARMS = "DHBCNGPT.HTM#HDRNGPT";
   public static final String TOPIC_BINL_BINL_PARMS = "DHBCNGPL.HTM#HDRNGPL";

   public static final String TOPIC_PXEVENDOR_OPTIONS = "DHBCNZZO.HTM#HDRNZZO";
   public static final String TOPIC_BINL_LSA1_DEF = "DHBCNL1D.HTM#HDRNL1D";
   public static final String TOPIC_BINL_TFTP_PARMS_INHERITED= "DHBCNZZT.HTM#HDRNZZT";
   public static final String TOPIC_BINL_LSA2_DEF = "DHBCNL2D.HTM#HDRNL2D";
   public static final String TOPIC_BINL_CLIENT_DEF = "DHBCNCLD.HTM#HDRNCLD";
   public static final String TOPIC_BINL_EXCLIENT = "DHBCNCX.HTM#HDRNCX";
   public static final String TOPIC_BINL_COMMENT = "DHBCNCO.HTM#HDRNCO";

   public static final String TOPIC_BINL_OPEN_FILE = "DHBCWOP.HTM#HDRWOP";
   public static final String TOPIC_BINL_SAVE_FILE = "DHBCWSA.HTM#HDRWSA";
   public static final String TOPIC_BINL_FIND = "DHBCWFI.HTM#HDRWFI";
   public static final String TOPIC_BINL_DEFINE_OPTION = "DHBCWCO.HTM#HDRWCO";
   public static final String TOPIC_BINL_EDIT_OPTION = "DHBCWEO.HTM#HDRWEO";
   public static final String TOPIC_BINL_NOTEBOOK_ERROR = "DHBCWER.HTM#HDRWER";

   public static final String TOPIC_BINL_TOC = "DHBCMST.HTM";
   public static final String TOPIC_BINL_GETTING_STARTED = "DHBCINT.HTM#";
   public static final String TOPIC_BINL_GENERAL = "DHBCWSC.HTM#HDRWSC";
   public static final String TOPIC_BINL_TASKS = "DHBCTASK.HTM";
   public static final String THREE_FRAME_TOPIC_BINL_TOC = "DHBC3FRM.HTM";
   public static final String THREE_FRAME_TOPIC_BINL_TASKS = "DHBC3HOW.HTM";

   private Applet myApplet = null;
   /**
    * This is the applet's document base, or null in application mode. In application mode showHelp
    * takes the local-file branch, and getHelpURL returns null when the base is not served.
    */
   private URL home = null;

   /**
    * This is true only when there is an applet whose document base protocol does not start with
    * FILE in any letter case. It selects the document-base branch in getHelpURL.
    */
   private boolean webServed;
   /**
    * The frame is created lazily by the local-file branch of showHelp and reused on later calls.
    * hideHelp and dispose act on this frame only.
    */
   private HelpDisplayFrame hf;

   public HelpFrame(Applet anApplet)
   {
      // Only the first HelpFrame constructed becomes the shared instance returned by getHelpFrame.
      // Later instances never replace it.
      if(helpInstance == null) 
      {
         helpInstance = this;
      }   
      myApplet = anApplet;
      // In application mode the starting directory is resolved once, here, from the class path.
      // The remaining fields keep the application defaults.
      if (myApplet == null)
      {
         home = null;
         webServed = false;
         helpInstructions=MESSAGE_APPLICATION_HELP;
         theStartingDirectory=getDirectory();
         return;
      } 
      home = myApplet.getDocumentBase(); 

      // A local document base, such as a file: URL, is treated as not web-served. It still takes
      // the home-based branch of getHelpURL.
      if ((home.equals("")) || (home.getProtocol().toUpperCase().startsWith("FILE")) )
         webServed = false;
      else
         webServed = true;
      helpInstructions=MESSAGE_BROWSER_HELP;
   }

   private static HelpFrame helpInstance = null;
   private String helpInstructions;
   /**
    * This is set only in application mode, and is read only by the local-file branch of showHelp.
    */
   private String theStartingDirectory;
   
//--------------------------------------------------------------------------------
   /**
    * Returns the Applet that the User is associated with.
    * @return  the Applet
    */
   public Applet getApplet()
   {
      return myApplet;
   }

   /**
    * Returns the instructions that should be used for the application
    * @return  String
    */
   public String getInstructions()
   {
      return helpInstructions;
   }

   /**
    * Builds the locale specific URL of a help topic, or null if none can be built.
    */
   private URL getHelpURL (String topic)
   {
      URL url = null;
      URL newHome = null;
      String addr = null;
      Locale aLocale;
      
      // The locale comes from the BINL GUI when the current item type is the BINL server text, and
      // from the DHCP GUI otherwise.
      if(Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
         aLocale=BINLServerGUI.getDHCPLocale().getLocale();
      else
         aLocale=DHCPServerGUI.getDHCPLocale().getLocale();

      try 
      {

         if (webServed) 
         { 
            url = myApplet.getDocumentBase(); 
            addr = url.toString();
            String part = "/";
            // For country TW the folder is the language and country joined together: locale zh_TW
            // with topic "X.HTM" gives ".../gui/zhTW/X.HTM". Other locales use only the language,
            // for example ".../gui/en/X.HTM".
            if (aLocale.getCountry().equalsIgnoreCase("tw"))
            {
               StringBuffer temp = new StringBuffer(addr.substring(0,addr.lastIndexOf("/")));
               temp.append(part);
               temp.append(aLocale.getLanguage());
               temp.append(aLocale.getCountry());
               temp.append(part);
               temp.append(topic); 
               newHome = new URL(new String(temp));
            }
            else 
            {
               // This asks the same GUI that supplied aLocale again, so the folder is the language
               // of that locale.
               if(Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
               {
                  StringBuffer temp = new StringBuffer(addr.substring(0,addr.lastIndexOf("/")));
                  temp.append(part);
                  temp.append(BINLServerGUI.getDHCPLocale().getLocale().getLanguage());
                  temp.append(part);
                  temp.append(topic);
                  newHome = new URL(new String(temp));
               } else
               {
                  StringBuffer temp = new StringBuffer(addr.substring(0,addr.lastIndexOf("/")));
                  temp.append(part);
                  temp.append(DHCPServerGUI.getDHCPLocale().getLocale().getLanguage());
                  temp.append(part);
                  temp.append(topic);
                  newHome = new URL(new String(temp));
               }
               
            }
         }
         else 
         {
            // This builds the same directory, locale folder and topic form from the stored home
            // URL. Without a home URL, no help URL can be built and null is returned.
            if (home != null) 
            {
               String part="/";
               addr = home.toString();
               if (aLocale.getCountry().equalsIgnoreCase("tw"))
               {        
                  StringBuffer temp = new StringBuffer(addr.substring(0,addr.lastIndexOf("/")));
                  temp.append(part);
                  temp.append(aLocale.getLanguage());
                  temp.append(aLocale.getCountry());
                  temp.append(part);
                  temp.append(topic); 
                  newHome = new URL(new String(temp));
               }
               else
               {
                  if(Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
                  {
                     StringBuffer temp = new StringBuffer(addr.substring(0,addr.lastIndexOf("/")));
                     temp.append(part);
                     temp.append(BINLServerGUI.getDHCPLocale().getLocale().getLanguage());
                     temp.append(part);
                     temp.append(topic);
                     newHome = new URL(new String(temp));
                  } else
                  {
                     StringBuffer temp = new StringBuffer(addr.substring(0,addr.lastIndexOf("/")));
                     temp.append(part);
                     temp.append(DHCPServerGUI.getDHCPLocale().getLocale().getLanguage());
                     temp.append(part);
                     temp.append(topic);
                     newHome = new URL(new String(temp));
                  }
               }            
            }            
            else
               return null; 
         }
      } 
      catch (MalformedURLException e) 
      {
         // A URL that cannot be parsed is logged, and the method returns null instead of throwing.
         System.err.println("HelpView: getHelpURL(): " + e);  
         newHome=null;
      }  

      return newHome;
      
      
   }



   /**
    * Shows the given help topic, in the browser or in a help display frame.
    */
   public void showHelp(String topic)
   {
      // The connection handler is taken from the BINL or DHCP GUI, matching the choice made for
      // the locale.
      NetworkHandler delegate;
      if(Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
         delegate = BINLServerGUI.getConnectionToServer();
      else
         delegate = DHCPServerGUI.getConnectionToServer();
         
      // Help is drawn inside the JVM when there is no applet or when the server connection is a
      // DHCPSocketNetworkHandler. Otherwise the browser opens the built URL in a new window
      // through the "_blank" target.
      if (myApplet == null || delegate instanceof DHCPSocketNetworkHandler) 
      {
         try 
         {
            // With an applet but a socket connection, a new HelpDisplayFrame is made on each call
            // and is not kept in hf, so hideHelp and dispose do not reach it.
            if (home != null) 
            {
               URL urlTmpToMalform = getHelpURL(topic);
               String urlTmp = urlTmpToMalform.toString();
               
               if(urlTmpToMalform != null)
               new HelpDisplayFrame(urlTmp, this).showHelp(urlTmp);

            } 
            else 
            {
               // The local path is <startingDir>/../JAVA/<default locale>/<topic>, the starting dir
               // made absolute. It uses the JVM default locale, not the GUI locale. Example: starting
               // dir "/opt/gui", separator "/", en_US gives "file:/opt/gui/../JAVA/en_US/DHSCMST.HTM".
               String urlTmp=null;
               
               if(Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
                  urlTmp = new StringBuffer("file:").append(new File(theStartingDirectory).getAbsolutePath()).append(BINLServerGUI.theFileSeparator).append("..").append(BINLServerGUI.theFileSeparator).append("JAVA").append(BINLServerGUI.theFileSeparator).append((Locale.getDefault()).toString()).append(BINLServerGUI.theFileSeparator).append(topic).toString();
               else
                  urlTmp = new StringBuffer("file:").append(new File(theStartingDirectory).getAbsolutePath()).append(DHCPServerGUI.theFileSeparator).append("..").append(DHCPServerGUI.theFileSeparator).append("JAVA").append(DHCPServerGUI.theFileSeparator).append((Locale.getDefault()).toString()).append(DHCPServerGUI.theFileSeparator).append(topic).toString();
         
               // Only the first local-file request creates the frame. Later requests reuse it and
               // just load the new URL.
               if(hf == null) 
               {
                hf = new HelpDisplayFrame(urlTmp, this);
                hf.showHelp(urlTmp);
               } 
               else
                hf.showHelp(urlTmp);
             }
         } 
         catch(Exception e) 
         {
            // Any exception while building the path or showing the page is logged with a fixed
            // message and then ignored, so the caller never sees a failure.
            System.err.println("HelpView: Attempt to show help for application");
         }
      } 
      else 
         myApplet.getAppletContext().showDocument(getHelpURL(topic), "_blank");
   }

   /**
    * Hides the help display frame.
    */
   public void hideHelp()
   {
      // This only hides the frame, which keeps it for reuse by the next showHelp.
      hf.setVisible(false);
      
   }

   /**
    * Clean up
    */
   public void dispose()
   {
      // If there is a menu help display frame - bash it!!!
      if(hf != null)
         hf.dispose();
   } 

   /**
    * Returns the instance of the help frame that was created first
    * @return The HelpFrame - null if none has been created.
    */
   public static HelpFrame getHelpFrame()
   {
      // This returns the first instance ever constructed, not necessarily the one in use by the
      // caller.
      return(helpInstance);
   }

   /**
    * Returns the directory that holds the first class-path entry ending in "dhcpsgui.jar" (a
    * case-sensitive match), or "." when none is found or the properties cannot be read.
    */
   private String getDirectory()
   {
      try
       {
            String theClassPath = System.getProperty("java.class.path");
            String theSeparator = System.getProperty("path.separator");
            // Entries are split on the platform path separator, so ":" and ";" both work depending
            // on the system.
            StringTokenizer theDirectories = new StringTokenizer(theClassPath, theSeparator, false);
            String tmp = null;
            boolean found = false;
            while((theDirectories.hasMoreElements()) && (!found)) 
            {
               tmp = (String)theDirectories.nextElement();
               found = tmp.endsWith("dhcpsgui.jar");
            }
            if(!found) return(".");  // No dhcpsgui.jar found, will just use relative path
            
            // Now pull out Directory location by removing "/dhcpsgui.jar"
            final String target="dhcpsgui.jar";
            // Entries are scanned in class-path order, and the first match stops the loop, so a
            // later copy of the jar is ignored.
            final int targetPosition = tmp.lastIndexOf(target);
            try 
            {
               // This drops the jar name and the one character before it, taken as the separator:
               // "/opt/gui/dhcpsgui.jar" gives "/opt/gui". A bare "dhcpsgui.jar" gives
               // substring(0, -1), which throws, so "." is returned.
               return(tmp.substring(0,targetPosition-1));
            
                        }
            catch(StringIndexOutOfBoundsException e) 
            {
               return(".");
            }
       }
      catch(SecurityException e) 
       {
         // A security manager that refuses to read system properties leads to the relative
         // directory ".".
         return(".");
       } 
   }
}
