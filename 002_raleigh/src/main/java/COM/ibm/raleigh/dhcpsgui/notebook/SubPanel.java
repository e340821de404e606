package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.Lease;
import COM.ibm.raleigh.dhcpsgui.biz.Message;

import java.awt.Font;

/**
 * This interface must be implemented for each "subpanel" that has lease
 * variables to update; the implemented method (updateField) puts Lease
 * information in the subpanel's fields.
 */

interface SubPanel {
    void layoutPanel(Font boldLabelFont, Font plainLabelFont);
    /**
     * Implementations fill their fields from the Lease and report the outcome as a Message.
     */
    Message updateField(Lease asl);
}
