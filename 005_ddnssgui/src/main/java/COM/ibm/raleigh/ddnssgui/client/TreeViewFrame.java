/*
 * Shows one name server as a tree in a panel: the server is the root node, two label nodes from
 * the resource bundle sit under it, and primary and secondary domain names hang under those
 * labels. Construction only stores references; addComponents must then run to load images, build
 * popup menus, build the node schemes that attach those menus, and add the label nodes. Tree
 * events record the chosen node text in the shared static LastSelected, which menu actions,
 * deletion, unSelectItem and getSelected all read. Primary domains are classified by a synchronous
 * request and reply through myParent.dataOut, and deletion goes through a yes/no message box whose
 * callback sends a delete command and removes the node.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.ImagesForCanvas;
import COM.ibm.eNetwork.jdi.gui.treeView.TreeView;
import COM.ibm.eNetwork.jdi.gui.treeView.TreeViewEventListener;
import COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView;
import COM.ibm.raleigh.ddnssgui.common.DDNSTreeViewScheme;
import COM.ibm.raleigh.ddnssgui.common.MsgBoxListener;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.Tree;
import COM.ibm.raleigh.ddnssgui.common.TreeNode;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Acts as its own tree-event listener, message-box listener and menu action listener, so every
 * user action on the tree comes back into this panel.
 */
class TreeViewFrame
    extends Panel implements TreeViewEventListener, MsgBoxListener, ActionListener
{


    private  final static    String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";


    /**
     * The tree component itself; it is null until addComponents runs, so the add, expand and
     * commit methods must not be called before then.
     */
    TreeView                    tv;
    /**
     * Text given for the root node at construction; after that, getRootName and setRootName work
     * on the root node's sText instead.
     */
    String               Root;
    addableToTreeView                    RootTreeNode;
    /**
     * Owner used for server traffic (dataOut), tracing (tracer), the path separator for images,
     * the resource bundle, and every selection or add callback.
     */
    MainFrame         myParent;
    Applet               myApplet;
    private ResourceBundle      resources;
    /**
     * Static, so every instance of this panel shares one selection; it starts as an empty string
     * and is set by postNodeSelected and nodeDoubleClicked.
     */
    static String   LastSelected = new String();

    /**
     * Initial size in pixels passed to the TreeView in addComponents.
     */
    final static int WIDTH = 200, HEIGHT = 200;


    //DDNS specific schemes
    DDNSTreeViewScheme tvnStatPriDom,
       tvnRStatPriDom,
       tvnSecDom,
       tvnDynPriDom,
       tvnRDynPriDom,
       tvnPDomLabel,
       tvnSDomLabel;
    /**
     * One menu per kind of node; CreateSchemes attaches each to a scheme, so the right-click menu
     * a node shows depends only on the scheme it was created with.
     */
    PopupMenu           pDomOptions,
        rpDomOptions,
        sDomOptions,
        sDomFolderOptions,
        pDomFolderOptions,
    NSOptions;
    msgBox        yesNoBox;
    /**
     * Names passed to each DDNSTreeViewScheme; the reverse variants differ only by the REV prefix.
     */
    static final String NAMESERV="nameserver",
   STATPRIMARYDOM="staticprimarydomain",SECONDARYDOM="secondarydomain",
   SDOMLABEL="sdomainlabel",PDOMLABEL="pdomainlabel",DYNPRIMARYDOM="dynamicprimarydomain",
   revSTATPRIMARYDOM="REVstaticprimarydomain",revDYNPRIMARYDOM="REVdynamicprimarydomain";


    /**
     * One font pair and one colour set are shared by every scheme built in this class.
     */
    FontsForCanvas           ffcFont= new FontsForCanvas( new Font("Helvetica", Font.PLAIN, 12 ), new Font("Helvetica", Font.PLAIN, 12 ) );
    ColorsForCanvas          cfcColor= new ColorsForCanvas( Color.white, Color.black, Color.yellow );
    ImagesForCanvas          gfcImage;

    // Images
    Image                 image1, image2, image3, image4, image8, image9, image10,image11,image12;

    /**
     * Kept as fields because handlePopupMenu tells items apart by object identity, not by label
     * text; several items share the same label.
     */
    private MenuItem POP_EDIT;
    private MenuItem POP_VIEW_REC_PRI;
    private MenuItem POP_VIEW_REC_SEC;
    private MenuItem POP_VIEW_REC_R_PRI;
    private MenuItem POP_VIEW_BOOT;
    private MenuItem POP_DELETE_PRI;
    private MenuItem POP_DELETE_SEC;
    private MenuItem POP_DELETE_R_PRI;
    private MenuItem POP_ADD_P_1;
    private MenuItem POP_ADD_S_1;
    private MenuItem POP_ADD_P_2;
    private MenuItem POP_ADD_S_2;
    private MenuItem POP_VIEW_CACH;
    private MenuItem POP_MOD_SEC;
    private MenuItem POP_MOD_PRI;
    private MenuItem POP_MOD_R_PRI;
private MenuItem POP_ADD_H;
private MenuItem POP_ADD_A;
private MenuItem POP_ADD_R;
    /* Root Node Trimmings */

    DDNSTreeViewScheme tvnNameServ;

    /**
     * Builds no UI; addComponents must be called afterwards. The resource bundle comes from the
     * parent, so the parent's clientResources must already be set.
     */
    public TreeViewFrame(String RootName,MainFrame parent, Applet a)
    {
  super();
  Root=RootName;
  myParent = parent;
  myApplet = a;
  resources = myParent.clientResources;

    }


    public void addComponents()
    {

/* Load images for scheme */

  addImages();
  // gfcImage serves as scratch: it is replaced again for every scheme in CreateSchemes.
  gfcImage = new ImagesForCanvas( image1, image1 );
        ImagesForCanvas nsFolders = new ImagesForCanvas( image1, image1 );
  tvnNameServ = new DDNSTreeViewScheme(NAMESERV);
  tvnNameServ.registerPosition( 0 );
  tvnNameServ.setFolders( nsFolders );
  tvnNameServ.setColors( 0, cfcColor );
  tvnNameServ.setFonts( 0, ffcFont );
  tvnNameServ.setImages( 0, gfcImage );
  RootTreeNode= new TreeNode( Root ,tvnNameServ );


        new ImagesForCanvas( image11, image10 );

  /* set the TreeView with the node at the start, a Scheme, and an image */
  //  image8 is plus  and  image9 is minus
  tv = new TreeView( RootTreeNode, new Dimension(WIDTH, HEIGHT), cfcColor,null,null,image8,image9 );
  // Order matters here: CreateSchemes attaches the menus built by CreatePopupMenus, and
  // createTrees uses the label schemes built by CreateSchemes.
  CreatePopupMenus();
  CreateSchemes();
  createTrees(RootTreeNode);
  tv.addTreeViewEventListener( this );
        tv.setNodeLineDrawing( true );
        // Every method here that changes the tree calls committ afterwards; without it the change
        // is not pushed to the view.
        tv.committ( true );
        setLayout(new BorderLayout());
        add("Center", tv);
    }


    /**
     * Adds the two label nodes under the root. Their text comes from PRIMARY_LABEL and
     * SECONDARY_LABEL, and every later lookup finds them by that same text with
     * FindImmediateChild.
     */
    protected void createTrees(addableToTreeView RootTreeNode) {


  TreeNode  PrimLabel = new TreeNode(resources.getString("PRIMARY_LABEL"),tvnPDomLabel);
  TreeNode  SecLabel = new TreeNode(resources.getString("SECONDARY_LABEL"),tvnSDomLabel);

  //Root
  Tree RootT=new Tree((TreeNode)RootTreeNode);
  //First level
  Tree PrimL= new Tree(PrimLabel);
  Tree SecL= new Tree(SecLabel);

  /* add to the tree  */
  RootT.addNode(PrimLabel);
  RootT.addNode(SecLabel);
    }


    /**
     * Makes one blocking server round trip per name, so a long list means one request and reply
     * per entry. A static reply for "1.168.192.in-addr.arpa" gives tvnRStatPriDom, and a
     * non-static reply for "example.com" gives tvnDynPriDom. A null array returns before any
     * commit; a missing primary label skips the loop but still commits.
     */
    public void AddAllPrimaryDomains(String Data[])
    {

  Object Result=null;
  TreeNode RootT= (TreeNode) RootTreeNode;
  Tree ST;
  Question dataOut;
  TreeNode  TreeN=null;
  if (Data == null)
      return;

  // The label is found by its display text; if it is missing, no server queries are made at all.
  if((ST=RootT.FindImmediateChild(resources.getString("PRIMARY_LABEL")))!=null)
      for(int i=0;i<Data.length;i++)
      {

    // Ask the server about the domain and pick the scheme accordingly
    dataOut = new Question(Question.q_DomainIsStatic, Data[i]);
    myParent.dataOut.sendToServer(dataOut.toString());
    // The boolean from fromString on the parsed reply is taken as the static flag; true picks a
    // static scheme.
    if(dataOut.fromString(myParent.dataOut.receiveFromServer().getParsed()))
    {
        // Names in the standard reverse-lookup zone get the reverse schemes, whose menu offers
        // adding reverse hosts.
        if (Data[i].endsWith("in-addr.arpa"))
      TreeN = new TreeNode(Data[i], tvnRStatPriDom);
        else
      TreeN = new TreeNode(Data[i], tvnStatPriDom);
    }
    else
        if (Data[i].endsWith("in-addr.arpa"))
      TreeN = new TreeNode(Data[i], tvnRDynPriDom);
        else
      TreeN = new TreeNode(Data[i], tvnDynPriDom);
    ST.addNode(TreeN);
      }

  tv.committ(true);

    }



    /**
     * Unlike the primary case, no server query is made: every secondary domain uses the same
     * scheme.
     */
    public void AddAllSecondaryDomains(String Data[])
    {

  TreeNode RootT= (TreeNode)RootTreeNode;
  Tree ST;

  if (Data == null)
      return;

  if((ST=RootT.FindImmediateChild(resources.getString("SECONDARY_LABEL")))!=null)
      for(int i=0;i<Data.length;i++)
  {
      TreeNode TreeN = new TreeNode(Data[i], tvnSecDom);
      ST.addNode(TreeN);
  }

  tv.committ(true);




    }


    /**
     * Classifies one name with the same server round trip as AddAllPrimaryDomains. The query is
     * sent even when the primary label is missing, in which case the node is built but not added.
     * No duplicate check is made; IsNewToTree answers that.
     */
    public void AddPrimaryDomain(String data)
    {
  TreeNode RootT= (TreeNode) RootTreeNode;
  Object Result=null;
  Question dataOut;
  Tree ST;
  TreeNode  TreeN=null;

    // Ask the server about the domain and pick the scheme accordingly
    dataOut = new Question(Question.q_DomainIsStatic, data);
    myParent.dataOut.sendToServer(dataOut.toString());
    if(dataOut.fromString(myParent.dataOut.receiveFromServer().getParsed()))
    {
        if (data.endsWith("in-addr.arpa"))
      TreeN = new TreeNode(data, tvnRStatPriDom);
        else
      TreeN = new TreeNode(data, tvnStatPriDom);
    }
    else
        if (data.endsWith("in-addr.arpa"))
      TreeN = new TreeNode(data, tvnRDynPriDom);
        else
      TreeN = new TreeNode(data, tvnDynPriDom);
  if((ST=RootT.FindImmediateChild(resources.getString("PRIMARY_LABEL")))!=null)
      ST.addNode(TreeN);

  tv.committ(true);
    }


    public void AddSecondaryDomain(String Domain)
    {
  // Secondary domains need no classification, so the node is built at once with tvnSecDom.
  TreeNode TreeN = new TreeNode(Domain, tvnSecDom);
  TreeNode RootT= (TreeNode)RootTreeNode;
  Tree ST;
  if((ST=RootT.FindImmediateChild(resources.getString("SECONDARY_LABEL")))!=null)
      ST.addNode(TreeN);
  tv.committ(true);
  return;
    }


    /**
     * Looks under the primary label first and returns false at the first hit; only then does it
     * search the secondary label. True means the name is in neither list; other tree levels are
     * not searched.
     */
    public boolean IsNewToTree(String Domain)
    {
  TreeNode d=null;
  TreeNode RootT= (TreeNode) RootTreeNode;
  Tree ST;


  if((ST=RootT.FindImmediateChild(resources.getString("PRIMARY_LABEL")))!=null)
      d=ST.getNode(Domain);
  if(d!=null)
      return false;

  ST=null;
  if((ST=RootT.FindImmediateChild(resources.getString("SECONDARY_LABEL")))!=null)
      d=ST.getNode(Domain);
  if(d!=null)
      return false;
  return true;

    }

    public String getRootName()
    {
  // The root node's current text is the name server's name, which the boot and cache views also
  // use.
  return ((TreeNode)RootTreeNode).sText;
    }
    public void setRootName(String newName)
    {
  ((TreeNode)RootTreeNode).sText=newName;
  // Commits with false after a text-only change, while structural changes elsewhere commit with
  // true.
  tv.committ(false);
    }


    /**
     * Looks only at direct children of the primary label, so false covers both a secondary domain
     * and an unknown name.
     */
    public boolean entryIsPrimary(String entry)
    {
  TreeNode RootT,d=null;
  Tree ST;


  RootT= (TreeNode) RootTreeNode;

    if((ST=RootT.FindImmediateChild(resources.getString("PRIMARY_LABEL")))!=null)
    {
    d=ST.getNode(entry);
  }

  if(d!=null)
      return true;
  return false;

    }


    /**
     * Clears the view's selection only when LastSelected names a domain node, a label or the root;
     * for any other text the selection stays as it is.
     */
    public void unSelectItem()
    {

  TreeNode RootT;
  Tree ST;
  TreeNode d=null;

  if(LastSelected==null)
      return;

  RootT= (TreeNode) RootTreeNode;



  // This just changes the appearance on the screen

  if((ST=RootT.FindImmediateChild(resources.getString("PRIMARY_LABEL")))!=null){
      // Primary domains are searched first; the secondary list is searched only when no primary
      // match was found.
      d=ST.getNode(LastSelected);
  }

  /* check secondary */

  if(d==null)
      if((ST=RootT.FindImmediateChild(resources.getString("SECONDARY_LABEL")))!=null)
      {
    d=ST.getNode(LastSelected);
      }

  if(d!=null)
  {
            tv.unSelectTreeViewNode();
            tv.committ( true );
  }
  else
  {

      /*Only change if an acceptable selection */
      if(LastSelected.equals(resources.getString("SECONDARY_LABEL")) ||
       LastSelected.equals(resources.getString("PRIMARY_LABEL")) ||
       LastSelected.equals(getRootName()))
      {
    tv.unSelectTreeViewNode();
    tv.committ( true );
      }
  }
    }


    public void expandAllTree()
    {

      tv.expandAllNodes();
      return;
    }


    public void collapseAllTree()
    {

  tv.collapseAllNodes();
      return;
    }




       /**
        * Only Button value 2 leads to deleteDomain; ID is not checked, so any box created with
        * this listener acts the same way.
        */
       public void msgBoxSelection(int ID,int Button)
  {

      /* Called after the yes no question */
      if(Button==2)
      {
    deleteDomain();
      }
  }

       /**
        * Returns the static shared selection, so any instance gives the same answer.
        */
       public String getSelected()
  {
      return TreeViewFrame.LastSelected;
  }



    /**
     * Separate MenuItem objects are needed even for the same label, because an AWT MenuItem
     * belongs to one menu at a time and handlePopupMenu compares identities.
     */
    private void CreatePopupMenus()
    {

  pDomOptions = new PopupMenu();
  POP_MOD_PRI= new MenuItem(resources.getString("SPOPMOD"));
  POP_ADD_H = new MenuItem(resources.getString("SPOPADDH"));
  POP_ADD_A = new MenuItem(resources.getString("SPOPADDA"));
  POP_DELETE_PRI = new MenuItem(resources.getString("SPOPDELETE"));
  POP_VIEW_REC_PRI = new MenuItem(resources.getString("SPOPVIEWREC"));
  pDomOptions.add(POP_MOD_PRI);
  pDomOptions.addSeparator();
  pDomOptions.add(POP_ADD_H);
  pDomOptions.add(POP_ADD_A);
  pDomOptions.addSeparator();
  pDomOptions.add(POP_DELETE_PRI);
  pDomOptions.addSeparator();
  pDomOptions.add(POP_VIEW_REC_PRI);

  rpDomOptions = new PopupMenu();
  POP_ADD_R= new MenuItem(resources.getString("SPOPADDR"));
  POP_MOD_R_PRI= new MenuItem(resources.getString("SPOPMOD"));
  POP_DELETE_R_PRI = new MenuItem(resources.getString("SPOPDELETE"));
  POP_VIEW_REC_R_PRI= new MenuItem(resources.getString("SPOPVIEWREC"));
  rpDomOptions.add(POP_MOD_R_PRI);
  rpDomOptions.addSeparator();
  rpDomOptions.add(POP_ADD_R);
  rpDomOptions.addSeparator();
  rpDomOptions.add(POP_DELETE_R_PRI);
  rpDomOptions.addSeparator();
  rpDomOptions.add(POP_VIEW_REC_R_PRI);

  pDomFolderOptions = new PopupMenu();
  POP_ADD_P_1= new MenuItem(resources.getString("SPOPADDP"));
  pDomFolderOptions.add(POP_ADD_P_1);

  sDomFolderOptions = new PopupMenu();
  POP_ADD_S_1= new MenuItem(resources.getString("SPOPADDS"));
  sDomFolderOptions.add(POP_ADD_S_1);

  sDomOptions = new PopupMenu();
  POP_MOD_SEC= new MenuItem(resources.getString("SPOPMOD"));
  POP_DELETE_SEC= new MenuItem(resources.getString("SPOPDELETE"));
  POP_VIEW_REC_SEC= new MenuItem(resources.getString("SPOPVIEWREC"));
  sDomOptions.add(POP_MOD_SEC);
  sDomOptions.addSeparator();
  sDomOptions.add(POP_DELETE_SEC);
  sDomOptions.addSeparator();
  sDomOptions.add(POP_VIEW_REC_SEC);

  NSOptions = new PopupMenu();
  POP_VIEW_CACH= new MenuItem(resources.getString("SCACHEALL"));
  POP_VIEW_BOOT= new MenuItem(resources.getString("SPOPBOOT"));
  POP_EDIT= new MenuItem(resources.getString("SPOPEDIT"));
  POP_ADD_S_2= new MenuItem(resources.getString("SPOPADDS"));
  POP_ADD_P_2= new MenuItem(resources.getString("SPOPADDP"));
  NSOptions.add(POP_EDIT);
  NSOptions.addSeparator();
  NSOptions.add(POP_ADD_P_2);
  NSOptions.add(POP_ADD_S_2);
  NSOptions.addSeparator();
  NSOptions.add(POP_VIEW_BOOT);
  NSOptions.add(POP_VIEW_CACH);
  // Each item sends its events to this panel; a new item needs both a registration here and a
  // branch in handlePopupMenu or it will do nothing.
  POP_EDIT.addActionListener(this);
  POP_VIEW_REC_PRI.addActionListener(this);
  POP_VIEW_REC_R_PRI.addActionListener(this);
  POP_VIEW_REC_SEC.addActionListener(this);
  POP_VIEW_BOOT.addActionListener(this);
  POP_DELETE_PRI.addActionListener(this);
  POP_DELETE_R_PRI.addActionListener(this);
  POP_DELETE_SEC.addActionListener(this);
  POP_ADD_P_1.addActionListener(this);
  POP_ADD_S_1.addActionListener(this);
  POP_ADD_P_2.addActionListener(this);
  POP_ADD_S_2.addActionListener(this);
  POP_VIEW_CACH.addActionListener(this);
  POP_MOD_PRI.addActionListener(this);
  POP_MOD_R_PRI.addActionListener(this);
  POP_MOD_SEC.addActionListener(this);
  POP_ADD_H.addActionListener(this);
      POP_ADD_A.addActionListener(this);
  POP_ADD_R.addActionListener(this);

    }

    /**
     * Compares by reference, so it only knows items created in CreatePopupMenus. Domain actions
     * work on LastSelected, which the tree set when the node was clicked. The three delete items
     * only open the confirmation box; the deletion itself happens in deleteDomain after the user
     * confirms.
     */
    protected void handlePopupMenu(MenuItem item)
    {
    if(item==POP_EDIT)
        myParent.NameServerSelected(LastSelected);
    else if(item==POP_MOD_PRI ||
      item==POP_MOD_R_PRI)
  {
      myParent.PrimaryDomainSelected(LastSelected);
  }
    else if(item==POP_MOD_SEC)
        myParent.SecondaryDomainSelected(LastSelected);
    else if(item==POP_ADD_P_1 ||
      item==POP_ADD_P_2)
        myParent.DoPrimaryDomain();
    else if(item==POP_ADD_S_1 ||
      item==POP_ADD_S_2)
        myParent.DoSecondaryDomain();

      else if(item==POP_ADD_H)
    myParent.AddHost();
      else if(item==POP_ADD_A)
              myParent.AddAliasHost();
      else if(item==POP_ADD_R)
    myParent.AddReverseHost(LastSelected);
        else if(item==POP_DELETE_PRI ||
      item==POP_DELETE_R_PRI ||
      item==POP_DELETE_SEC)
    yesNoBox =new msgBox(resources,resources.getString("APP_TITLE"),resources.getString("SDELETEMSG"),2,true,this);
    else
  if(item==POP_VIEW_REC_PRI ||
     item==POP_VIEW_REC_R_PRI)
  {
    // The primary and reverse-primary view items share one path; both pass the selected zone and
    // the root name.
    HostRecordsFrame HostRecordWnd = new HostRecordsFrame(resources);
    HostRecordWnd.showPrimarySOAData(LastSelected,myParent,getRootName());
  }
        else if(item==POP_VIEW_REC_SEC)
  {
    HostRecordsFrame HostRecordWnd = new HostRecordsFrame(resources);
    HostRecordWnd.showSecondarySOAData(LastSelected,myParent,getRootName());
  }
      else if(item==POP_VIEW_BOOT)
  {
      TreeNode NS= (TreeNode)RootTreeNode;
      HostRecordsFrame HostRecordWnd = new HostRecordsFrame(resources);
      // Boot and cache file views are about the server itself, so they use the root node's text
      // rather than LastSelected.
      HostRecordWnd.showBootFileData(NS.sText,myParent);
  }
      else if(item==POP_VIEW_CACH)
  {
      TreeNode NS= (TreeNode)RootTreeNode;
      HostRecordsFrame HostRecordWnd = new HostRecordsFrame(resources);
      HostRecordWnd.showCacheFileData(NS.sText,myParent);
  }
    }

    /**
     * In an application, images come from a java folder beside the jar's directory: with theDir
     * "c:\ddns\bin" and separator "\" the plus image is "c:\ddns\bin\..\java\plus.gif". In an
     * applet they are read from the parent of the code base. All loads are awaited before the
     * method returns.
     */
    private void addImages()
    {
  URL serverURL=null;
  URL codeBase;
  Toolkit toolkit = Toolkit.getDefaultToolkit();
  int id=1;
  MediaTracker Tracker = new MediaTracker(this);
  //Load Bitmaps

        if (myApplet == null)
        {
            // getDirectory falls back to "." when the jar is not on the class path, so the paths
            // then resolve from the working directory.
            String theDir = getDirectory();
            image1 = toolkit.getImage(theDir + myParent.theFileSeparator + ".." +
                                      myParent.theFileSeparator + "java" + myParent.theFileSeparator + "ddnsserv.gif");
            image2 = toolkit.getImage(theDir + myParent.theFileSeparator + ".." +
                                      myParent.theFileSeparator + "java" + myParent.theFileSeparator + "domprimd.gif");
            image3 = toolkit.getImage(theDir + myParent.theFileSeparator + ".." +
                                      myParent.theFileSeparator + "java" + myParent.theFileSeparator + "domprims.gif");
            image4 = toolkit.getImage(theDir + myParent.theFileSeparator + ".." +
                                      myParent.theFileSeparator + "java" + myParent.theFileSeparator + "domsec.gif");
            image8 = toolkit.getImage(theDir + myParent.theFileSeparator + ".." +
                                      myParent.theFileSeparator + "java" + myParent.theFileSeparator + "plus.gif");
            image9 = toolkit.getImage(theDir + myParent.theFileSeparator + ".." +
                                      myParent.theFileSeparator + "java" + myParent.theFileSeparator + "minus.gif");
            image10 = toolkit.getImage(theDir + myParent.theFileSeparator + ".." +
                                       myParent.theFileSeparator + "java" + myParent.theFileSeparator + "open.gif");
            image11 = toolkit.getImage(theDir + myParent.theFileSeparator + ".." +
                                       myParent.theFileSeparator + "java" + myParent.theFileSeparator + "closed.gif");
    }
        else
        {
            try
            {
                // Each URL is built from the code base string plus ".." and the file name, giving
                // a sibling path of the code base directory.
                codeBase = myApplet.getCodeBase();
                serverURL =new  URL(codeBase.toString() + ".." + myParent.theFileSeparator + "ddnsserv.gif");
            }catch (MalformedURLException e) {myParent.tracer.traceTime("Bad URL: " + serverURL);}
            image1 = toolkit.getImage( serverURL );

            try
            {
                codeBase = myApplet.getCodeBase();
                serverURL =new  URL(codeBase.toString() + ".." + myParent.theFileSeparator + "domprimd.gif");
            }catch (MalformedURLException e) {myParent.tracer.traceTime("Bad URL: " + serverURL);}
            image2 = toolkit.getImage( serverURL );

            try
            {
                codeBase = myApplet.getCodeBase();
                serverURL =new  URL(codeBase.toString() + ".." + myParent.theFileSeparator + "domprims.gif");
            }catch (MalformedURLException e) {myParent.tracer.traceTime("Bad URL: " + serverURL);}
            image3 = toolkit.getImage( serverURL );

            try
            {
                codeBase = myApplet.getCodeBase();
                serverURL =new  URL(codeBase.toString() + ".." + myParent.theFileSeparator + "domsec.gif");
            }catch (MalformedURLException e) {myParent.tracer.traceTime("Bad URL: " + serverURL);}
            image4 = toolkit.getImage( serverURL );

            try
            {
                codeBase = myApplet.getCodeBase();
                serverURL =new  URL(codeBase.toString() + ".." + myParent.theFileSeparator + "plus.gif");
            }catch (MalformedURLException e) {myParent.tracer.traceTime("Bad URL: " + serverURL);}
            image8 = toolkit.getImage( serverURL );

            try
            {
                codeBase = myApplet.getCodeBase();
                serverURL =new  URL(codeBase.toString() + ".." + myParent.theFileSeparator + "minus.gif");
            }catch (MalformedURLException e) {myParent.tracer.traceTime("Bad URL: " + serverURL);}
            image9 = toolkit.getImage( serverURL );

            try
            {
                codeBase = myApplet.getCodeBase();
                serverURL =new  URL(codeBase.toString() + ".." + myParent.theFileSeparator + "open.gif");
            }catch (MalformedURLException e) {myParent.tracer.traceTime("Bad URL: " + serverURL);}
            image10 = toolkit.getImage( serverURL );

            try
            {
                codeBase = myApplet.getCodeBase();
                serverURL =new  URL(codeBase.toString() + ".." + myParent.theFileSeparator + "closed.gif");
            }catch (MalformedURLException e) {myParent.tracer.traceTime("Bad URL: " + serverURL);}
            image11 = toolkit.getImage( serverURL );
  }

  // All eight images share tracker id 1, so the single waitForID below blocks until every one has
  // loaded or failed.
  Tracker.addImage(image1,id);
  Tracker.addImage(image2,id);
  Tracker.addImage(image3,id);
  Tracker.addImage(image4,id);


  Tracker.addImage(image8,id);
  Tracker.addImage(image9,id);
  Tracker.addImage(image10,id);
  Tracker.addImage(image11,id);

  try
  {
      Tracker.waitForID(id);
  }
  catch (InterruptedException  e)
  {
            // An interrupt is only traced; the method returns and the view is built with whatever
            // images finished.
            myParent.tracer.traceTime("Error: images not loaded ");
  }

    }

    /**
     * Each scheme gets closed and open folder images (image11, image10), its own node image, the
     * shared colours and fonts, and a menu. Static primaries use image3, dynamic ones image2 and
     * secondaries image4; forward and reverse variants share images and differ only in menu.
     * Labels show the folder images as their node image.
     */
    private void CreateSchemes()
    {

  gfcImage = new ImagesForCanvas( image3, image3 );
        ImagesForCanvas sDomainFolders = new ImagesForCanvas( image11, image10 );


  tvnStatPriDom = new DDNSTreeViewScheme(STATPRIMARYDOM);
  tvnStatPriDom.registerPosition( 0 );
  tvnStatPriDom.setFolders( sDomainFolders );
  tvnStatPriDom.setColors( 0, cfcColor );
  tvnStatPriDom.setFonts( 0, ffcFont );
  tvnStatPriDom.setImages( 0, gfcImage );
  tvnStatPriDom.setPopupMenu( 0, pDomOptions );


  /* reverse static primary domains */
  gfcImage = new ImagesForCanvas( image3, image3 );
        sDomainFolders = new ImagesForCanvas( image11, image10 );


  // Reverse zones get rpDomOptions, whose items include adding a reverse host instead of host and
  // alias entries.
  tvnRStatPriDom = new DDNSTreeViewScheme(revSTATPRIMARYDOM);
  tvnRStatPriDom.registerPosition( 0 );
  tvnRStatPriDom.setFolders( sDomainFolders );
  tvnRStatPriDom.setColors( 0, cfcColor );
  tvnRStatPriDom.setFonts( 0, ffcFont );
  tvnRStatPriDom.setImages( 0, gfcImage );
  tvnRStatPriDom.setPopupMenu( 0, rpDomOptions );


  /* secondary domains */
  gfcImage = new ImagesForCanvas( image4, image4 );
        sDomainFolders = new ImagesForCanvas( image11, image10 );

  tvnSecDom = new DDNSTreeViewScheme(SECONDARYDOM);
  tvnSecDom.registerPosition( 0 );
  tvnSecDom.setFolders( sDomainFolders );
  tvnSecDom.setColors( 0, cfcColor );
  tvnSecDom.setFonts( 0, ffcFont );
  tvnSecDom.setImages( 0, gfcImage );
  tvnSecDom.setPopupMenu( 0, sDomOptions );


  /* dynamic primary domains */
  gfcImage = new ImagesForCanvas( image2, image2 );
        ImagesForCanvas pDomainFolders = new ImagesForCanvas( image11, image10 );

  tvnDynPriDom = new DDNSTreeViewScheme(DYNPRIMARYDOM);
  tvnDynPriDom.registerPosition( 0 );
  tvnDynPriDom.setFolders( pDomainFolders );
  tvnDynPriDom.setColors( 0, cfcColor );
  tvnDynPriDom.setFonts( 0, ffcFont );
  tvnDynPriDom.setImages( 0, gfcImage );
  tvnDynPriDom.setPopupMenu( 0, pDomOptions );

  /* reverse dynamic primary domains */
  gfcImage = new ImagesForCanvas( image2, image2 );
        pDomainFolders = new ImagesForCanvas( image11, image10 );

  tvnRDynPriDom = new DDNSTreeViewScheme(revDYNPRIMARYDOM);
  tvnRDynPriDom.registerPosition( 0 );
  tvnRDynPriDom.setFolders( pDomainFolders );
  tvnRDynPriDom.setColors( 0, cfcColor );
  tvnRDynPriDom.setFonts( 0, ffcFont );
  tvnRDynPriDom.setImages( 0, gfcImage );
  tvnRDynPriDom.setPopupMenu( 0, rpDomOptions );


  gfcImage = new ImagesForCanvas( image11, image10 );
        pDomainFolders = new ImagesForCanvas( image11, image10 );
  tvnPDomLabel = new DDNSTreeViewScheme(PDOMLABEL);
  tvnPDomLabel.registerPosition( 0 );
  tvnPDomLabel.setFolders( pDomainFolders );
  tvnPDomLabel.setColors( 0, cfcColor );
  tvnPDomLabel.setFonts( 0, ffcFont );
  tvnPDomLabel.setImages( 0, gfcImage );
  tvnPDomLabel.setPopupMenu( 0, pDomFolderOptions );

  gfcImage = new ImagesForCanvas( image11, image10 );
        pDomainFolders = new ImagesForCanvas( image11, image10 );
  tvnSDomLabel = new DDNSTreeViewScheme(SDOMLABEL);
  tvnSDomLabel.registerPosition( 0 );
  tvnSDomLabel.setFolders( pDomainFolders );
  tvnSDomLabel.setColors( 0, cfcColor );
  tvnSDomLabel.setFonts( 0, ffcFont );
  tvnSDomLabel.setImages( 0, gfcImage );
  tvnSDomLabel.setPopupMenu( 0, sDomFolderOptions );



        // The root scheme was made in addComponents before the menus existed, so its menu can only
        // be set here, after CreatePopupMenus.
        tvnNameServ.setPopupMenu( 0, NSOptions );


    }
    /**
     * Refuses the root and both label nodes; any other selection opens the confirmation box. The
     * menu delete items skip this check, but those items appear only in domain-node menus.
     */
    public void deleteSelectedObject()
    {
  if(LastSelected.equals(getRootName()) ||
     LastSelected.equals(resources.getString("SECONDARY_LABEL")) ||
     LastSelected.equals(resources.getString("PRIMARY_LABEL")))
      return;
  yesNoBox =new msgBox(resources,resources.getString("APP_TITLE"),resources.getString("SDELETEMSG"),2,true,this);
    }


    /**
     * Tries the secondary list first and the primary list only if no secondary node matched, so a
     * name under both labels loses just its secondary entry per call. For "example.com" under
     * secondary it sends "SDOM=DEL,name=example.com,ESDOM,". The commit and the parent's changed
     * notice happen only when a node was removed.
     */
    private void deleteDomain()
    {

  boolean DomainExists=false;
  TreeNode RootT;
  Tree ST;


  RootT=(TreeNode)RootTreeNode;

  if((ST=RootT.FindImmediateChild(resources.getString("SECONDARY_LABEL")))!=null){

      if(ST.getNode(LastSelected)!=null)
      {
    myParent.dataOut.sendToServer("SDOM=DEL,name=" + LastSelected + "," + "ESDOM" + ",");
    // The reply is read and dropped; reading it keeps the next request paired with its own reply.
    myParent.dataOut.receiveFromServer();
    ST.removeNode(LastSelected);
    DomainExists=true;
      }
  }
  if(!DomainExists)
      if((ST=RootT.FindImmediateChild(resources.getString("PRIMARY_LABEL")))!=null){

    if(ST.getNode(LastSelected)!=null)
    {
        myParent.dataOut.sendToServer("PDOM=DEL,name=" + LastSelected + "," + "EPDOM" + ",");
        myParent.dataOut.receiveFromServer();
  
        ST.removeNode(LastSelected);
        DomainExists=true;
    }
      }


  if(DomainExists)
        {
            tv.committ(true);
      myParent.changed(this,LastSelected);
        }
  return;
    }

    /**
     * Each pre-event hook returns true, so no selection, expansion or collapse is ever vetoed.
     */
    public boolean preNodeSelected( TreeView tv, addableToTreeView node )
    {
  return true;
    }

    public boolean preNodeExpanded( TreeView tv, addableToTreeView node )
    {
  return true;
    }


    public boolean preNodeCollapsed( TreeView tv, addableToTreeView node )
    {
  return true;
    }


    /**
     * NewDomainSelected runs only for direct children of a label, that is domain nodes, and before
     * LastSelected changes, so during that call getSelected still returns the previous choice.
     */
    public void postNodeSelected( TreeView tv, addableToTreeView  node )
    {
  TreeNode  Node = (TreeNode) node;
  TreeNode p=Node.getParentTreeNode();
  if( (p!=null)&& ((p.sText.equals(resources.getString("PRIMARY_LABEL"))) ||
                  (p.sText.equals(resources.getString("SECONDARY_LABEL")))))
        {
      myParent.NewDomainSelected(Node.sText);
  }
  LastSelected=Node.sText;
      myParent.mainTreeItemSelected(LastSelected);
    }

    public void postNodeExpanded( TreeView tv, addableToTreeView  node )
    {
    }

    public void postNodeCollapsed( TreeView tv, addableToTreeView  node )
    {
    }

    /**
     * A node with no parent is the root and opens the name server; children of a label open their
     * domain; a label opens its add dialog. Other nodes do nothing, and LastSelected is updated
     * only after the dispatch.
     */
    public void nodeDoubleClicked(TreeView tv, addableToTreeView node)
    {
  TreeNode Node = (TreeNode) node;
  TreeNode p=Node.getParentTreeNode();
  if(p==null)
      myParent.NameServerSelected(Node.sText);
  else if(p.sText.equals(resources.getString("PRIMARY_LABEL")))
      myParent.PrimaryDomainSelected(Node.sText);
  else if(p.sText.equals(resources.getString("SECONDARY_LABEL")))
      myParent.SecondaryDomainSelected(Node.sText);
  else
      if(Node.sText.equals(resources.getString("PRIMARY_LABEL")))
    myParent.DoPrimaryDomain();
      else if(Node.sText.equals(resources.getString("SECONDARY_LABEL")))
    myParent.DoSecondaryDomain();
  LastSelected=Node.sText;
    }
    /**
     * The jar name is matched without regard to case, and the returned directory keeps its case.
     * For example, "c:\ddns\bin\ddnssgui.jar" gives "c:\ddns\bin".
     */
    private String getDirectory()
    {
        /* Try and figure out where
         * the java file is based on
         * the classpath */
        String classPath = null;
        // Matched as a suffix of each class path entry; the directory in front of it is what is
        // returned.
        String junk = "ddnssgui.jar";

        try
        {
            classPath = System.getProperty("java.class.path");

            String delim = System.getProperty("path.separator");

            // Splits on the platform's path separator; false means separators are not returned as
            // tokens.
            StringTokenizer st = new StringTokenizer(classPath, delim,
                                                     false);
            while(st.hasMoreElements())
            {
                String token = (String)st.nextElement();

                if (token.toLowerCase().endsWith(junk))
                {
                    // index is where the jar name starts, and index-1 also drops the separator
                    // before it. A bare "ddnssgui.jar" entry gives index 0, so substring(0,-1)
                    // throws and the catch returns ".".
                    int index = token.length() - junk.length();
                    try
                    {
                        return token.substring(0,index-1);
                    }
                    catch (StringIndexOutOfBoundsException e)
                    {
                        /* Compensate by returning relative
                         * to start */
                        return ".";
                    }
                }
            }
        } catch (SecurityException e)
        {

            // A security manager that blocks reading system properties also gives ".".
            return ".";
        }
        // No class path entry ended with the jar name, so the directory is taken as the current
        // one.
        return ".";
    }
    public void actionPerformed(ActionEvent e)
    {
  // Only menu items are routed; events from any other source are ignored.
  Object source= e.getSource();
  if(source instanceof MenuItem)
      handlePopupMenu((MenuItem)source);
    }
}
