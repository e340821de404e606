/*
 * Builds a standalone AWT window for the BINL server configuration GUI: a menu bar with five menus
 * around a BINLServerGUIForFrame panel. The panel is built either from a file path, through main,
 * or from an applet context and applet, and is handed this frame in both cases. Every menu item
 * reports to actionPerformed, which casts the panel to BINLServerGUI, calls one of its methods and
 * then asks it to refresh the menus through updateMenu. The public enable and disable methods
 * switch groups of menu items and use fields that only initFrame assigns, so they work only after
 * construction.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

public class BINLFrame
    extends Frame
    implements WindowListener, ActionListener
{
  private static final String cStmt1 = "Licensed Materials - Property of IBM \n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1998. All rights reserved.\n";
  private static final String cStmt2 = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  // Localized strings go here

  private static final String TEXT_BINL_GUI_TITLE =
      DHCPServerGUI.getResourceString("TEXT_BINL_GUI_TITLE");

  /**
   * Menu labels come from DHCPServerGUI's resource lookup; each static is fetched once, when the
   * class is initialized, and shared by every frame built afterwards.
   */
  private static final String TEXT_MENU_FILE =
      DHCPServerGUI.getResourceString("TEXT_MENU_FILE");

  private static final String TEXT_MENU_CONFIGURE =
      DHCPServerGUI.getResourceString("TEXT_MENU_CONFIGURE");

  private static final String TEXT_MENU_EDIT =
      DHCPServerGUI.getResourceString("TEXT_MENU_EDIT");

  private static final String TEXT_MENU_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_VIEW");

  private static final String TEXT_MENU_HELP =
      DHCPServerGUI.getResourceString("TEXT_MENU_HELP");

  private static final String TEXT_MENU_NEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_NEW");

  private static final String TEXT_MENU_OPEN =
      DHCPServerGUI.getResourceString("TEXT_MENU_OPEN");

  private static final String TEXT_MENU_CLOSE =
      DHCPServerGUI.getResourceString("TEXT_MENU_CLOSE");

  private static final String TEXT_MENU_SAVE =
      DHCPServerGUI.getResourceString("TEXT_MENU_SAVE");

  private static final String TEXT_MENU_SAVE_AS =
      DHCPServerGUI.getResourceString("TEXT_MENU_SAVE_AS");

  private static final String TEXT_MENU_SAMPLE =
      DHCPServerGUI.getResourceString("TEXT_MENU_SAMPLE");

  private static final String TEXT_MENU_EXIT =
      DHCPServerGUI.getResourceString("TEXT_MENU_EXIT");

  private static final String TEXT_MENU_HIERARCHY_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_HIERARCHY_VIEW");

  private static final String TEXT_MENU_CLIENT_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_CLIENT_VIEW");

  private static final String TEXT_MENU_LSA1_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_LSA1_VIEW");

  private static final String TEXT_MENU_LSA2_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_LSA2_VIEW");

  private static final String TEXT_MENU_OPTION_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_OPTION_VIEW");

  /**
   * The collapse and expand labels are read from the TEXT_MENU_COLLAPSE_ALL and
   * TEXT_MENU_EXPAND_ALL keys, which differ from their field names.
   */
  private static final String TEXT_MENU_COLLAPSE_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_COLLAPSE_ALL");

  private static final String TEXT_MENU_EXPAND_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_EXPAND_ALL");

  private static final String TEXT_MENU_FILE_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_FILE_VIEW");

  private static final String TEXT_MENU_SCOPE_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_SCOPE_VIEW");

  private static final String TEXT_MENU_ITEM_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_ITEM_VIEW");

  private static final String TEXT_MENU_CLIPBOARD_VIEW =
      DHCPServerGUI.getResourceString("TEXT_MENU_CLIPBOARD_VIEW");

  private static final String TEXT_MENU_MODIFY_CURRENT =
      DHCPServerGUI.getResourceString("TEXT_MENU_MODIFY_CURRENT");

  private static final String TEXT_MENU_ADD_LSA2_CLIENT =
      DHCPServerGUI.getResourceString("TEXT_MENU_ADD_LSA2_CLIENT");

  private static final String TEXT_MENU_ADD_LSA1 =
      DHCPServerGUI.getResourceString("TEXT_MENU_ADD_LSA1");

  private static final String TEXT_MENU_ADD_LSA2 =
      DHCPServerGUI.getResourceString("TEXT_MENU_ADD_LSA2");

  private static final String TEXT_MENU_ADD_EXCLIENT =
      DHCPServerGUI.getResourceString("TEXT_MENU_ADD_EXCLIENT");

  private static final String TEXT_MENU_ADD_COMMENT =
      DHCPServerGUI.getResourceString("TEXT_MENU_ADD_COMMENT");

  private static final String TEXT_MENU_ABOUT_DHCP =
      DHCPServerGUI.getResourceString("TEXT_MENU_ABOUT_DHCP");

  private static final String TEXT_MENU_DELETE =
      DHCPServerGUI.getResourceString("TEXT_MENU_DELETE");

  private static final String TEXT_MENU_FIND =
      DHCPServerGUI.getResourceString("TEXT_MENU_FIND");

  private static final String TEXT_MENU_CUT =
      DHCPServerGUI.getResourceString("TEXT_MENU_CUT");

  private static final String TEXT_MENU_COPY_ITEM =
      DHCPServerGUI.getResourceString("TEXT_MENU_COPY_ITEM");

  private static final String TEXT_MENU_COPY_TREE =
      DHCPServerGUI.getResourceString("TEXT_MENU_COPY_TREE");

  private static final String TEXT_MENU_PASTE_AFTER =
      DHCPServerGUI.getResourceString("TEXT_MENU_PASTE_AFTER");

  private static final String TEXT_MENU_PASTE_IN =
      DHCPServerGUI.getResourceString("TEXT_MENU_PASTE_IN");

  private static final String TEXT_MENU_HELP_CONTENTS =
      DHCPServerGUI.getResourceString("TEXT_MENU_HELP_CONTENTS");

  private static final String TEXT_MENU_HELP_GENERAL =
      DHCPServerGUI.getResourceString("TEXT_MENU_HELP_GENERAL");

  private static final String TEXT_MENU_HELP_GETTING_STARTED =
      DHCPServerGUI.getResourceString("TEXT_MENU_HELP_GETTING_STARTED");

  private static final String TEXT_MENU_HELP_TASKS =
      DHCPServerGUI.getResourceString("TEXT_MENU_HELP_TASKS");

  MenuBar mb;
  /**
   * Content panel that carries out every menu action; it is handed this frame when created, and
   * actionPerformed and windowClosing cast it to BINLServerGUI before calling it.
   */
  BINLServerGUIForFrame theGUIPanel;

  /**
   * Menu item fields are prefixed by menu (fm File, vm View, em Edit, cm Configure, hm Help),
   * assigned only in initFrame and compared by reference in actionPerformed; they stay null until
   * initFrame runs.
   */
  MenuItem fmNew;
  MenuItem fmOpen;
  MenuItem fmSample;
  MenuItem fmSave;
  MenuItem fmSaveAs;
  MenuItem fmExit;

  MenuItem vmMain;
  MenuItem vmExpand;
  MenuItem vmCollapse;
  MenuItem vmLSA1;
  MenuItem vmLSA2;
  MenuItem vmClient;
  MenuItem vmOption;
  MenuItem vmEntire;
  MenuItem vmScope;
  MenuItem vmItem;
  MenuItem vmClipboard;

  MenuItem emFind;
  MenuItem emDelete;
  MenuItem emCut;
  MenuItem emCopyItem;
  MenuItem emCopyTree;
  MenuItem emPasteAfter;
  MenuItem emPasteIn;

  MenuItem cmModify;
  MenuItem cmComment;
  MenuItem cmExClient;
  MenuItem cmClientLSA2;
  MenuItem cmLSA1;
  MenuItem cmLSA2;

  MenuItem hmAbout;
  MenuItem hmGeneral;
  MenuItem hmTOC;
  MenuItem hmTasks;
  MenuItem hmStart;

  public static void main(String args[])
      throws IOException
  {
    String theFile = null;


    // args[0] names the locale and args[1] a file to load. With three or more arguments the syntax
    // text is printed but startup goes on with no file: {"en", "a.cfg"} passes a.cfg to the panel,
    // while {"en", "a.cfg", "x"} prints the syntax and passes null.
    if (args.length > 2)
    {
      System.out.println(DHCPServerGUI.getResourceString(
          "TEXT_CLIENT_SYNTAX"));
    }
    else if (args.length > 1)
    {
      theFile = args[1];
    }

    if (args.length > 0)
    {
      BINLServerGUI.thisLocale = new TcpipLocale(args[0]);
    }
    else
    {
      BINLServerGUI.thisLocale = new TcpipLocale("");
    }

    // The panel is initialized only through init, so it is called right after construction.
    new BINLFrame(theFile).init();
  }

  /**
   * Used by main: builds the panel from the file path, or from null when none was given, registers
   * the frame as its own window listener so closing reaches windowClosing, builds the menus, then
   * adds the panel as the frame's content.
   */
  BINLFrame(String theFile)
  {
    super(TEXT_BINL_GUI_TITLE);
    theGUIPanel = new BINLServerGUIForFrame(theFile, this);
    this.addWindowListener(this);
    initFrame();
    add(theGUIPanel);
  }

  /**
   * Applet-hosted variant with the same steps, except that the panel is built from the applet
   * context and applet instead of a file path.
   */
  public BINLFrame(AppletContext ac, Applet ad)
  {
    super(TEXT_BINL_GUI_TITLE);
    theGUIPanel = new BINLServerGUIForFrame(ac, ad, this);
    this.addWindowListener(this);
    initFrame();
    add(theGUIPanel);
  }

  /**
   * Initializes the panel first, then places the window at (1, 1) and sizes it to 640 by 480
   * pixels.
   */
  public void init()
  {
    ( (BINLServerGUI) theGUIPanel).init();
    this.setLocation(1, 1);
    setSize(640, 480);
  }

  /**
   * Creates an item with the given label and registers this frame as its listener so clicks reach
   * actionPerformed. It appends the item to the menu and returns it, so the caller can store it
   * for the reference checks there.
   */
  private MenuItem addMenuItem(Menu theMenu, String theString)
  {
    MenuItem x = new MenuItem(theString);
    x.addActionListener(this);
    theMenu.add(x);
    return x;
  }

  /**
   * Finds which item fired by comparing the event source by reference with the stored items; each
   * branch calls one panel method. The help items pass the name of an HTML page, some with an
   * anchor, and Find only makes the panel's findSpec visible.
   */
  public void actionPerformed(ActionEvent ae)
  {
    if (ae.getSource() == fmNew)
    {
      ( (BINLServerGUI) theGUIPanel).doFileNew();
    }
    else if (ae.getSource() == fmOpen)
    {
      ( (BINLServerGUI) theGUIPanel).doFileOpen();
    }
    else if (ae.getSource() == fmSample)
    {
      ( (BINLServerGUI) theGUIPanel).doLoadSample();
    }
    else if (ae.getSource() == fmSaveAs)
    {
      ( (BINLServerGUI) theGUIPanel).doFileSaveAs();
    }
    else if (ae.getSource() == fmSave)
    {
      ( (BINLServerGUI) theGUIPanel).doFileSave();
    }
    else if (ae.getSource() == fmExit)
    {
      ( (BINLServerGUI) theGUIPanel).exitApp();
    }
    else if (ae.getSource() == cmModify)
    {
      ( (BINLServerGUI) theGUIPanel).modifySelectedItem();
    }
    else if (ae.getSource() == cmLSA1)
    {
      ( (BINLServerGUI) theGUIPanel).addLSA1Group();
    }
    else if (ae.getSource() == cmLSA2)
    {
      ( (BINLServerGUI) theGUIPanel).addLSA2Group();
    }
    else if (ae.getSource() == cmComment)
    {
      ( (BINLServerGUI) theGUIPanel).addComment();
    }
    else if (ae.getSource() == cmClientLSA2)
    {
      ( (BINLServerGUI) theGUIPanel).addLSA2Client();
    }
    else if (ae.getSource() == cmExClient)
    {
      ( (BINLServerGUI) theGUIPanel).addExcludedClient();
    }
    else if (ae.getSource() == emDelete)
    {
      ( (BINLServerGUI) theGUIPanel).doDelete();
    }
    else if (ae.getSource() == emCopyItem)
    {
      ( (BINLServerGUI) theGUIPanel).doCopyItem();
    }
    else if (ae.getSource() == emCopyTree)
    {
      ( (BINLServerGUI) theGUIPanel).doCopyTree();
    }
    else if (ae.getSource() == emCut)
    {
      ( (BINLServerGUI) theGUIPanel).doCut();
    }
    else if (ae.getSource() == emPasteAfter)
    {
      ( (BINLServerGUI) theGUIPanel).doPasteAfter();
    }
    else if (ae.getSource() == emPasteIn)
    {
      ( (BINLServerGUI) theGUIPanel).doPasteIn();
    }
    else if (ae.getSource() == vmOption)
    {
      ( (BINLServerGUI) theGUIPanel).viewOptions();
    }
    else if (ae.getSource() == vmMain)
    {
      ( (BINLServerGUI) theGUIPanel).viewMain();
    }
    else if (ae.getSource() == vmExpand)
    {
      ( (BINLServerGUI) theGUIPanel).expandAll();
    }
    else if (ae.getSource() == vmCollapse)
    {
      ( (BINLServerGUI) theGUIPanel).collapseAll();
    }
    else if (ae.getSource() == vmClient)
    {
      ( (BINLServerGUI) theGUIPanel).viewClients();
    }
    else if (ae.getSource() == vmLSA1)
    {
      ( (BINLServerGUI) theGUIPanel).viewLSA1Groups();
    }
    else if (ae.getSource() == vmLSA2)
    {
      ( (BINLServerGUI) theGUIPanel).viewLSA2Groups();
    }
    else if (ae.getSource() == vmEntire)
    {
      ( (BINLServerGUI) theGUIPanel).viewEntireFile();
    }
    else if (ae.getSource() == vmScope)
    {
      ( (BINLServerGUI) theGUIPanel).viewScopedFile();
    }
    else if (ae.getSource() == vmItem)
    {
      ( (BINLServerGUI) theGUIPanel).viewItemInFile();
    }
    else if (ae.getSource() == emFind)
    {
      ( (BINLServerGUI) theGUIPanel).findSpec.setVisible(true);
    }
    else if (ae.getSource() == vmClipboard)
    {
      ( (BINLServerGUI) theGUIPanel).viewClipboard();
    }
    else if (ae.getSource() == hmAbout)
    {
      ( (BINLServerGUI) theGUIPanel).showAboutBox();
    }
    else if (ae.getSource() == hmTOC)
    {
      ( (BINLServerGUI) theGUIPanel).displayHelp("DHBCMST.HTM");
    }
    else if (ae.getSource() == hmGeneral)
    {
      ( (BINLServerGUI) theGUIPanel).displayHelp("DHBCWSC.HTM#HDRWSC");
    }
    else if (ae.getSource() == hmTasks)
    {
      ( (BINLServerGUI) theGUIPanel).displayHelp("DHBCTASK.HTM");
    }
    else if (ae.getSource() == hmStart)
    {
      ( (BINLServerGUI) theGUIPanel).displayHelp("DHBCINT.HTM#");
    }
    // Runs after every event, including one from no known item, so the panel can recompute which
    // items are enabled once the action is done.
    theGUIPanel.updateMenu();
  }

  public void windowActivated(WindowEvent we)
  {
  }

  public void windowDeactivated(WindowEvent we)
  {
  }

  public void windowOpened(WindowEvent we)
  {
  }

  /**
   * Closing the window is handled like File, Exit: the decision is left to the panel's exitApp,
   * not to this frame's empty exitApp.
   */
  public void windowClosing(WindowEvent we)
  {
    ( (BINLServerGUI) theGUIPanel).exitApp();
  }

  public void windowClosed(WindowEvent we)
  {
  }

  public void windowDeiconified(WindowEvent we)
  {
  }

  public void windowIconified(WindowEvent we)
  {
  }

  /**
   * Expand all and collapse all are always switched together.
   */
  public void setExpandCollapseTree(boolean theBool)
  {
    vmCollapse.setEnabled(theBool);
    vmExpand.setEnabled(theBool);
  }

  public void setEnableDelete(boolean theBool)
  {
    emDelete.setEnabled(theBool);
  }

  public void setEnableModify(boolean theBool)
  {
    cmModify.setEnabled(theBool);
  }

  public void setEnablePasteIn(boolean theBool)
  {
    emPasteIn.setEnabled(theBool);
  }

  public void setEnablePasteAfter(boolean theBool)
  {
    emPasteAfter.setEnabled(theBool);
  }

  /**
   * Switches off the five add items of the Configure menu; Modify current keeps its state.
   */
  public void disableAllAdds()
  {
    cmComment.setEnabled(false);
    cmClientLSA2.setEnabled(false);
    cmExClient.setEnabled(false);
    cmLSA1.setEnabled(false);
    cmLSA2.setEnabled(false);
  }

  /**
   * Counterpart of disableAllAdds for the same five items.
   */
  public void enableAllAdds()
  {
    cmComment.setEnabled(true);
    cmClientLSA2.setEnabled(true);
    cmExClient.setEnabled(true);
    cmLSA1.setEnabled(true);
    cmLSA2.setEnabled(true);
  }

  /**
   * Re-enables only the two client add items; the comment and group add items keep their state.
   */
  public void enableClients()
  {
    cmClientLSA2.setEnabled(true);
    cmExClient.setEnabled(true);
  }

  /**
   * Cut and both copy items on, both paste items off.
   */
  public void turnToCutCopy()
  {
    emCopyItem.setEnabled(true);
    emCopyTree.setEnabled(true);
    emCut.setEnabled(true);
    emPasteAfter.setEnabled(false);
    emPasteIn.setEnabled(false);
  }

  /**
   * Turns off all five clipboard items.
   */
  public void turnCutCopyPasteOff()
  {
    emCopyItem.setEnabled(false);
    emCopyTree.setEnabled(false);
    emCut.setEnabled(false);
    emPasteAfter.setEnabled(false);
    emPasteIn.setEnabled(false);
  }

  /**
   * Unlike turnCutCopyPasteOff, this leaves the two paste items in whatever state they had.
   */
  public void turnCutCopyOff()
  {
    emCopyItem.setEnabled(false);
    emCopyTree.setEnabled(false);
    emCut.setEnabled(false);
  }

  /**
   * Creates the bar in the order File, Edit, Configure, View, Help, marks Help as the help menu,
   * then fills each menu. The items it stores are what the enable methods and actionPerformed
   * depend on, so it runs in both constructors before the panel is added.
   */
  private void initFrame()
  {
    mb = new MenuBar();
    setMenuBar(mb);
    Menu fMenu = new Menu(TEXT_MENU_FILE);
    mb.add(fMenu);
    Menu eMenu = new Menu(TEXT_MENU_EDIT);
    mb.add(eMenu);
    Menu cMenu = new Menu(TEXT_MENU_CONFIGURE);
    mb.add(cMenu);
    Menu vMenu = new Menu(TEXT_MENU_VIEW);
    mb.add(vMenu);
    Menu hMenu = new Menu(TEXT_MENU_HELP);
    mb.add(hMenu);

    mb.setHelpMenu(hMenu);

    fmNew = addMenuItem(fMenu, TEXT_MENU_NEW);
    fmOpen = addMenuItem(fMenu, TEXT_MENU_OPEN);
    // AWT shows an item labelled "-" as a separator; these are added directly, with no listener
    // and no field, so they never reach actionPerformed.
    fMenu.add(new MenuItem("-"));
    fmSample = addMenuItem(fMenu, TEXT_MENU_SAMPLE);
    fMenu.add(new MenuItem("-"));
    fmSave = addMenuItem(fMenu, TEXT_MENU_SAVE);
    fmSaveAs = addMenuItem(fMenu, TEXT_MENU_SAVE_AS);
    fMenu.add(new MenuItem("-"));
    fmExit = addMenuItem(fMenu, TEXT_MENU_EXIT);

    emFind = addMenuItem(eMenu, TEXT_MENU_FIND);
    eMenu.add(new MenuItem("-"));
    emCut = addMenuItem(eMenu, TEXT_MENU_CUT);
    emCopyItem = addMenuItem(eMenu, TEXT_MENU_COPY_ITEM);
    emCopyTree = addMenuItem(eMenu, TEXT_MENU_COPY_TREE);
    emPasteAfter = addMenuItem(eMenu, TEXT_MENU_PASTE_AFTER);
    emPasteIn = addMenuItem(eMenu, TEXT_MENU_PASTE_IN);
    eMenu.add(new MenuItem("-"));
    emDelete = addMenuItem(eMenu, TEXT_MENU_DELETE);

    cmModify = addMenuItem(cMenu, TEXT_MENU_MODIFY_CURRENT);
    cMenu.add(new MenuItem("-"));
    cmLSA1 = addMenuItem(cMenu, TEXT_MENU_ADD_LSA1);
    cmLSA2 = addMenuItem(cMenu, TEXT_MENU_ADD_LSA2);
    cMenu.add(new MenuItem("-"));
    cmComment = addMenuItem(cMenu, TEXT_MENU_ADD_COMMENT);
    cmClientLSA2 = addMenuItem(cMenu, TEXT_MENU_ADD_LSA2_CLIENT);
    cmExClient = addMenuItem(cMenu, TEXT_MENU_ADD_EXCLIENT);

    vmMain = addMenuItem(vMenu, TEXT_MENU_HIERARCHY_VIEW);
    vmExpand = addMenuItem(vMenu, TEXT_MENU_EXPAND_VIEW);
    vmCollapse = addMenuItem(vMenu, TEXT_MENU_COLLAPSE_VIEW);
    vMenu.add(new MenuItem("-"));
    vmLSA1 = addMenuItem(vMenu, TEXT_MENU_LSA1_VIEW);
    vmLSA2 = addMenuItem(vMenu, TEXT_MENU_LSA2_VIEW);
    vmClient = addMenuItem(vMenu, TEXT_MENU_CLIENT_VIEW);
    vMenu.add(new MenuItem("-"));
    vmOption = addMenuItem(vMenu, TEXT_MENU_OPTION_VIEW);
    vMenu.add(new MenuItem("-"));
    vmEntire = addMenuItem(vMenu, TEXT_MENU_FILE_VIEW);
    vmScope = addMenuItem(vMenu, TEXT_MENU_SCOPE_VIEW);
    vmItem = addMenuItem(vMenu, TEXT_MENU_ITEM_VIEW);
    vMenu.add(new MenuItem("-"));
    vmClipboard = addMenuItem(vMenu, TEXT_MENU_CLIPBOARD_VIEW);

    hmTOC = addMenuItem(hMenu, TEXT_MENU_HELP_CONTENTS);
    hmGeneral = addMenuItem(hMenu, TEXT_MENU_HELP_GENERAL);
    hmStart = addMenuItem(hMenu, TEXT_MENU_HELP_GETTING_STARTED);
    hmTasks = addMenuItem(hMenu, TEXT_MENU_HELP_TASKS);
    hmAbout = addMenuItem(hMenu, TEXT_MENU_ABOUT_DHCP);
  }

  /**
   * Does nothing; exiting from the menu or the window goes through the panel's exitApp.
   */
  public void exitApp()
  {
  }

}
