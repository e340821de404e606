/*
 * A checkbox that locks a paired text field, and an optional units choice, while it is checked and
 * unlocks them when it is cleared. Mouse clicks arrive through itemStateChanged, and the Enter key
 * arrives through keyPressed. Both paths end in checkboxAction.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class CheckboxWithAssociatedTextField extends Checkbox
                                      implements ItemListener, KeyListener
{
    TextField tf;
    Choice unitsChoice;

    CheckboxWithAssociatedTextField(String label, TextField tf,
                                    Choice unitsChoice)
    {
        super(label);
        this.tf = tf;
        this.unitsChoice = unitsChoice;
        this.addItemListener(this);
        this.addKeyListener(this);
        setBackground(Color.lightGray);
    }

    public void itemStateChanged(ItemEvent e)
    {
        checkboxAction();
    }

    protected void checkboxAction()
    {
        // Editability is the inverse of the check state: checked makes the field read-only, and
        // unchecked restores editing.
        tf.setEditable(!getState());
        if (unitsChoice != null)
            unitsChoice.setEnabled(!getState());
    }

    public void keyTyped(KeyEvent e) {};

    /* allows us to check via the keyboard
     */
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // AWT's setState fires no ItemEvent, so the field and choice would stay stale unless
            // checkboxAction is called here.
            this.setState(!this.getState());
            checkboxAction();
        }
    };

    public void keyReleased(KeyEvent e) {};
}
