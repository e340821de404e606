/*
 * Applet that fills its area with a DHCPPanel and provides the ClientNodeUser hooks: a mode flag
 * setter, an exit routine, a window title and a node class name.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import com.ibm.eNetwork.onDemand.config.agents.ClientNodeUser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;

public class BINLNcodServerGUIApplet
    extends Applet
    implements ClientNodeUser
{

  private static final String cStmt1 = "Licensed Materials - Property of IBM \n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1998. All rights reserved.\n";
  private static final String cStmt2 = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Static, so every instance of this applet shares the one setting.
   */
  public static boolean APPLETCATIONFLAG = false;
  private DHCPPanel dmf;
  private AppletContext myContext = null;

  public BINLNcodServerGUIApplet()
  {
  }

  public void init()
  {
    myContext = this.getAppletContext();
    this.setLayout(new BorderLayout());
    // The panel gets the context, this applet and the host the applet's code was loaded from.
    dmf = new DHCPPanel(myContext, this, this.getCodeBase().getHost());
    this.add("Center", dmf);
    dmf.init();
  }

  public void setAppletcation(boolean flag)
  {
    APPLETCATIONFLAG = flag;
  }

  public void appletcationExit()
  {
    // Lets the panel run its window-closing handling before the JVM is stopped.
    dmf.appletcationWindowClosing();
    System.exit(0);
  }

  public String getAppletcationTitle()
  {
    return DHCPServerGUI.getResourceString("TEXT_BINL_GUI_TITLE");
  }

  public String getNodeClassName()
  {
    // The node of the DHCPPanel this applet hosts
    return "COM.ibm.raleigh.dhcpsgui.view.DHCPAgentsDaemon";
  }

}
