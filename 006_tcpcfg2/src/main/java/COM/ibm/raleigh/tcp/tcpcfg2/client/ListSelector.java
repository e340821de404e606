package COM.ibm.raleigh.tcp.tcpcfg2.client;

import java.awt.List;

/**
 *  The ListSelector class keeps track of which of two lists is selected;
 *  selecting one list clears the selection of the other one.
 */
class ListSelector {

/**
 *  The list that is currently selected.
 */
   private List mySelectedList;

/**
 *  The major list.
 */
   private List myListOne;

/**
 *  The minor list.
 */
   private List myListTwo;

   /**
    * Each constructor fills only the List fields or only the MulColumn fields, and the other set
    * stays null.
    */
   private MulColumn mySelectedMulCol;
   private MulColumn myMulColOne;
   private MulColumn myMulColTwo;

/**
 * The copyright notice.
 */
   private static final String cStmt1 =
   "(c) Copyright IBM Corp 1997. All rights reserved.\n";

   ListSelector(List listOne, List listTwo) {
      myListOne = listOne;
      myListTwo = listTwo;
      // The first list starts out selected, and any selection in the second list is cleared.
      selectList(myListOne);
   }

   ListSelector(MulColumn listOne, MulColumn listTwo) {
      myMulColOne = listOne;
      myMulColTwo = listTwo;
      selectList(myMulColOne);
   }

   public boolean isSelected(List list) {
      // Lists are compared by identity, not by equals.
      if (list == mySelectedList) return true;
      else return false;
   }

   public boolean isSelected(MulColumn list) {
      if (list == mySelectedMulCol) return true;
      else return false;
   }

   public void selectList(List list) {
      mySelectedList = list;
      // Any list other than list one, even one not held here, clears list one's selection.
      if (list == myListOne) deSelectList(myListTwo);
      else deSelectList(myListOne);
   }

   public void selectList(MulColumn list) {
      mySelectedMulCol = list;
      if (list == myMulColOne) deSelectList(myMulColTwo);
      else deSelectList(myMulColOne);
   }

   private void deSelectList(List list) {
      // An index of -1 means no row is selected, so there is nothing to deselect.
      int index = list.getSelectedIndex();
      if (index != -1)
         list.deselect(index);
   }

   private void deSelectList(MulColumn list) {
      int index = list.getSelectedIndex();
      if (index != -1)
         list.deselect(index);
   }
}
