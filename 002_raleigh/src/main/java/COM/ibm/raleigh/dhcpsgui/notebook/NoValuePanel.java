/*
 * Input panel for options that carry no value. It shows a fixed notice and an optional
 * explanation, ignores populate, resetFields and setCaller, and always reports null as the user
 * input.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.awtExt.MultiLineLabel;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;

public class NoValuePanel
    extends Panel
    implements OptionInputPanel
{ 
   public static final String s =
   "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

   static final String TEXT_LABEL_NO_VALUE = DHCPServerGUI.getResourceString("TEXT_LABEL_NO_VALUE");
   MultiLineLabel explanation;
   Font emphasisFont;
   boolean printTheMsg = true;

   public NoValuePanel()
   {
      printTheMsg = true;
      layoutPanel();
   }
 
   public NoValuePanel(boolean printTheMsg)
   {
      this.printTheMsg = printTheMsg;
      layoutPanel();
   }
 

   public void populate(String userInput)
   {
   }

   public void setFormat(OptionSkeleton optSke, Font emphasisFont)
   {
      this.emphasisFont = emphasisFont;
      // The explanation label only changes when the option defines a data label; validate then
      // lays out the panel again for the new text.
      if (optSke.getDataLabel() != null)
      {
         explanation.setLabel(optSke.getDataLabel());
         explanation.setFont(this.emphasisFont);
      }
      this.validate();
   }

   public String getUserInput()
   {
     return(null);
   }
 
   public void   resetFields()
   {
   }

   public void setCaller(NotebookFrame parent)
   {
   }

   private void layoutPanel()
   {
      // Two stacked rows: the no-value notice, or an empty label when printTheMsg is false, above
      // the explanation. Both constructors set printTheMsg before calling this.
      setLayout(new GridLayout(2, 1));
      MultiLineLabel multiLineLabel;
      if ( printTheMsg)
         add(multiLineLabel = new MultiLineLabel(TEXT_LABEL_NO_VALUE));
      else
         add(multiLineLabel = new MultiLineLabel(""));
 
      add(explanation = new MultiLineLabel(""));
   }
}
