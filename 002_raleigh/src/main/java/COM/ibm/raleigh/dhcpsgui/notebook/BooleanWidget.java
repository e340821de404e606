/*
 * Edits one yes/no keyword of the current item through a drop-down whose choices depend on whether
 * a value is inherited. populatePanel needs the Choice built by layoutPanel; it fills the list,
 * preselects an entry and remembers the starting index. saveState writes back only when that index
 * has changed.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.BooleanKeyword;

import java.awt.Choice;
import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

class BooleanWidget extends KeywordWidget {

    Choice ch;
    int originalSelected;
    
    BooleanWidget(String keyword, String text) {
        super(keyword, text);
    }

    public void layoutPanel(Font textFont, Font titleFont) {
        super.layoutPanel(textFont, titleFont);

        ch = new Choice();
	Insets save = new Insets(0,20,0,0);
	gbc.insets = save;
        add(ch, gbl, gbc);
    }
    
    public void populatePanel() {
        ch.removeAll();
        BooleanKeyword newkey = (BooleanKeyword)curItem.getKeyword(keyword);
        BooleanKeyword oldkey = (BooleanKeyword)parent.getApplicableKeyword(keyword);
        // Without an inherited value there is no default to fall back to, so only the two plain
        // choices are offered.
        if (oldkey == null) {
            ch.addItem(TEXT_BUTTON_YES);
            ch.addItem(TEXT_BUTTON_NO);
        } else {
            ch.addItem(TEXT_ALWAYS_YES);
            ch.addItem(TEXT_ALWAYS_NO);
            StringBuffer oldText = new StringBuffer();
            if (oldkey.getValue()) {
                oldText.append(TEXT_BUTTON_YES);
            } else {
                oldText.append(TEXT_BUTTON_NO);
            }
            // Fills the default entry's text with the name of the object that owns the inherited
            // keyword and that keyword's value shown as yes or no.
            Object[] paramList = {oldkey.getParent().getName(), oldText.toString()};
            String useDefaultText = MessageFormat.format(TEXT_USE_DEFAULT, paramList);
            ch.addItem(useDefaultText);
        }
        // YES, NO and DEFAULT are used as list indexes, so they must match the order in which the
        // items were added above.
        if (newkey == null) {
            if (oldkey == null) {
                ch.select(NO);
            } else {
                ch.select(DEFAULT);
            }
        } else {
            if (newkey.getValue()) {
                ch.select(YES);
            } else {
                ch.select(NO);
            }
        }
        originalSelected = ch.getSelectedIndex();
    }
    
    public boolean saveState() {
        int newSelected = ch.getSelectedIndex();
        if (newSelected != originalSelected) {
            // Choosing the default removes the item's own keyword, so the inherited value applies
            // again.
            if (newSelected == DEFAULT) {
                curItem.removeKeyword(keyword);
            } else {
                if (newSelected == NO) {
                    curItem.setBooleanKeyword(keyword, false);
                } else {
                    curItem.setBooleanKeyword(keyword, true);
                }
                
            }
        }
        return true;
    }
}
