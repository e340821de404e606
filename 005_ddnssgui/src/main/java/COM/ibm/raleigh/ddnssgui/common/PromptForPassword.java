/*
 * Shows a small window with a masked password field and OK and cancel buttons, then checks the
 * typed password with a client_admin_auth object over the socket passed in. The constructor builds
 * the components, lays them out, creates and initialises the authenticator, and makes the window
 * visible. Clicking OK, pressing Enter on OK, or pressing Enter in the field sends the text to
 * caa.auth and stores its return code. The code then calls back into the PasswordUser with
 * success, failure or cancellation and disposes the window. Callers can read the stored code
 * afterwards through isPasswordValid or getPasswordReturnCode.
 */
package COM.ibm.raleigh.ddnssgui.common;

import COM.ibm.raleigh.tcpauth.client_admin_auth;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.Socket;

/**
 * The dialog for prompting the user for a password.
 */

public class PromptForPassword extends Frame implements
ActionListener,
KeyListener
{
	static final private String
	cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	 * Index that requestFocus and selectAll accept; any other value makes them do nothing.
	 */
	public static final int
	FIRST_FIELD                 = 0;

	private static final int
	NUM_BUTTONS                 = 2;
	/**
	 * Never assigned, so it keeps the int default 0: the OK label and button sit in slot 0 of the
	 * two-slot arrays and cancel in slot 1.
	 */
	private int
	OK_BUTTON;
	private final int
	CANCEL_BUTTON                       = 1;
	private static final int
	NUM_TEXT_FIELD_COLUMNS      = 40;

	private PasswordUser
	parent;

	private TextField
	thePassword;

	private Panel
	passwordPanel;

	private WrappedTextPanel
	passwordExplanation;

	private ButtonPanel
	buttonPanel;

	private Socket
	theSocketToUse;

	private client_admin_auth
	caa;
	/**
	 * Starts at -1 so the password counts as invalid until OK is handled; cancel sets it back to
	 * -1.
	 */
	private int
	passwordReturnCode                  = -1;

	private Button[]
	buttons;
	private String[]
	buttonLabels;

	/**
	 * gridBag and constraints lay out the frame itself; gridBagPanel and constraintsPanel lay out
	 * the inner password panel.
	 */
	private GridBagLayout
	gridBag;
	private GridBagConstraints
	constraints;
	private GridBagLayout
	gridBagPanel;
	private GridBagConstraints
	constraintsPanel;

    /**
     * Construct class PromptForPassword.
     *
     * @param parent object to notify.
     * @param explanation first text field explanation.
     * @param ttl frame title for this dialog.
     * @param stgOkButton string on button #0.
     * @param stgCancelButton string on button #1.
     * @param theSocketToUse The local socket connection for authentication.
     */

	public PromptForPassword(PasswordUser parent, String explanation, String ttl,
			String stgOkButton, String stgCancelButton, Socket theSocketToUse) {
		super(ttl);
		this.parent     = parent;
		this.setBackground(Color.lightGray);
		// Components must exist before addComponentsToGrid places them, so these two calls keep
		// this order.
		initComponents(explanation,stgOkButton,stgCancelButton);
		addComponentsToGrid();
		caa = new client_admin_auth();
		caa.init();
		this.theSocketToUse = theSocketToUse;
		setSize(400,150);
		setVisible(true);
	}

	public void requestFocus(int i) {
		switch(i) {
		case FIRST_FIELD:
			this.thePassword.requestFocus();
			break;
		default:
			break;
		}
	}

	public void selectAll(int i) {
		switch(i) {
		case FIRST_FIELD:
			this.thePassword.selectAll();
			break;
		default:
			break;
		}
	}

    /**
     * Return whether the user supplied password is valid.
     * @see client_admin_auth
     *
     * @return true if valid, false if not.
     */

	public boolean isPasswordValid() {
		// Only a return code of exactly 0 from caa.auth counts as valid; -1 (cancel or no answer
		// yet) and every other code count as invalid.
		if(passwordReturnCode == 0)
			return(true);
		return(false);
	}

    /**
     * Return the return code from the user supplied password validation.
     * @see client_admin_auth
     *
     * @return return code #.
     */

	public int getPasswordReturnCode() {
		return(passwordReturnCode);
	}

	/**
	 * Same as constrain but also adds the component to this frame. setConstraints keeps its own
	 * copy, so one constraints object can be reused and edited for the next component. A width or
	 * height of 0 equals GridBagConstraints.REMAINDER, making the component the last in its row or
	 * column.
	 */
	private void add(Component comp, GridBagLayout gbl, GridBagConstraints gbc,
			int xx, int yy, int xw, int yw) {
		gbc.gridx       = xx;
		gbc.gridy       = yy;
		gbc.gridwidth   = xw;
		gbc.gridheight  = yw;
		gbl.setConstraints(comp,gbc);
		this.add(comp);
	}

	/**
	 * Only sets the constraints; the caller adds the component to passwordPanel itself.
	 */
	private void constrain(Component comp, GridBagLayout gbl, GridBagConstraints gbc,
			int xx, int yy, int xw, int yw) {
		gbc.gridx       = xx;
		gbc.gridy       = yy;
		gbc.gridwidth   = xw;
		gbc.gridheight  = yw;
		gbl.setConstraints(comp,gbc);
	}

	private void initComponents(String explanation, String stgOkButton,
			String stgCancelButton) {
		passwordPanel           = new Panel();
		passwordExplanation     = new WrappedTextPanel(explanation);
		thePassword             = new TextField("",NUM_TEXT_FIELD_COLUMNS);
		thePassword.setEchoChar('*');
		// Lets keyPressed treat Enter in the field as pressing OK.
		thePassword.addKeyListener(this);
		initButtonPanel(stgOkButton,stgCancelButton);
		gridBag         = new GridBagLayout();
		constraints     = new GridBagConstraints();
		gridBagPanel    = new GridBagLayout();
		constraintsPanel = new GridBagConstraints();
	}

	private void addComponentsToGrid() {
		setLayout(gridBag);
		constraints.fill        = GridBagConstraints.NONE;
		constraints.anchor      = GridBagConstraints.CENTER;
		constraints.weightx     = 1.0;
		constraints.weighty     = 1.0;

		passwordPanel.setLayout(gridBagPanel);
		// Explanation at row 0, one row high, filling the rest of the row; the field below it at
		// row 1 fills the rest of the panel.
		constrain(passwordExplanation,gridBagPanel,constraintsPanel,0,0,0,1);
		passwordPanel.add(passwordExplanation);
		constrain(thePassword,gridBagPanel,constraintsPanel,0,1,0,0);
		passwordPanel.add(thePassword);

		add(passwordPanel,gridBag,constraints,0,0,0,1);

		constraints.fill        = GridBagConstraints.NONE;
		// The button panel keeps its own size and sits at the right edge of row 1.
		constraints.anchor      = GridBagConstraints.EAST;

		add(buttonPanel,gridBag,constraints,0,1,0,0);
	}

	private void initButtonPanel(String stgOkButton, String stgCancelButton) {
		buttonLabels    = new String[NUM_BUTTONS];
		buttonLabels[OK_BUTTON] = stgOkButton;
		buttonLabels[CANCEL_BUTTON] = stgCancelButton;
		buttons         = new Button[buttonLabels.length];
		for(int i=0; i<buttonLabels.length; i++) {
			buttons[i] = new Button(buttonLabels[i]);
			buttons[i].addActionListener(this);
			// Needed so Enter on a focused button acts like clicking it.
			buttons[i].addKeyListener(this);
		}
		buttonPanel = new ButtonPanel(this,buttons);
	}

	private void handleButton(Button but) {
		// Passes false and the pressed button to buttonPanel before any authentication or callback
		// runs.
		buttonPanel.setEnabled(false,but);
		if(but == buttons[OK_BUTTON]) {
			// Sends the typed text over theSocketToUse and keeps whatever code comes back.
			passwordReturnCode = caa.auth(theSocketToUse,thePassword.getText());
			if(isPasswordValid())
				parent.passwordValidationSucceeded();
			else
				parent.passwordValidationFailed();
		}
		if(but == buttons[CANCEL_BUTTON]) {
			passwordReturnCode = -1;
			parent.passwordValidationCancelled();
		}
		// Runs after either button, so each window handles exactly one OK or cancel and then
		// closes.
		this.dispose();
	}

	public void actionPerformed(ActionEvent evt) {
		Object src = evt.getSource();
		// Only buttons are registered for actions, so other sources are ignored.
		if(src instanceof Button)
			handleButton((Button) src);
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		Object src = e.getSource();
		// Enter on a button acts on that button; Enter in the password field acts as OK. Every
		// other key is ignored.
		if(e.getKeyCode() == KeyEvent.VK_ENTER) {
			if(src instanceof Button) {
				handleButton((Button) src);
			} else if(src == thePassword) {
				handleButton(buttons[OK_BUTTON]);
			}
		}
	}

	public void keyReleased(KeyEvent e) {
	}

}
