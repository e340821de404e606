/*
 * Shows a block of wrapped text on the shared background colour; text given after construction is
 * laid out again by the inherited relayoutText.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Label;

public class SimplePanel extends WrappedTextPanel {

  /**
   * Constants
   */
  public final static String cStmt1 = "Licensed Materials - Property of Examplesoft \n Examplesoft TCP/IP for OS/2 \n "+
                               "(c) Copyright Examplesoft 1997. All rights reserved.\n";

  public final static String cStmt2 =  "US Government Users Restricted Rights - Use, Duplication or\n "+
                                 "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

  public final static String appVersion = "Dynamic Ip Version 1.0";
  public final static String modVersion = "This Class Version 1.0";

  /**
   * Members
   */
  private Label MainLabel;
  private String thePanelText;

public SimplePanel(String theText) {
  super(theText);
  setBackground(DDNSUtility.BACKGROUND_COLOR);
  // Keeps only the text given to the constructor; setText changes what is displayed but leaves
  // this field as it was.
  thePanelText = theText;
}

  public void setText(String s) {
    relayoutText(s);
  }
}
