package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Button;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

// The Class for the platform panel.  This class really doesn't do much
//     in terms of high-level list function.  Most of the work is done by
//     the base class. It does know a little bit about its composite
//     objects, namely the buttons.

public class PlatformListPanel extends ListPanel
{
    private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";

    private static final String EMPTY_QUOTED_STRING = "\"\"";
	private static final String PLATFORM_PANEL_LABEL = "";
	/**
	 * These are placeholders that setFieldLabels() replaces with resource text. NUM_LABELS must
	 * match their count, and CPU_FIELD and OS_FIELD index into them.
	 */
	private static final String labels[] = {"", ""};
	private static final int NUM_LABELS = 2;

	private static final int CPU_FIELD = 0;
	private static final int OS_FIELD = 1;

	private ListPanelUser parent;

	private ResourceBundle resources;

	private PlatformList platformList;

	private msgBox requiredBox;


	public PlatformListPanel(ListPanelUser parent,
							 ResourceBundle resources,
							 int numVisibleRows)

	{
		super((Container)parent,
			  resources,
			  PLATFORM_PANEL_LABEL,
			  labels,
			  numVisibleRows,
			  resources.getString("PLATFORM_EXPLANATION_LABEL"),
			  null);

		this.parent = parent;
		this.resources = resources;
		platformList = new PlatformList();

		setFieldLabels();
	}


	/**
	 * Field text is escaped before storing, so the list holds the same form Platform.toString()
	 * writes. setPlatform and setPlatformList unescape it again for display.
	 */
	public Platform getPlatform()
	{
		Platform currentPlatform;
		DDNSStringTranslator tempTranslator;

		tempTranslator = new DDNSStringTranslator(getCPUField());
		String workCPUField = tempTranslator.toEscapedString();
		tempTranslator = new DDNSStringTranslator(getOSField());
		String workOSField = tempTranslator.toEscapedString();

		currentPlatform = new Platform(workCPUField, workOSField);

		return(currentPlatform);
	}


	/**
	 * Fills the entry fields and records the platform; the displayed rows are not changed here. A
	 * null platform is ignored.
	 */
	public void setPlatform(Platform currentPlatform)
	{
		if (currentPlatform != null)
		{
			DDNSStringTranslator tempTranslator;

			tempTranslator = new DDNSStringTranslator(currentPlatform.getCPU());
			String workCPUField = tempTranslator.fromEscapedString();
			tempTranslator = new DDNSStringTranslator(currentPlatform.getOS());
			String workOSField = tempTranslator.fromEscapedString();

			setCPUField(workCPUField);
			setOSField(workOSField);

			platformList.addPlatform(currentPlatform);
		}
	}


	public PlatformList getPlatformList()
	{
		return(platformList);
	}


	/**
	 * Do not pass the list returned by getPlatformList(), because clearPlatformList() empties that
	 * same object before it is read. The panel keeps its own copy, so later adds or removes on the
	 * argument do not reach it.
	 */
	public void setPlatformList(PlatformList platformList)
	{
		// Start from scratch with an empty list.
		clearPlatformList();

		if (platformList != null)
		{
			Platform currentPlatform = null;
			String workCPUField = null;
			String workOSField = null;
			DDNSStringTranslator translator;

			for (int index = 0; index < platformList.size(); index++)
			{
				currentPlatform = platformList.getPlatform(index);

				translator = new DDNSStringTranslator(currentPlatform.getCPU());
				workCPUField = translator.fromEscapedString();
				translator = new DDNSStringTranslator(currentPlatform.getOS());
				workOSField = translator.fromEscapedString();

				// Each row is cpu, separator, os; handleRemove() splits rows on the same
				// separator.
				super.addItem(new String(workCPUField + super.getTextSeparator() + workOSField));
			}
		}

		// Now create a local working copy of the platform list argument.
		this.platformList = new PlatformList(platformList);
	}


	public void clearPlatformList()
	{
		super.removeAll();
		platformList.clearPlatformList();
	}


	/**
	 * Buttons are matched by identity against the base class's add and remove buttons; any other
	 * button is ignored.
	 */
	private void handleButton(Button button)
	{
		if (button == super.getAddButton())
		{
			handleAdd();
		}
		else if (button == super.getRemoveButton())
		{
			handleRemove();
		}
	}


	/**
	 * CPU is checked before OS, and only the first missing field is reported. On failure the
	 * fields are written back, a message box is shown, and that field is selected and focused. The
	 * platform is recorded only when both fields are filled.
	 */
	protected void handleAdd()
	{
		boolean fieldsAllFull = true;

		// Grab the text out of the text fields.
        String workCPUField = getCPUField();
		String workOSField = getOSField();

        // Make sure CPU type is filled in.
		if (workCPUField != null &&
			workCPUField.length() > 0)
		{
			// Save the text back in the mutated fields.
			setCPUField(workCPUField);
		}
		else
		{
			// Save the text back in the mutated fields.
			setCPUField(workCPUField);
			setOSField(workOSField);

			// Instantiate the message box
            requiredBox = new msgBox(this.resources,
									 this.resources.getString("APP_TITLE"),
									 this.resources.getString("CPU_REQUIRED_TEXT"),
									 1, true);

			// Select the contents of the field
			selectAll(CPU_FIELD);

			// Adjust the insertion position to the first character position.
			requestFocus(CPU_FIELD);

			// Don't allow add this time.
			fieldsAllFull = false;
		}

		// Make sure OS is filled in.
		if (fieldsAllFull == true)
		{
			if (workOSField != null &&
				workOSField.length() > 0)
			{
				// Save the text back in the mutated fields.
				setOSField(workOSField);
			}
			else
			{
				// Save the text back in the mutated fields.
				setCPUField(workCPUField);
				setOSField(workOSField);

				// Instantiate the message box
				requiredBox = new msgBox(this.resources,
										 this.resources.getString("APP_TITLE"),
										 this.resources.getString("OS_REQUIRED_TEXT"),
										 1, true);

				// Select the contents of the field
				selectAll(OS_FIELD);

				// Adjust the insertion position to the first character position.
				requestFocus(OS_FIELD);

				// Don't allow add this time.
				fieldsAllFull = false;
			}
		}

		// If the fields are all full, then let's do the rest of this.
		if (fieldsAllFull == true)
		{
			// Go ahead and add it to the manual list.
			platformList.addPlatform(getPlatform());

			// The list is updated before the base class handles the add.
			super.handleAdd();
		}
	}


	/**
	 * Each selected row is split back into cpu and os, re-escaped to match the stored form and
	 * deleted by value. Rows without the separator stay in platformList but are still passed on to
	 * super.handleRemove().
	 */
	protected void handleRemove()
	{
		String item = null;
		String manItem = null;
		String workCPUStr = null;
		String workOSStr = null;
		DDNSStringTranslator translator;

		String textSeparator = super.getTextSeparator();

		int separatorLength = textSeparator.length();
		int separatorPosition = -1;

		int selectedIndices[] = super.getSelectedIndexes();
		int index = selectedIndices.length - 1;

		while (index >= 0)
		{
			item = new String(super.getItem(selectedIndices[index]));

			separatorPosition = item.indexOf(textSeparator);

			if (separatorPosition != -1)
			{
				translator = new DDNSStringTranslator(item.substring(0, separatorPosition));
				workCPUStr = translator.toEscapedString();
				translator = new DDNSStringTranslator(item.substring(separatorPosition + separatorLength, item.length()));
				workOSStr = translator.toEscapedString();

				Platform tempPlatform = new Platform(workCPUStr, workOSStr);
				platformList.deletePlatform(tempPlatform);
			}

			index--;
		}

		super.handleRemove();
	}


	private String getCPUField()
	{
		return(super.getTextField(CPU_FIELD));
	}


	private void setCPUField(String textString)
	{
		super.setTextField(CPU_FIELD, textString);
	}


	private String getOSField()
	{
		return(super.getTextField(OS_FIELD));
	}


	private void setOSField(String textString)
	{
		super.setTextField(OS_FIELD, textString);
	}


	private void setFieldLabels()
	{
		String fieldLabelStrings[] = new String[NUM_LABELS];

		fieldLabelStrings[CPU_FIELD] = new String(resources.getString("CPU_TYPE_LABEL"));
		fieldLabelStrings[OS_FIELD] = new String(resources.getString("OP_SYS_LABEL"));

		super.setFieldLabels(fieldLabelStrings);
	}


	public void actionPerformed(ActionEvent event)
	{
		Object eventObject = event.getSource();

		if (eventObject instanceof Button)
		{
			handleButton((Button)eventObject);
			// This panel updates its own list before the parent sees the same button.
			parent.handleButton((Button)eventObject);
		}
	}


	public void keyTyped(KeyEvent event)
	{
		// Nothing to do here.
	}


	public void keyPressed(KeyEvent event)
	{
		Object eventObject = event.getSource();

		// Enter on a focused button acts like a click.
		if (event.getKeyCode() ==  event.VK_ENTER &&
			eventObject instanceof Button)
		{
			handleButton((Button)eventObject);
			parent.handleButton((Button)eventObject);
		}
	}


	public void keyReleased(KeyEvent event)
	{
		// Nothing to do here.
	}
}
