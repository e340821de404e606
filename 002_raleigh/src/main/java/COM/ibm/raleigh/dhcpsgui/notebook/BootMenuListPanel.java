package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * A Panel to collect a list of boot menu entries (server type and description).
 *
 */
public class BootMenuListPanel extends Panel implements OptionInputPanel,ActionListener, KeyListener,ItemListener
{

    /**
     * The copyright string.
     */
    static final String copyright =
        "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

    /*
      Note that there is a number of text strings used directly in this class.
      These strings, for now, have not been converted.

      "Description" -- used to initialize one of the TextFields

*/
    private static final String ERROR_REQUIRED_FIELDS =
    DHCPServerGUI.getResourceString("ERROR_REQUIRED_FIELDS");
    private static final String TEXT_BUTTON_ADD =
    DHCPServerGUI.getResourceString("TEXT_BUTTON_ADD");
    private static final String TEXT_BUTTON_REMOVE =
    DHCPServerGUI.getResourceString("TEXT_BUTTON_REMOVE");

    /**
     * OptionSkeleton set by setFormat</p>
     */
    private OptionSkeleton skeleton;

    Label bootMenuListLabel,  serverType,  description;
    Choice newServerType;
    TextField newDescription;
    Button buttonAdd,  buttonRemove;
    List bootMenuList;
    /**
     * -1 means no row is selected; Remove then does nothing.
     */
    int selectedIndex = -1;
    String dataType;

    NotebookFrame callingNotebook;

    private static TcpipLocale thisLocale = DHCPServerGUI.getDHCPLocale();

    private static ResourceBundle thisBundle;
    private static final String bundleName =
    "COM.ibm.raleigh.dhcpsgui.resource.PXEOptionResources";
    /**
     * The bundle is loaded on first use and cached in a static field. A failed lookup is printed
     * to stderr and raised as ShouldNotOccurException.
     */
    static String getResourceString(String key)
    {
        if (thisBundle == null)
        {
            thisBundle = ResourceBundle.getBundle(bundleName, TcpipLocale.getLocale());
            if (thisBundle == null)
            {
                throw new ShouldNotOccurException("The resource bundle for this " + "locale cannot be found");
            }
        }

        try
        {
            return thisBundle.getString(key);

        } catch (Exception e)
        {
            System.err.println("OpSkel - getResourceString() for string " + key + " -- exception is <" + e + ">");

            throw new ShouldNotOccurException();
        }
    }

    /**
     * Constructor that sets up the buttons and listeners for textfields, choice, labels, etc</p>
     */
    public BootMenuListPanel()
    {

        layoutPanel();
    }

    /**
     * Extracts option data from a string seperated by white space</p>
     * Currently only finds the next white space to determine logical end of string of option data</p>
     * <B> Precondition: </B> at least 1 white space char must follow each entry</p>
     * @param optionData, String containing option data seperated by white space</p>
     */
    public void populate(String optionData)
    {

        // Any entries already in the list are discarded and the input controls reset before
        // parsing.
        resetFields();

        String number = "";
        String description = "";
        int numQuotes = 0;
        int closingQuotes = 0;


        final String delimiter = " ";

        String trimmedString = optionData.trim();
        int dataLength = trimmedString.length();

        int startChar = 0;

        // Expects a type followed by a quoted description. For example, 0 "Boot A" 65535 "Local"
        // adds "0 Boot A" and "65535 Local".
        while (dataLength > 0)
        {
            int endSpace = trimmedString.indexOf(delimiter);

            //process if there is a space
            if (endSpace >= 0)
            {
                //i.e. use the space to find out where the next string of option data starts
                // get the data that comes before this string
                number = trimmedString.substring(startChar, endSpace);

                // Trimming skips any run of spaces between the type and the opening quote.
                trimmedString = trimmedString.substring(endSpace + 1).trim();

                //find the start of the next string
                numQuotes = 0;

                // Counts leading quote characters. The length check stops before charAt would run
                // past the end.
                while (true)
                {
                    if (trimmedString.charAt(numQuotes) == '\"')
                    {
                        ++numQuotes;
                    } else
                    {
                        break;
                    }

                    if (trimmedString.length() == numQuotes)
                    {
                        break;
                    }
                }

                //if there are quotes ahead of the string take them off.
                String quotedDescription = trimmedString.substring(numQuotes).trim();

                closingQuotes = 0;

                // No closing quote means parsing stops. Entries added so far are kept.
                endSpace = quotedDescription.indexOf("\"");

                if (endSpace >= 0)
                {
                    quotedDescription = quotedDescription.substring(endSpace);
                } else
                {
                    //there was something wrong
                    return;
                }

                while (true)
                {

                    if (quotedDescription.charAt(closingQuotes) == '\"')
                    {
                        ++closingQuotes;
                    } else
                    {
                        break;
                    }

                    if (quotedDescription.length() == closingQuotes)
                    {
                        break;
                    }
                }

                //make sure number of opening and closing quotes match
                int quote = numQuotes;

                // If opening and closing quote counts differ, parsing stops and earlier entries
                // stay in the list.
                if (quote != closingQuotes)
                {
                    return;
                }

                // With one quote each side this strips both quotes. For "Boot A" the closing quote
                // is at 6 in the text after the opening quote, giving substring(1, 7) = Boot A.
                description = trimmedString.substring(1, endSpace + quote - 1 + closingQuotes);

                //make sure the data will not be gibberish
                if (number.length() > 0 && description.length() > 0)
                {
                    // Entries are held unquoted as "type description"; getUserInput adds the
                    // quotes back.
                    bootMenuList.addItem(number + " " + description);
                }

                //adjust index to get off delimiter

                trimmedString = trimmedString.substring(endSpace + numQuotes + closingQuotes).trim();
                dataLength = trimmedString.length();
                closingQuotes = 0;
                numQuotes = 0;
                number = "";
                description = "";
            } else
            {
                // Text with no further space, such as a type with no description, is ignored.
                break;
            }
        }
    }

    public void actionPerformed(ActionEvent ae)
    {
        Object obj = ae.getSource();

        if (obj instanceof Button)
        {
            handleButton((Button) obj);

        }
    }

    /**
     * selection changes in the boot menu list handled here</p>
     */
    public void itemStateChanged(ItemEvent ie)
    {
        Object obj = ie.getSource();

        if (obj == bootMenuList)
        {
            // The list allows a single selection, so this is that row's index or -1.
            selectedIndex = bootMenuList.getSelectedIndex();
        }
    }

    /** Builds the option data string from the entries in the boot menu list,
     *  each as the server type followed by the quoted description.
     * @return element String
     */
    public String getUserInput()
    {
        StringBuffer buf = new StringBuffer();
        int numEntries = bootMenuList.getItemCount();

        int index = 0;

        String tmp;

        String number = null;

        String description = null;

        // Reverses populate: "0 Boot A" becomes 0 "Boot A" followed by a space. An empty list
        // gives "".
        for (int j = 0; j < numEntries; j++)
        {

            tmp = bootMenuList.getItem(j);

            if (tmp.length() > 0)
            {
                // Every entry made by this class contains a space. Splitting at the first one
                // keeps any spaces inside the description.
                index = tmp.indexOf(" ");
                number = tmp.substring(0, index);
                description = tmp.substring(index).trim();
                // Dont add garbage
                if (number.length() > 0 && description.length() > 0)
                {
                    buf.append(number + " " + ("\"" + description + "\"") + " ");
                }
            }

        }
        return buf.toString();
    }

    /**
     * Clears the generated list
     * </p>Resets various fields to default so user needs to consciously make clear choices</p>
     */
    public void resetFields()
    {

        bootMenuList.removeAll();
        selectedIndex = -1;
        newServerType.select(0);
        newDescription.setText("");
    }

    /**
     * Sets the skeleton describing the option and the labels from its label set.
     * @param optionBucket,an OptionSkeleton class which holds information about the dataType,etc</p>
     * @param defaultFont sets up the font for any labels used here</p>
     */
    public void setFormat(OptionSkeleton optionBucket, Font defaultFont)
    {
        // The first label in the set names the server-type column and the second the description
        // column. A missing label keeps the text loaded from the resources.
        skeleton = optionBucket;

        // Get the datatype
        dataType = skeleton.getDatatype();

        Enumeration e = skeleton.getLabelSet();

        if (e.hasMoreElements())
        {
            serverType.setText((String) e.nextElement());
        }
        if (e.hasMoreElements())
        {
            description.setText((String) e.nextElement());
        }
    }

    /**
     * Sets the calling notebook to <B> myNotebook </B></p>
     * Needed to display errors in the proper notebook
     * @param myNotebook, the calling notebook
     */
    public void setCaller(NotebookFrame myNotebook)
    {
        callingNotebook = myNotebook;

    }

    /**
     * Lays out the panel.</p>
     * All componenets in the bootMenuListPanel are added. Various listeners are also added here.</p>
     */
    private void layoutPanel()
    {

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);

        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        serverType = new Label(getResourceString("OPT8LL1"));
        add(serverType, gbl, gbc, 0, 0, 1, 1); // col row width height

        description = new Label(getResourceString("OPT8LL2"));
        add(description, gbl, gbc, 1, 0, 0, 1);

        newServerType = new Choice();

        // The last choice is labelled with server type 65535
        for (int i = 1; i < 11; i++)
        {
            int number = i - 1;

            if (i == 10)
            {
                i = 65535;
                newServerType.add("(" + i + ")" + getResourceString("OPT8L" + i));
            } else
            {
                newServerType.add("(" + number + ")" + getResourceString("OPT8L" + i));
            }
        }
        add(newServerType, gbl, gbc, 0, 1, 1, 1); // col row width height

        newDescription = new TextField("Description");
        add(newDescription, gbl, gbc, 1, 1, 0, 1); // col row width height

        buttonAdd = new Button(TEXT_BUTTON_ADD);
        buttonAdd.setBackground(Color.lightGray);
        buttonAdd.addActionListener(this);
        buttonAdd.addKeyListener(this);
        gbc.anchor = GridBagConstraints.SOUTH;
        add(buttonAdd, gbl, gbc, 0, 2, 0, 1); // col row width height

        gbc.anchor = GridBagConstraints.WEST;
        bootMenuListLabel = new Label();
        gbc.anchor = GridBagConstraints.WEST;
        add(bootMenuListLabel, gbl, gbc, 0, 3, 0, 1); // col row width height

        bootMenuList = new List(3, false); // 3 rows, dontallowmultiple-selection
        bootMenuList.addItemListener(this);
        gbc.fill = GridBagConstraints.HORIZONTAL;

        add(bootMenuList, gbl, gbc, 0, 4, 0, 2);

        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.CENTER;

        buttonRemove = new Button(TEXT_BUTTON_REMOVE);
        buttonRemove.setBackground(Color.lightGray);
        buttonRemove.addActionListener(this);
        buttonRemove.addKeyListener(this);

        add(buttonRemove, gbl, gbc, 0, 6, 0, 0);

    }

    /**
     * Add the component to this panel
     *
     * @param  c any component
     * @param  gbl GridBagLayout
     * @param  gbc   GridBagConstraints
     * @param  cell_x column number
     * @param  cell_y row number
     * @param  occup_x   horizental number of occupied cells
     * @param  occup_y   vertical number of occupied cells
     *
     */
    private void add(Component c, GridBagLayout gbl, GridBagConstraints gbc, int cell_x, int cell_y, int occup_x, int occup_y)
    {

        gbc.gridx = cell_x;
        gbc.gridy = cell_y;

        gbc.gridwidth = occup_x;
        gbc.gridheight = occup_y;

        gbl.setConstraints(c, gbc);
        add(c);
    }

    /**
     * </p>KeyListener implementation</p>
     */
    public void keyTyped(KeyEvent ke)
    {
    }

    /** Pressing Enter on a button acts like clicking it
     * @param ke
     */
    public void keyPressed(KeyEvent ke)
    {

        Object obj = ke.getSource();

        if (ke.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (obj instanceof Button)
            {
                handleButton((Button) obj);
            }
        }
    }

    public void keyReleased(KeyEvent ke)
    {
    }

    /**
     * </p>Generic handler for button events. </p>
     * Add puts the chosen server type and description into the list; Remove deletes the selected entry.</p>
     * @param b the button to be handled
     */
    private void handleButton(Button b)
    {

        if (b == buttonAdd)
        {
            // Choice index 0 to 8 is used as the server type itself. Index 9 stands for 65535, as
            // labelled in layoutPanel.
            int serverTypeInt = newServerType.getSelectedIndex();

            String description = newDescription.getText();

            //verify user has entered a description before continuing
            if (description.trim().length() == 0)
            {
                StringBuffer reqFieldList = new StringBuffer();
                reqFieldList.append(getResourceString("OPT9L2"));

                Object[] nlsArgs = {reqFieldList.toString()};
                Message msg = new Message(MessageFormat.format(ERROR_REQUIRED_FIELDS, nlsArgs));
                callingNotebook.displayError(msg);
                return;
            }

            if (serverTypeInt == 9)
            {
                serverTypeInt = 65535;
            }
            // The description is stored as typed, untrimmed and unquoted.
            bootMenuList.addItem(serverTypeInt + " " + description);

            newServerType.select(0);
            newDescription.setText("");
        } else
        {

            if (b == buttonRemove)
            {
                if (bootMenuList != null)
                {
                    if (selectedIndex >= 0)
                    {
                        // Deleting shifts the rows below, so the stored index is cleared until the
                        // next selection.
                        bootMenuList.delItem(selectedIndex);
                        selectedIndex = -1;
                    }
                }

            }
        }

    }

}
