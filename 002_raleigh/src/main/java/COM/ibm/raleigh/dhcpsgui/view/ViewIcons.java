/*
 * Loads a fixed set of tree-icon GIF images and hands them out by file name to the views.
 * loadIcons builds an ImageLoader on the applet when one was given, otherwise on the component,
 * then fetches each name in gifNames and stores the names and images in two parallel vectors at
 * the same index. getIcon finds a name in one vector and returns the image at that index in the
 * other. One shared instance sits in a static field, and getIcon returns null for every name until
 * loadIcons has run on it.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import com.ibm.eNetwork.onDemand.common.images.ImageLoader;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Image;
import java.util.StringTokenizer;
import java.util.Vector;

/** ViewIcon:   Collection of tree icon gif files for use in all views 
  *
 **/
public class ViewIcons 
{ 
  private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";
  /**
   * Shared instance, set by loadIcons on the instance that loaded, or created empty by
   * getViewIcons while still null.
   */
  static ViewIcons viewIconRef = null;
  Component callingComponent;

  static  final String PLUS      = "plus.gif";
  static  final String MINUS     = "minus.gif";
  static  final String OPEN      = "open.gif";
  static  final String CLOSED    = "closed.gif";
  static  final String GLOBAL    = "global.gif";   
  static  final String PXEGLOBAL = "global.gif";
  static  final String POOL      = "pool.gif";
  static  final String CLASS     = "class.gif";
  static  final String CLIENT    = "client.gif";  
  static  final String DHCPSERV  = "dhcpserv.gif";
  static  final String OPTION    = "option.gif";
  static  final String VENDOR    = "vendor.gif";
  static  final String GLOBOPT   = "globopt.gif";
  static  final String POOLOPT   = "poolopt.gif";
  static  final String CLASSOPT  = "classopt.gif";
  static  final String CLNTOPT   = "clntopt.gif";
  static  final String VENDOPT   = "vendopt.gif";
  static  final String COMMENT   = "comment.gif";
  static  final String EXCLIENT  = "exclient.gif";
  static  final String MSW       = "msw.gif";
  static  final String MSWD      = "mswd.gif";
  static  final String IBM_LOGO  = "ibmlogo.gif";

  /**
   * Position in this array becomes the index of each entry in both iconNames and iconStorage.
   */
  String [] gifNames = { PLUS, MINUS, OPEN, CLOSED, GLOBAL, PXEGLOBAL,  POOL, CLASS, CLIENT, DHCPSERV, VENDOR,
                         OPTION, GLOBOPT,POOLOPT, CLASSOPT, CLNTOPT, VENDOPT, COMMENT, EXCLIENT, MSW, MSWD, IBM_LOGO };
  /**
   * Parallel to iconNames: element i here is the image loaded for name i there; both grow together
   * only in loadIcons.
   */
  Vector iconStorage;
  Vector iconNames = new Vector();
  
  Applet myApplet;

  /** Create the icon collection
    * @param c - Component used to load images when there is no applet
    * @param p - Applet used to load images, may be null
    * @exception none
   */
  public ViewIcons ( Component c, Applet p  )  {
      callingComponent = c;
      myApplet = p;
      iconStorage = new Vector();
  }

  public static String Copyright() {
     String copyrightString =
        "(C) Copyright Example Vendor 1997, 1998.  All rights reserved.\n";
    return copyrightString;
  }

  /** Load all icon images and register this instance as the shared one
    * @param None
    * @exception none
   */
  public void loadIcons () {

     int n = gifNames.length;
     int i = 0;
     Image iconImage;
     ImageLoader il = null;

     // With no applet the loader is built on the component, so one of the two constructor
     // arguments must be non-null.
     if ( myApplet  == null )
           il = new ImageLoader(callingComponent);
     else
          il = new ImageLoader(myApplet);

      for ( i=0; i < n; i++ ) {
         // Names are looked up under the /images/ resource folder, e.g. PLUS gives
         // "/images/plus.gif".
         iconImage = il.getImage( "/images/"+gifNames[i]);
         iconNames.addElement ( gifNames[i] );
         iconStorage.addElement ( iconImage );
      }
    // Registered only after every image is queued, so the shared reference never points at a
    // half-filled list.
    viewIconRef = this;
  }

  /** Return the image for the icons
    * @param iconName - Name of icon
    * @exception none
    */
  public Image getIcon ( String iconName ) {
    if ( iconNames == null ) return null;

    // indexOf uses equals and returns the first match; GLOBAL and PXEGLOBAL hold the same file
    // name, so both resolve to the image stored first.
    int i = iconNames.indexOf ( iconName );

    if ( i < 0 )
      return null;
    else
      return (Image) iconStorage.elementAt(i);
  }

  /**
   * Creates the instance without loading it; the caller must still call loadIcons before getIcon
   * returns images.
   */
  public static ViewIcons getViewIcons ( Component c ) {
    if ( viewIconRef == null) {
      viewIconRef = new ViewIcons(c,null);
    }
    return viewIconRef;
  }

  private String getDirectory () {
     try {

      String classpath = System.getProperty("java.class.path");
      String pathSeparator = System.getProperty("path.separator");
      StringTokenizer st = new StringTokenizer(classpath,pathSeparator,false);

        while ( st.hasMoreElements() ) {
            String s = (String) st.nextElement();
            if ( s.endsWith ( "dhcpsgui.jar" ) ) {
                int startOfName = s.lastIndexOf ( "dhcpsgui.jar"  );
                try {
                    return s.substring ( 0, startOfName-1 );
                } catch (  StringIndexOutOfBoundsException e ) {
                    return ".";
                }
            }
        } //end while
        return ".";
    } catch (  SecurityException e ) {
       return ".";
     }
   }

}
