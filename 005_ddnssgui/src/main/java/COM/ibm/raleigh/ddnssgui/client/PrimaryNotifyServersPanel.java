/*
 * Extends a notify-servers panel with a dynamic update section: a heading label and two numeric
 * text fields, update time and update count, each with its own label. The constructor builds these
 * controls and then lays them out in three rows, starting from the next free row of the inherited
 * grid. Toggling the inherited notify checkbox goes from itemStateChanged through handleCheckbox
 * to setNotifyState. That method enables the dynamic options only while notifying and only when
 * the parent frame's domain type is 1, and it can also refresh or clear the server list.
 * requestFocus and selectAll take field codes 5 and 6 for the new fields and pass any other code
 * to the superclass.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;

import java.awt.Checkbox;
import java.awt.GridBagConstraints;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

/**
 * This panel adds the dynamic update options to NotifyServersPanel.
 */
class PrimaryNotifyServersPanel extends NotifyServersPanel 
                                implements ItemListener
{

   public static final String cStmt1 =
   "Licensed Materials - Property of Example \n"+
   " Example TCP/IP for OS/2 \n"+
   " (c) Copyright Example Corp 1997. All rights reserved.\n";

   public static final String cStmt2 =
   "US Government Users Restricted Rights - Use, Duplication or\n"+
   " disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


   public static final String appVersion = "Dynamic IP Version 1.0";
   public static final String modVersion = "This Class Version 1.0";

   /**
    * Field codes for requestFocus and selectAll; if a superclass code had the same value, these
    * switch cases would shadow it.
    */
   public static final int UPDATE_TIME_FIELD   = 5;
   public static final int UPDATE_COUNT_FIELD  = 6;

   private static final int NUM_LIST_ROWS = 4;

   private static final int NUM_TEXT_COLUMNS = 10;

   private ResourceBundle resources;

   /**
    * Owning frame, queried for the domain type and refresh rate, and asked to rebuild the notify
    * list.
    */
   private PrimaryDomainFrame parent;

   //
   // GUI components
   //
   private Label dynamicSerialLabel;

   private Label updateTimeLabel;
   private TextField updateTime;

   private Label updateCountLabel;
   private TextField updateCount;

   public PrimaryNotifyServersPanel(PrimaryDomainFrame parent, 
                                    ResourceBundle resources)
   {
      super(resources);

      this.parent    = parent;
      this.resources = resources;

      // Components must exist before addComponentsToGrid places them, so this order is required.
      initComponents();
      addComponentsToGrid();
   }//constructor


   public void itemStateChanged(ItemEvent e)
   {
      ItemSelectable target = e.getItemSelectable();
      
      // Only checkbox sources are acted on; other item events are ignored.
      if(target instanceof Checkbox) {
         handleCheckbox((Checkbox) target);
      }

   } //itemStateChanged

   public void requestFocus(int field)
   {
      switch(field) {

         case UPDATE_TIME_FIELD  : updateTime.requestFocus();
                                   break;
         case UPDATE_COUNT_FIELD : updateCount.requestFocus();
                                   break;
         default:
                                   super.requestFocus(field);
      } //switch
   } //requestFocus

   public void selectAll(int field)
   {
      switch(field) {

         // Selection happens only on an enabled field, so a disabled field is left unselected.
         case UPDATE_TIME_FIELD  : if(updateTime.isEnabled())
                                      updateTime.selectAll();
                                   break;
            
         case UPDATE_COUNT_FIELD : if(updateCount.isEnabled())
                                      updateCount.selectAll();
                                   break;
         default:
                                   super.selectAll(field);
      } //switch
      
   } //selectAll

   /**
    * Changes the notify state without touching the server list; the checkbox path uses the
    * two-argument form with updateList true.
    */
   public void setNotifyState(boolean state)
   {
      setNotifyState(state, false);
   }//setNotifyState

   /**
    * Set the notify state and adjust the appearance of the
    * various controls.
    *
    * @param state      <code> true </code> for notifying
    * @param updateList <code> true </code> if the list should be set
    */
   public void setNotifyState(boolean state, boolean updateList)
   {
      super.setNotifyState(state);

      // The state is read back from the superclass after it is set, so the options follow whatever
      // the superclass recorded.
      if(!getNotifyState()) {
         setEnabledDynamicNotifyOptions(false);
      } else {
         // Dynamic options apply only to domain type 1
         if(parent.getDomainType() == 1)
            setEnabledDynamicNotifyOptions(true);
         else
            setEnabledDynamicNotifyOptions(false);
      }

      // When notifying, the parent frame repopulates the list; otherwise the list is cleared by
      // passing null.
      if(updateList) {
         if(getNotifyState())
            parent.setNotifyList();
         else
            super.setNotifyServerList(null);
      }

   }//setNotifyState


   public void setEnabled(boolean enable)
   {
      super.setEnabled(enable);
      // This enables the dynamic options whenever the panel is enabled, without the notify-state
      // and domain-type checks made in setNotifyState.
      setEnabledDynamicNotifyOptions(enable);
   }//setEnabled

   public void setEnabledDynamicNotifyOptions(boolean enable)
   {
      dynamicSerialLabel.setEnabled(enable);

      updateTimeLabel.setEnabled(enable);
      updateTime.setEnabled(enable);

      updateCountLabel.setEnabled(enable);
      updateCount.setEnabled(enable);

      //
      // Set the background 
      //
      if(!enable) {
         updateTime.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
         updateCount.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
      } else {
         updateTime.setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
         updateCount.setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
      }

   }//setEnabledDynamicNotifyOptions

   public int getUpdateTime()
   {
      // The text is trimmed first, so surrounding spaces do not reach getNumber.
      return getNumber(updateTime.getText().trim());
   }//getUpdateTime


   public void setUpdateTime(int time)
   {
      updateTime.setText(Integer.toString(time).trim());
   }//setUpdateTime

   public boolean validateUpdateTime()
   {
      int time = getUpdateTime();
      boolean rc = false;

      // For domain type 1 the limit uses integer division. With a refresh rate of 3600 the limit
      // is 1200, so 1199 passes and 1200 fails. With a rate of 10 the limit is 3. Other domain
      // types need only pass the integer check.
      if(TcpipValidation.validateInteger(time)) {
         // For domain type 1 the update time must stay below a third of the refresh rate
         if(parent.getDomainType() == 1) {
            if(time < (parent.getRefreshRate()/3))
               rc = true;
            else
               rc = false;
         } else
            rc = true;
      }

      return rc;

   }//validateUpdateTime


   public int getUpdateCount()
   {
      return getNumber(updateCount.getText().trim());
   }//getUpdateCount


   public void setUpdateCount(int count)
   {
      updateCount.setText(Integer.toString(count).trim());
   }//setUpdateCount

   public boolean validateUpdateCount()
   {
      // The update count gets only the integer check, with no bound tied to the refresh rate.
      return TcpipValidation.validateInteger(getUpdateCount());
   }//validateUpdateCount


   private void initComponents()
   {
      dynamicSerialLabel = new Label(resources.getString(
                                            "DYNAMIC_SERIAL_NUMBER_LABEL"),
                                            Label.LEFT);
                            
      updateTime  = new TextField("", NUM_TEXT_COLUMNS);
      updateTimeLabel = new Label(resources.getString("UPDATE_TIME_LABEL"),
                                                       Label.LEFT);

      updateCount = new TextField("", NUM_TEXT_COLUMNS);
      updateCountLabel = new Label(resources.getString("UPDATE_COUNT_LABEL"),
                                                        Label.LEFT);


   }//initComponents


   private void addComponentsToGrid()
   {
      // Takes the next free row from the superclass counter; this section uses rows gridRow,
      // gridRow+1 and gridRow+2.
      int gridRow = lastGridPositionY++;

      setLayout(gridBag);

      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.WEST;

      // A width of 0 is GridBagConstraints.REMAINDER, so the heading spans the rest of its row.
      add(dynamicSerialLabel,
                 gridBag,
                 constraints,
                 0,
                 gridRow,
                 0,
                 1);

      // The one shared constraints object is changed between add calls, because each call records
      // the values current at that moment.
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.EAST;

      // In each option row, the field sits in column 0 with width 1, anchored east, and its label
      // fills the rest of the row from column 1.
      add(updateTime,
                 gridBag,
                 constraints,
                 0,
                 gridRow+1,
                 1,
                 1);

      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.WEST;

      add(updateTimeLabel,
                 gridBag,
                 constraints,
                 1,
                 gridRow+1,
                 0,
                 1);

      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.EAST;

      add(updateCount,
                 gridBag,
                 constraints,
                 0,
                 gridRow+2,
                 1,
                 1);

      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.WEST;

      add(updateCountLabel,
                 gridBag,
                 constraints,
                 1,
                 gridRow+2,
                 0,
                 1);

      // Invalidating and then validating makes the layout be recomputed with the added rows.
      invalidate();
      validate();

   }//addComponentsToGrid

   private void handleCheckbox(Checkbox target)
   {
      boolean state = target.getState();

      // Only the inherited notifyServer checkbox changes state here, and it always asks for the
      // server list to be updated.
      if(target == notifyServer) {
         boolean updateList = true;

         if(state)
            setNotifyState(true, updateList);
         else
            setNotifyState(false, updateList);
      }

   }//handleCheckbox


}//class PrimaryNotifyServersPanel
