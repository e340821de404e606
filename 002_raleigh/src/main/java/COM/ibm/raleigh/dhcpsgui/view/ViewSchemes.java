/*
 * Builds and keeps the named TreeViewScheme set (images, colors, fonts) that tree views use to
 * draw each kind of DHCP configuration node. loadSchemes takes images from a ViewIcons instance,
 * which must already have run loadIcons or every image is null, and passes each to createScheme.
 * createScheme stores a normal scheme under the given name and, when asked, a second scheme with
 * italic font and grey colors under the name plus " Cut". Views fetch schemes through
 * getSchemeByName or getDefaultScheme. One instance is shared through a static field that
 * loadSchemes sets, getViewSchemes(ViewIcons) creates lazily without loading, and the no-argument
 * getViewSchemes returns as is, possibly null.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;

import com.ibm.eNetwork.onDemand.common.gui.common.ColorsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.FontsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.ImagesForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.Scheme;
import com.ibm.eNetwork.onDemand.common.gui.treeView.TreeViewScheme;

import java.awt.Color;
import java.awt.Font;
import java.util.Hashtable;

/** ViewSchemes - Collection of Schemes for trees in view
 *            based on input parms
 *
 **/
public class ViewSchemes {
  private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";
  /**
   * Each of these strings is a key into schemeSet and must match exactly, including the trailing
   * space in DHCP_SERV and the double space in DHCP_PXEGLOBAL.
   */
  public static final String DHCP_NO_ICON = "DHCP No Icon";
  public static final String DHCP_CLASS = "DHCP Class";
  public static final String DHCP_CLIENT = "DHCP Client";
  public static final String DHCP_EXCLIENT = "DHCP Excluded Client";
  public static final String DHCP_GLOBAL = "DHCP Global";
  public static final String DHCP_PXEGLOBAL = "PXE  Global";
  public static final String DHCP_POOL = "DHCP Pool";
  public static final String DHCP_SERV = "DHCP Server ";
  public static final String DHCP_VENDOR = "DHCP Vendor";
  public static final String DHCP_COMMENT = "DHCP Comment";
  public static final String DHCP_MSW = "DHCP MSW";
  public static final String DHCP_MSWD = "DHCP MSWD";
  public static final String DHCP_CLASSOPT = "DHCP Class Options";
  public static final String DHCP_OPTION  = "DHCP Options";
  public static final String DHCP_CLNTOPT = "DHCP Client Options";
  public static final String DHCP_GLOBOPT = "DHCP Global Options";
  public static final String DHCP_POOLOPT = "DHCP Pool Options";
  public static final String DHCP_VENDOPT = "DHCP Vendor Options";
  // Cut Forms

  public static final String DHCP_CLASS_CUT = "DHCP Class Cut";
  /**
   * Each cut name is its base name plus CUT, e.g. "DHCP Client" + " Cut" gives "DHCP Client Cut",
   * the key createScheme stores when makeCut is true; only the eight kinds listed here get one.
   */
  public static final String DHCP_CLIENT_CUT = "DHCP Client Cut";
  public static final String DHCP_EXCLIENT_CUT = "DHCP Excluded Client Cut";
  public static final String DHCP_POOL_CUT = "DHCP Pool Cut";
  public static final String DHCP_VENDOR_CUT = "DHCP Vendor Cut";
  public static final String DHCP_COMMENT_CUT = "DHCP Comment Cut";
  public static final String DHCP_MSW_CUT = "DHCP MSW Cut";
  public static final String DHCP_MSWD_CUT = "DHCP MSWD Cut";

  private static final String CUT = " Cut";
  
  /**
   * Scratch field reused by loadSchemes for every scheme; after loading it holds the images of the
   * last one built.
   */
  ImagesForCanvas gfcImage;
  
  
  /**
   * Font size comes from DDNSUtility.getCountryFontSize once, when the instance is constructed;
   * later size changes need a new instance.
   */
  FontsForCanvas ffcFont = new FontsForCanvas(
                                    new Font("sansserif", Font.PLAIN, DDNSUtility.getCountryFontSize()),
                                    new Font("sansserif", Font.PLAIN, DDNSUtility.getCountryFontSize())
                                             );

  FontsForCanvas cutFont = new FontsForCanvas(
                                     new Font("sansserif", Font.ITALIC, DDNSUtility.getCountryFontSize()),
                                     new Font("sansserif", Font.ITALIC, DDNSUtility.getCountryFontSize())
                                             );

                           
  ColorsForCanvas cfcColor = new ColorsForCanvas(
                     Color.white, Color.black, Color.yellow);

  /**
   * Cut schemes keep white but swap to dark grey and light grey, so cut nodes stand out from
   * normal ones.
   */
  ColorsForCanvas cutColor = new ColorsForCanvas(
                     Color.white, Color.darkGray, Color.lightGray);

  ImagesForCanvas gfcFolders;
  /**
   * Scratch for createScheme; each call replaces it with a fresh scheme, so it ends holding the
   * last one created.
   */
  TreeViewScheme tvs;
  /**
   * Maps scheme name to TreeViewScheme; putting an existing name replaces the older scheme.
   */
  protected Hashtable schemeSet;
  static ViewSchemes viewSchemeRef  = null;
  ViewIcons vIcons;

  /**
   * Only stores the icon source; the table stays empty until loadSchemes runs.
   */
  public ViewSchemes( ViewIcons v )
  {
    vIcons = v;
    schemeSet = new Hashtable(); 
  }

  /**
   * Calling this again builds new scheme objects and replaces every entry under the same keys.
   */
  public void loadSchemes()
  {
    String selectedNode, expandedNode;
    
    {
      // Both image arguments use the same icon name here and in every block below, so each kind of
      // node uses one image.
      selectedNode = vIcons.GLOBAL; 
      expandedNode = vIcons.GLOBAL;
      gfcImage = new ImagesForCanvas(vIcons.getIcon(selectedNode) , vIcons.getIcon(expandedNode));
      createScheme( DHCP_GLOBAL, gfcImage, false );


      // PXEGLOBAL names the same file as GLOBAL in ViewIcons, so this scheme draws the same image
      // under its own key.
      selectedNode = vIcons.PXEGLOBAL; 
      expandedNode = vIcons.PXEGLOBAL;
      gfcImage = new ImagesForCanvas(vIcons.getIcon(selectedNode) , vIcons.getIcon(expandedNode));
      createScheme( DHCP_PXEGLOBAL, gfcImage, false );

      
      // Null images give the icon-less scheme that getDefaultScheme returns.
      gfcImage = new ImagesForCanvas( 
                   null, null);
      createScheme( DHCP_NO_ICON, gfcImage, false  );
      
      selectedNode = vIcons.DHCPSERV; 
      expandedNode = vIcons.DHCPSERV;
      gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode) , vIcons.getIcon(expandedNode) );
      createScheme( DHCP_SERV, gfcImage, false );


      selectedNode = vIcons.VENDOR; 
      expandedNode = vIcons.VENDOR;
      gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode) , vIcons.getIcon(expandedNode)  );
      // From here through MSWD makeCut is true, matching the eight *_CUT constants.
      createScheme( DHCP_VENDOR, gfcImage, true );
      
      selectedNode = vIcons.COMMENT; 
      expandedNode = vIcons.COMMENT;
      gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode) , vIcons.getIcon(expandedNode) );
      createScheme( DHCP_COMMENT, gfcImage, true );
      
      selectedNode = vIcons. CLASS; 
      expandedNode = vIcons. CLASS; 
      gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode) , vIcons.getIcon(expandedNode)  );
      createScheme( DHCP_CLASS, gfcImage, true );

      selectedNode = vIcons.CLIENT; 
      expandedNode = vIcons.CLIENT;
      gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), vIcons.getIcon(expandedNode) );
      createScheme( DHCP_CLIENT, gfcImage, true );

      selectedNode = vIcons.EXCLIENT; 
      expandedNode = vIcons.EXCLIENT;
      gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), vIcons.getIcon(expandedNode) );
      createScheme( DHCP_EXCLIENT, gfcImage, true );

      selectedNode = vIcons.POOL; 
      expandedNode = vIcons.POOL;
      gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), vIcons.getIcon(expandedNode) );
      createScheme( DHCP_POOL, gfcImage, true );

      selectedNode = vIcons.MSW; 
      expandedNode = vIcons.MSW;
      gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), vIcons.getIcon(expandedNode) );
      createScheme( DHCP_MSW, gfcImage, true );
   
      selectedNode = vIcons.MSWD; 
      expandedNode = vIcons.MSWD;
      gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), vIcons.getIcon(expandedNode) );
      createScheme( DHCP_MSWD, gfcImage, true );
    
     // Option schemes are built without a cut form, so getSchemeByName returns null for an option
     // name plus " Cut".
     selectedNode  = vIcons.OPTION; 
     expandedNode = vIcons.OPTION;
     gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), 
                    vIcons.getIcon(expandedNode) );
     createScheme( DHCP_OPTION, gfcImage,false);

     selectedNode  = vIcons.VENDOPT; 
     expandedNode = vIcons.VENDOPT;
     gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), 
                    vIcons.getIcon(expandedNode) );
     createScheme(DHCP_VENDOPT, gfcImage,false);

     selectedNode  = vIcons.CLASSOPT; 
     expandedNode = vIcons.CLASSOPT;
     gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), 
                    vIcons.getIcon(expandedNode) );
     createScheme(DHCP_CLASSOPT, gfcImage,false);

     selectedNode  = vIcons.CLNTOPT; 
     expandedNode = vIcons.CLNTOPT;
     gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), 
                    vIcons.getIcon(expandedNode) );
     createScheme(DHCP_CLNTOPT, gfcImage,false);

     selectedNode  = vIcons.POOLOPT; 
     expandedNode = vIcons.POOLOPT;
     gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), 
                    vIcons.getIcon(expandedNode) );
     createScheme(DHCP_POOLOPT, gfcImage,false);

     selectedNode  = vIcons.GLOBOPT; 
     expandedNode = vIcons.GLOBOPT;
     gfcImage = new ImagesForCanvas( vIcons.getIcon(selectedNode), 
                    vIcons.getIcon(expandedNode) );
     createScheme(DHCP_GLOBOPT, gfcImage,false);

    }
      // Set only after every scheme is in the table, so the no-argument getViewSchemes then finds
      // a full set.
      viewSchemeRef  = this;
  }


  /**
   * Every scheme registers positions 0 to 2 and gets its colors and fonts under the same -2
   * argument; only position 0 and the folders receive the images.
   */
  private void createScheme( String name, ImagesForCanvas i, boolean makeCut )  {
    tvs = new TreeViewScheme();                      
      tvs.registerPosition (0);                                           
      tvs.registerPosition (1);
      tvs.registerPosition (2);

      tvs.setColors(-2, cfcColor);                           
      tvs.setFonts (-2, ffcFont); 
      tvs.setImages (0, i);
      tvs.setFolders(i);
      schemeSet.put ( name, tvs );

      // The cut version shares the same ImagesForCanvas object as the normal one; only its colors
      // and fonts differ.
      if ( makeCut ) {
        // Make a version of name that is just for cut/paste
          tvs = new TreeViewScheme();                      
          tvs.registerPosition (0);                                           
          tvs.registerPosition (1);
          tvs.registerPosition (2);

          tvs.setColors(-2, cutColor);                           
          tvs.setFonts (-2, cutFont); 
          tvs.setImages (0, i);
          tvs.setFolders(i);
          schemeSet.put ( name + CUT, tvs );
      }
    } 




  /**
   * Returns null until loadSchemes has stored DHCP_NO_ICON.
   */
  public TreeViewScheme getDefaultScheme() {
        return ( (TreeViewScheme) schemeSet.get(DHCP_NO_ICON) );
  }

  /**
   * Returns null for any name not stored, including cut names of kinds built with makeCut false.
   */
  public TreeViewScheme getSchemeByName ( String name ) {
        return ( (TreeViewScheme) schemeSet.get(name) );
  }

  /**
   * Returns the shared instance if any, ignoring vIcons; a new one is empty until its caller runs
   * loadSchemes.
   */
  public static ViewSchemes getViewSchemes ( ViewIcons vIcons ) {
    if ( viewSchemeRef == null )
      viewSchemeRef  = new ViewSchemes ( vIcons );
    return viewSchemeRef;
  }

  /**
   * Returns null until some instance has been created or loaded.
   */
  public static ViewSchemes getViewSchemes () {
    return viewSchemeRef;
  }

 }
