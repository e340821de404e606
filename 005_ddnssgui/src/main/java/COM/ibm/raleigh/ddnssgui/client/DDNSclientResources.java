/*
 * Supplies the English user-interface text for the DDNS administrator client as a table of
 * key/value pairs, covering window titles, labels, menu items, button captions, validation
 * messages, wait messages and tab-view sizes. The class extends ListResourceBundle, so all lookups
 * go through the inherited getString or getObject methods, and the only code here hands the
 * library the static table. When the bundle is loaded with ResourceBundle.getBundle under this
 * class's full name, any locale without a more specific bundle falls back to these values. Values
 * holding braces such as {0} or {1,number,#####} are in java.text.MessageFormat pattern syntax, so
 * they need their arguments filled in before they are shown.
 */
package COM.ibm.raleigh.ddnssgui.client;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle turns the pairs from getContents into a lookup map the first time a key is
 * requested and keeps that map for later lookups. If the same key appeared twice in the table, the
 * later pair would replace the earlier one in that map. A key that is not in the table, and not in
 * any parent bundle, makes getString throw MissingResourceException instead of returning null. A
 * null key or null value in the table makes the map building throw NullPointerException.
 */
public class DDNSclientResources extends java.util.ListResourceBundle {


     /**
      * Returns the shared static table itself, not a copy, so each call gives back the same array
      * object. The library reads it when it builds its lookup map, so the array must be fully
      * filled before the first key lookup.
      */
     public Object[][] getContents() {
                   // Every row is a two-element array with a String key first and a String value
                   // second. ListResourceBundle expects exactly that shape when it builds its map.
                   return contents; }

     /**
      * Values are returned exactly as written, trailing spaces included, so "NO_BUTTON" yields "No
      * " and "ADD_LABEL" yields "Add" followed by eight spaces. The *_TABVIEW_WIDTH,
      * *_TABVIEW_HEIGHT and MAIN_FRAME_* entries are stored as text, not numbers:
      * getString("AHF_TABVIEW_WIDTH") gives the string "600", which must be parsed, for example
      * with Integer.parseInt, before it can be used as a pixel size. With MessageFormat,
      * "MENU_VIEW_SOME_HOSTS1" and the argument 25 gives "Show 25 Hosts". With an English locale,
      * the integer style groups digits, so 1000 gives "Show 1,000 Hosts". The "#" digit patterns,
      * as in "INVALID_MAIL_PREFERENCE_TEXT", print the plain number with no grouping; 0 and 65535
      * give "between 0 and 65535". "RIGHT_TREE_TITLE" takes four arguments, {0} through {3}, so a
      * call that supplies fewer leaves the missing placeholders printed as literal text such as
      * "{3}".
      */
     static final Object[][] contents =
     {

        {"ADD_HOSTS_FRAME_NAME", "Add Hosts" },
        {"DETAILS_BUTTON_LABEL", "Details..." },
        {"HOST_PANEL_LABEL", "Host name and IP address" },
        {"ADD_HOSTS_INFO_LABEL", "To add hosts to a domain, select the domain, type a host name (not fully qualified), type an IP address, and press Add. "
        + " To configure other host options, select a host and press Details." },
        {"INVALID_DETAILS_BUTTON_DATA_TEXT", "Either the host name and IP address fields must be filled in or a host must be selected from the list before pressing Details." },
        {"AHM_WAIT_MESSAGE", "Please wait while the hosts are added ..." },
        {"AHM_DUP_MSG", "A host with the name {0} in domain {1} already exists."
        + "  This host will not be added (and the existing host will not be affected)." },
        {"AHF_TABVIEW_WIDTH", "600" },
        {"AHF_TABVIEW_HEIGHT", "250" },
        {"TABVIEW_ALIAS_CFG_LABEL", "Alias Configuration" },
        {"TABVIEW_TTL_LABEL", "Cache Time" },
        {"ALIAS_HOST_FRAME_NAME", "Alias Host" },
        {"ALIAS_NAME_LABEL", "Alias name:" },
        {"ALIAS_HOST_NAME_LABEL", "Actual host name:" },
        {"FULLY_QUALIFIED_LABEL", "(fully qualified)" },
        {"TTL_EXPLANATION_LABEL", "Enter the maximum time that this record should be cached by other name servers (TTL value)." },
        {"TTL_ALIAS_LABEL", "Alias cache time" },
        {"ALIAS_COMMENTS_EXPLANATION_LABEL", "The comments for this alias are shown below." },
        {"ALIAS_SIG_KEY_EXPLANATION_LABEL", "The SIG and KEY records for this alias are shown below." },
        {"ALIAS_NAME_REQUIRED_TEXT", "You must fill in an alias name on this panel." },
        {"INVALID_ALIAS_NAME_TEXT", "An alias name is made up of one or more labels."
        + "  At least one label must contain a letter and may contain any series of digits, letters,"
        + " and hyphens up to 64 characters in length."
        + "  If there is more than one label, each label must be separated by a dot,"
        + " and the total length of all the labels must be less than 255 characters." },
        {"INVALID_ALIAS_TTL_TEXT", "The alias cache time (TTL) must be a whole number greater than 0." },
        {"DEFAULT_WINDOW_TEXT", "Please wait while the server is contacted..." },
        {"BUTTON_PANEL_OK", "OK" },
        {"BUTTON_PANEL_CANCEL", "Cancel" },
        {"BUTTON_PANEL_HELP", "Help" },
        {"YES_BUTTON", "Yes" },
        {"NO_BUTTON", "No " },
        {"EXIT_NOTEBOOK_BUTTON", "Exit Notebook" },
        {"RETURN_NOTEBOOK_BUTTON", "Return to Notebook" },
        {"CHILD_SERVERS_TITLE", "Child name servers for this domain" },
        {"CHILD_SERVERS_TEXT", "Enter the child domain name, host name, and IP address of the child name servers for this domain." },
        {"CHILD_DOMAIN_FIELD_LABEL", "Child domain:" },
        {"INVALID_CHILD_DOMAIN_NAME_TEXT",  "A domain name is made up of one or more labels."
        + "  At least one label must contain a letter and may contain any series of digits, letters,"
        + " and hyphens up to 64 characters in length."
        + "  If there is more than one label, each label must be separated by a dot,"
        + " and the total length of all the labels must be less than 255 characters." },
        {"NO_DOMAIN_NAME_TEXT", "Enter a domain name before entering a child domain name." },
        {"CREATE_DOMAIN_EXPLAINATION_LABEL", "The following domains were created as a result of adding reverse mappings for the host(s) that have been added or modified." },
        {"DDNS_ABOUT_FRAME_NAME", "IBM DDNS Server Administrator" },
        {"DDNS_ABOUT_VERSION_LABEL", "Version 1.0" },
        {"DDNS_APPLET_BUTTON_TITLE", "Start DDNS Server Administrator" },
        {"COMMAND_LINE_USAGE_1", "Usage: java COM.ibm.raleigh.ddnssgui."
        + "client.DDNSAdministratorClient TcpIpJavaLocale" },
        {"COMMAND_LINE_USAGE_2", "Usage: java COM.ibm.raleigh.ddnssgui."
        + "client.DDNSAdministratorClient TcpIpJavaLocale"
        + " serverName" },
        {"COMMAND_LINE_USAGE_3", "Usage: java COM.ibm.raleigh.ddnssgui."
        + "client.DDNSAdministratorClient TcpIpJavaLocale"
        + " serverIpAddress" },
        {"DYNAMIC_OPTIONS_LABEL", "Dynamic Options..." },
        {"DOMAIN_CONFIGURATION_TEXT", "Enter the complete domain name for which"
        + " this server will be the primary domain name server." },
        {"DOMAIN_LABEL", "Domain name:" },
        {"DOMAIN_TYPE_LABEL", "Domain type:" },
        {"DYNAMIC_LABEL", "Dynamic" },
        {"STATIC_LABEL", "Static" },
        {"ADMIN_E_MAIL_LABEL", "Domain administrator's e-mail address:" },
        {"DUPLICATE_HOST_NAME_TEXT", "The host name entered already exists"
        + " in this domain.  Enter a unique host name." },
        {"DOM_WAIT_MESSAGE", "Please wait while keys are generated..." },
        {"AUTO_REVERSE_MAP_LABEL", "Automatically create reverse mappings"
        + " for statically defined hosts in this domain." },
        {"SERIAL_NUM_LABEL", "Current serial number for domain data:  {0}" },
        {"SERVER_REFRESH_LABEL", "Secondary server refresh" },
        {"REFRESH_RATE_LABEL", "Secondary name servers should try to refresh "
        + "their data every:" },
        {"RETRY_INTERVAL_LABEL", "If the refresh fails, secondary name servers"
        + " should continually retry every:" },
        {"EXPIRE_TIME_LABEL_BEFORE", "If unable to refresh for:" },
        {"EXPIRE_TIME_LABEL_AFTER", "seconds, expire information about this domain." },
        {"DEFAULT_TTL_LABEL", "Default cache time (TTL) for this domain data on caching servers:" },
        {"DCP_SOA_CHANGED", "Changes to the SOA record." },
        {"DCP_NS_SET_CHANGED", "Changes to the defined set of name servers." },
        {"DCP_SEP_STATE_CHANGED", "Changes to the status of data separation for static and dynamic data." },
        {"DCP_DATA_NOT_SEPARATED", "Any changes made to static data." },
        {"DCP_MX_CHANGED", "Changes to the domain mail exchange data." },
        {"DCP_INFO_TEXT", "The name server must be stopped now to save the following data for this domain:" },
        {"DDPF_TABVIEW_WIDTH", "400" },
        {"DDPF_TABVIEW_HEIGHT", "250" },
        {"DDPF_FRAME_NAME", "Dynamic Data Properties" },
        {"DYNAMIC_DATA_EXPIRATION_TIME_LABEL", "Dynamic data expiration time:" },
        {"DYNAMIC_DATA_EXPIRATION_INFO_TEXT", "The dynamic data expiration time is how long dynamic data created or modified by the DDNS Server Administrator will exist on this name server." },
        {"DYNAMIC_DATA_EXTENSION_TIME_LABEL", "Dynamic data extension time:" },
        {"DYNAMIC_DATA_EXTENSION_INFO_TEXT", "The dynamic data extension time is how long a host name, alias name, or reverse host name will exist as a reserved name once all other data for the name has expired." },
        {"INVALID_EXPIRATION_TIME_TEXT", "The dynamic data expiration time must be a whole number greater than 0." },
        {"INVALID_EXTENSION_TIME_TEXT", "The dynamic data extension time must be a whole number greater than 0." },
        {"TABVIEW_DYNAMIC_DATA_PROPERTIES_LABEL", "Dynamic Data Properties" },
        {"DFSF_TABVIEW_WIDTH", "450" },
        {"DFSF_TABVIEW_HEIGHT", "200" },
        {"DYNAMIC_FILE_SAVE_FRAME_NAME", "Dynamic Changes Require the Server to be Stopped" },
        {"DYNAMIC_FILE_SAVE_EXPLANATION_LABEL", "The name server must be temporarily stopped to continue saving certain data in dynamic domains.  Look at the tab for each domain to see the affected data.  If the server is not stopped now, data not listed on the tabs will still be saved." },
        {"DFSF_STOP_SERVER_BUTTON", "Stop Server to Continue Save" },
        {"DFSF_NO_STOP_BUTTON", "Do Not Stop Server" },
        {"DOF_TABVIEW_WIDTH", "550" },
        {"DOF_TABVIEW_HEIGHT", "350" },
        {"TABVIEW_DYNAMIC_OPTIONS_LABEL", "Dynamic Options" },
        {"DYNAMIC_OPTIONS_FRAME_NAME", "Dynamic Options" },
        {"SECURITY_MODE_LABEL", "Security Mode" },
        {"SECURED_LABEL", "Client automatically creates its own host name" },
        {"PRESECURED_LABEL", "Only system administrator can create client's host name" },
        {"GENERATE_KEYS_BUTTON_LABEL", "Generate keys for hosts" },
        {"NO_KEY_TO_SEC_LABEL", "Include key and signature information when transferring data to secondary name servers" },
        {"BACKUP_CHECKBOX_LABEL", "Save copy of data before each update" },
        {"EXPIRED_SIG_LABEL", "Delete SIG records for expired host names" },
        {"EXPIRED_SIG_TIME_LABEL", "Delete every day at: " },
        {"TIME_SYNC_LABEL", "Adjust for client and server clock differences in determining data expiration times" },
        {"FORWARD_TIME_LABEL", "Forward adjusted expiration time when transferring data to secondary name servers" },
        {"OVERRIDE_CHECKBOX_LABEL", "Set a maximum time to cache dynamic data for this domain" },
        {"OVERRIDE_TIME_LABEL", "Maximum time:  " },
        {"INVALID_EXPIRE_TIME_TEXT", "The hour to delete SIG records must be a whole number between {0,number,##} and {1,number,###}." },
        {"INVALID_OVERRIDE_TTL_TEXT", "The maximum time to cache data must be a whole number greater than 0." },
        {"FEF_TABVIEW_WIDTH", "400" },
        {"FEF_TABVIEW_HEIGHT", "300" },
        {"FILE_ERRORS_FRAME_NAME", "Configuration File Errors" },
        {"BOOT_FILE_ERRORS_LABEL", "The following lines in the boot file are in error.  These lines will either be deleted or written as comments when the file is saved, depending on your settings." },
        {"CACHE_FILE_ERRORS_LABEL", "The following lines in the cache file are in error.  These lines will either be deleted or written as comments when the file is saved, depending on your settings." },
        {"DOMAIN_ERRORS_LABEL", "The following lines in the domain file are in error.  These lines will either be deleted or written as comments when the file is saved, depending on your settings." },
        {"FILE_ERRORS_BUSY_WAIT", "Please wait while the errors for domain {0} are retrieved." },
        {"TABVIEW_BOOT_FILE_LABEL", "Boot File" },
        {"TABVIEW_CACHE_FILE_LABEL", "Cache File" },
        {"TABVIEW_DOMAIN_LABEL", "Domain" },
        {"FILE_OPEN_FRAME_NAME", "Open boot file" },
        {"FILE_NAME_EXPLANATION_LABEL", "Enter the full path and file name of the boot file for the configuration you would like to open." },
        {"NAME_REQUIRED_TEXT", "Enter the full path and file name of a boot file." },
        {"FSF_TABVIEW_WIDTH", "400" },
        {"FSF_TABVIEW_HEIGHT", "150" },
        {"FILE_SAVE_FRAME_NAME", "File Save--Overwriting Files" },
        {"NOTIFY_ME_LABEL", "Don't warn me of files about to be overwritten" },
        {"DETAILS_LABEL", "The files listed below already exist:" },
        {"FILE_SAVE_EXPLANATION_LABEL", "The files listed on the Details tab already exist.  Replace existing files?" },
        {"TABVIEW_SAVE_LABEL", "Save Configuration" },
        {"TABVIEW_DETAILS_LABEL", "Details" },
        {"FIND_OBJECT_FRAME_NAME", "Find" },
        {"FIND_OBJECT_EXPLANATION_LABEL", "Enter the information for the item you would like to find." },
        {"OBJECT_TYPE_LABEL", "Item Type" },
        {"HOST_LABEL", "Host" },
        {"ALIAS_LABEL", "Alias" },
        {"FOF_DOMAIN_LABEL", "Domain" },
        {"NAME_LABEL", "Name:" },
        {"FIND_NAME_REQUIRED_TEXT", "Enter the name of the item you want to find." },
        {"HOST_NOT_FOUND_TEXT", "Host {0} does not exist in {1}" },
        {"ALIAS_NOT_FOUND_TEXT", "Alias {0} does not exist in {1}" },
        {"GKFAIL_EXPLANATION_LABEL", "The DDNS Server Administrator could not generate a key for the following names in the presecured domain {0}."
        + "  All other primary domain data has been saved.  Check to make sure the name server is running and that "
        + "{1} is reachable on the network, and then retry the key generation for the names that failed." },
        {"GKF_FRAME_NAME", "Generate Keys" },
        {"GKF_GENERATE_KEYS_LABEL", "Generate keys for:" },
        {"GKF_INSTRUCTIONS", "Enter the names of the hosts for which keys should be created." },
        {"GKF_PATH_LABEL", "Directory to store generated key file for each host: " },
        {"HOST_NAME_LABEL", "Host name:" },
        {"DOMAIN_NAME_LABEL", "Domain name:" },
        {"HF_TABVIEW_WIDTH", "575" },
        {"HF_TABVIEW_HEIGHT", "375" },
        {"HOST_FRAME_NAME", "Host" },
        {"IP_PANEL_LABEL", "IP Address" },
        {"IP_PANEL_TEXT", "Enter the IP address of this host."
        + "  If there are multiple interfaces, you may enter multiple IP addresses." },
        {"TEXT_LABEL", "Text:"},
        {"TEXT_EXPLANATION_LABEL", "Enter general text information to be included as a text resource record." },
        {"HF_TTL_EXPLANATION_LABEL", "For each of the records below, enter the maximum time that this record"
        + " should be cached by other name servers (TTL value)." },
        {"TTL_HOST_NAME_LABEL", "Host name cache time"},
        {"TTL_IP_ADDR_LABEL", "IP address cache time"},
        {"TTL_TEXT_LABEL", "Text cache time"},
        {"TTL_MAIL_LABEL","Mail exchange cache time"},
        {"TTL_PLATFORM_LABEL", "Platform cache time"},
        {"HF_COMMENTS_EXPLANATION_LABEL", "The comments for this host are shown below." },
        {"HF_SIG_KEY_EXPLANATION_LABEL", "The SIG and KEY records for this host are shown below." },
        {"HF_OTHER_RECORDS_EXPLANATION_LABEL", "Other records for this host are shown below." },
        {"HOST_NAME_REQUIRED_TEXT", "Enter a host name on this panel." },
        {"AT_LEAST_ONE_REQUIRED_TEXT", "Enter at least one of the following:  IP address, text,"
        + " mail exchange, platform, or other records." },
        {"INVALID_HOST_TTL_TEXT", "The host name cache time (TTL) must be a whole number greater than 0." },
        {"INVALID_IP_ADDR_TTL_TEXT", "The IP address cache time (TTL) must be a whole number greater than 0." },
        {"INVALID_TEXT_TTL_TEXT", "The text cache time (TTL) must be a whole number greater than 0." },
        {"INVALID_MAIL_TTL_TEXT", "The mail cache time (TTL) must be a whole number greater than 0." },
        {"INVALID_PLATFORM_TTL_TEXT", "The platform cache time (TTL) must be a whole number greater than 0." },
        {"TABVIEW_HOST_CFG_LABEL", "Host Configuration" },
        {"TABVIEW_TEXT_LABEL", "Text" },
        {"TABVIEW_MAIL_PANEL_LABEL", "Mail Exchange" },
        {"TABVIEW_PLATFORM_LABEL", "Platform" },
        {"HF_TABVIEW_TTL_LABEL", "Cache Times" },
        {"TABVIEW_COMMENTS_LABEL", "Comments" },
        {"TABVIEW_SIG_KEY_LABEL", "SIG and Key Records" },
        {"TABVIEW_OTHER_RECORDS_LABEL", "Other Records" },
        {"DUP_ALIAS_MSG", "An alias with the name {0} already exists."
        + "  Please enter another name." },
        {"DUP_REV_MSG", "An reverse mapping for the address {0} already exists."
        + "  Please enter another address." },
        {"DUP_HOST_MSG", "A host with the name {0} already exists."
        + "  Please enter another name." },
        {"MOD_FAILED_MSG", "The DDNS Server Administrator could not dynamically "
        + "update the name server with the changes you have made to {0}."
        + "  Check to make sure the name server is running and that {1} is reachable on the network,"
        + " and then retry the modifications." },
        {"MOD_WAIT_MESSAGE", "Please wait while the name server is dynamically updated..." },
        {"CVT_WAIT_MESSAGE", "Please wait while the reserved name is converted..." },
        {"CVT_HOST_FAILED_MSG", "The DDNS Server Administrator could not dynamically "
        + "update the name server with the changes necessary to convert {0}"
        + " to a host.  "},
        {"CVT_ALIAS_FAILED_MSG", "The DDNS Server Administrator could not dynamically "
        + "update the name server with the changes necessary to convert {0}"
        + " to an alias.  "},
        {"CVT_REV_HOST_FAILED_MSG", "The DDNS Server Administrator could not dynamically "
        + "update the name server with the changes necessary to convert {0}"
        + " to a reverse host.  "},
        {"CVT_FAILED_ADDITIONAL_MSG", "Check to make sure the name server is running and "
        + "that {0} is reachable on the network, and then retry the modifications." },
        {"DOMAIN_DATA_FRAME_NAME", "Domain Data for {0}" },
        {"BOOT_FILE_DATA_FRAME_NAME", "Boot File Data for {0}" },
        {"NO_BOOT_FILE_DATA", "No Boot File Data" },
        {"ROOT_SERVER_DATA_FRAME_NAME", "Root Server Data for {0}" },
        {"NO_ROOT_SERVER_DATA", "No Root Server Data" },
        {"RESOURCE_RECORD_FRAME_NAME", "Resource Records for {0}.{1}" },
        {"REV_HOST_RESOURCE_RECORD_FRAME_NAME", "Resource Records for {0}" },
        {"HTV_SPOPVIEWREC", "View Records" },
        {"HTV_SPOPCONVA", "Convert to Alias..." },
        {"HTV_SPOPCONVH", "Convert to Host..." },
        {"HTV_SPOPCONVR", "Convert to Reverse Host..." },
        {"HTV_SPOPVIEWSOA", "View SOA Record" },
        {"HTV_SIPADDRCOLUMNHEADING", "IP Address" },
        {"HTV_SNAMECOLUMNHEADING", "Name" },
        {"HTV_SDELETEMSG", "Deleting this host will remove all data associated with this"
        + " host from this name server.  Delete the host?" },
        {"HTV_DELETE_WAIT_MESSAGE", "Please wait while {0} is deleted... "},
        {"HTV_DELETE_FAILED_MSG1", "The DDNS Server Administrator could not dynamically delete {0}"
        + " from the name server."
        + "  Check to make sure the name server is running and that it is reachable on the network,"
        + " and then retry the deletion." },
        {"IMPORT_DOMAIN_FRAME_NAME", "Import Domain Data from File" },
        {"MSG_TEXT", "A domain with the name {0} already exists."
        + "  Please enter another name." },
        {"MSG_TEXT1", "The name {0} is not a valid domain name."
        + "  A domain name is made up of one or more labels."
        + "  At least one label must contain a letter and may contain any series of digits, letters,"
        + " and hyphens up to 64 characters in length."
        + "  If there is more than one label, each label must be separated by a dot,"
        + " and the total length of all the labels must be less than 255 characters."
        + "  Please enter another name." },
        {"IMPORT_EXPLANATION_LABEL", "Enter the name of the new primary domain and the name of the file that contains the new domain data." },
        {"DOMAIN_FILE_NAME_REQUIRED_TEXT", "Enter the full path and file name of a domain file." },
        {"DOMAIN_NAME_REQUIRED_TEXT", "Enter the name of the domain to add." },
        {"FILE_NAME_LABEL", "File name:"},
        {"IP_ADDRESS_FIELD_LABEL", "IP address:" },
        {"INVALID_IP_ADDR_TEXT", "The IP address must be specified in dotted-decimal notation:  four decimal numbers separated by dots, and each number must be between 0 and 255."},
        {"LP_NUM_FILES_LABEL", "Maximum number of log files to keep:" },
        {"LP_FILE_SIZE_LABEL", "Start a new log file after:" },
        {"LP_BYTES_LABEL", "kilobytes" },
        {"LOG_FILE_LABEL", "Log file" },
        {"LP_FILE_NAME_LABEL", "File name:" },
        {"LP_FILE_TEXT_LABEL", "This file contains the log of significant events."
        + "  You may modify the file name; the file extension will automatically be added by DNS"
        + " as determined by the maximum number of log files to keep.  This file is located in {0}" },
        {"LP_EXPL_TEXT", "The name server will log significant events.  You can "
        + "change how this information is stored by changing the following parameters:" },
        {"LOG_DEBUG_MESSAGES_LABEL", "Also log debug messages" },
        {"ADD_LABEL", "Add        "},
        {"REMOVE_LABEL", "Remove" },
        {"LIST_PANEL_OK_BOX_TEXT", "Complete all fields before pressing Add."  },
        {"MAIL_PANEL_LABEL", "Mail Exchange" },
        {"MAIL_HOST_LABEL", "Mail exchange host name:" },
        {"MAIL_PREFERENCE_LABEL", "Preference number:"},
        {"MAIL_PANEL_EXPLANATION_LABEL", "The mail exchange will either process or forward mail.  "
        + "Delivery will be attempted to mail exchanges with lower preference numbers first.  "
        + "The mail exchange host name must be fully qualified."
        + "  The preference number must be in the range {0,number,#} to {1,number,#####}." },
        {"INVALID_MAIL_PREFERENCE_TEXT", "The mail preference must be a whole number between {0,number,#}"
        + " and {1,number,#####}." },
        {"INVALID_MAIL_HOST_TEXT", "A host name is made up of one or more labels."
        + "  At least one label must contain a letter and may contain any series of digits, letters,"
        + " and hyphens up to 64 characters in length."
        + "  If there is more than one label, each label must be separated by a dot,"
        + " and the total length of all the labels must be less than 255 characters." },
        {"MAIN_FRAME_WIDTH", "550" },
        {"MAIN_FRAME_HEIGHT", "350" },
        {"APP_TITLE", "DDNS Server Administrator"},
        {"MENU_FILE", "File"},
        {"MENU_EDIT", "Edit"},
        {"MENU_CONFIGURE", "Configure"},
        {"MENU_VIEW", "View"},
        {"MENU_HELP", "Help"},
        {"MENU_FILE_NEW", "New..."},
        {"MENU_FILE_OPEN", "Open..."},
        {"MENU_FILE_SAVE", "Save"},
        {"MENU_FILE_EXIT", "Exit"},
        {"MENU_EDIT_PROPERTIES", "Settings"},
        {"MENU_PROPERTIES_TRACE", "Trace"},
        {"MENU_PROPERTIES_WRITE_ERRORS", "Write errors to files"},
        {"MENU_PROPERTIES_WARN_OVERWRITE", "Notify before overwriting files"},
        {"MENU_PROPERTIES_REINIT_SERVER", "Reinitialize server after saving"},
        {"MENU_PROPERTIES_SEP_DATA", "Automatically separate data in dynamic domains"},
        {"MENU_REINIT_ALWAYS", "Always"},
        {"MENU_REINIT_NEVER", "Never"},
        {"MENU_REINIT_PROMPT_ME", "Prompt me"},
        {"MENU_PROPERTIES_HOST", "Show All Hosts" },
        {"MENU_PROPERTIES_SIGNATURE", "Dynamic Data Properties..." },
        {"MENU_VIEW_ZERO_HOSTS", "Show No Hosts" },
        {"MENU_VIEW_SOME_HOSTS1", "Show {0,number,integer} Hosts" },
        {"MENU_VIEW_NEXT_HOSTS", "Show next {0,number,integer} Hosts" },
        {"MENU_VIEW_PREV_HOSTS", "Show previous {0,number,integer} Hosts" },
        {"MENU_PROPERTIES_NUM", "Number of Hosts to Show..."},
        {"MENU_EDIT_ADD_PRI", "Add Primary Domain..."},
        {"MENU_EDIT_ADD_SEC", "Add Secondary Domain..."},
        {"MENU_EDIT_ADD_HOST", "Add Host..."},
        {"MENU_EDIT_ADD_ALIAS", "Add Alias..."},
        {"MENU_EDIT_UPDATE_NS", "Server Parameters..."},
        {"MENU_EDIT_UPDATE_DOMAIN", "Modify Selected Item..."},
        {"MENU_EDIT_FIND", "Find ..."},
        {"MENU_EDIT_DELETE", "Delete"},
        {"MENU_VIEW_EXPAND", "Expand All"},
        {"MENU_VIEW_COLLAPSE", "Collapse All"},
        {"MENU_VIEW_BOOT_DATA", "Boot File Data..."},
        {"MENU_VIEW_SOA", "Domain Record Data..."},
        {"MENU_VIEW_FILE_ERRORS", "Configuration File Errors..."},
        {"MENU_HELP_GEN", "General Help" },
        {"MENU_HELP_CON", "Contents" },
        {"MENU_HELP_USE", "How Do I" },
        {"MENU_HELP_START", "Getting Started" },
        {"MENU_HELP_INFO", "Product Information"},
        {"MENU_SERVER", "Server"},
        {"MENU_SERVER_STOP", "Stop the name server"},
        {"MENU_SERVER_START", "Start the name server"},
        {"MENU_SERVER_REINIT", "Reinitialize the name server"},
        {"MENU_SERVER_STATUS", "Check the name server status"},
        {"MENU_CONFIGURE_LOAD_DOM_FROM_FILE", "Import primary domain from file..."},
        {"TREE_NO_NS", "No name server configured" },
        {"RIGHT_TREE_EMPTY", "Hosts defined in: No domain selected" },
        {"LEFT_TREE_EMPTY", "No name server configured  is a DNS for the following domains:" },
        {"TREE_NO_HOST", "No domain selected" },
        {"BUTTON_MOD_NS", "Modify Parameters" },
        {"BUTTON_ADD_PRI", "Add Primary Domain" },
        {"BUTTON_ADD_SEC", "Add Secondary Domain" },
        {"BUTTON_ADD_HOST", "Add Host" },
        {"BUTTON_ADD_ALIAS", "Add Alias" },
        {"LEFT_TREE_TITLE", "{0} is a DNS for the following domains:" },
        {"RIGHT_TREE_EXPL", "Hosts defined in: {0}" },
        {"HOST_NOTEBOOK", "A Host, Alias, or Reverse Host notebook is already open."
        + "  You can only have one Host, Alias, or Reverse Host notebook open at the time." },
        {"DOMAIN_NOTEBOOK", "A Primary Domain or Secondary Domain notebook is already open."
        + "  You can only have one Primary Domain or Secondary Domain notebook open at the time." },
        {"NAME_SERVER_NOTEBOOK", "The Name Server notebook is already open."
        + "  You can only have one Name Server notebook open at the time." },
        {"ADD_HOSTS_WINDOW", "The Add Hosts window is already open."
        + "  You can only have one Add Hosts window open at the time." },
        {"ERROR_CONTACTING_SERVER", "Communication could not be established with the server." },
        {"RIGHT_TREE_TITLE", "Hosts defined in: {0}.  {1,number,integer} to {2,number,integer} of {3,number,integer} shown." },
        {"PLEASE_WAIT_SAVE", "Please wait while the files are saved..." },
        {"MF_HELP_DISPLAY", "Help display" },
        {"CONFIRM_EXPLANATION_TEXT", "The configuration may have changed since it was last saved.  Do you want to save it before closing?" },
        {"CONFIRM_NET_ERROR_EXPLANATION_TEXT", "The DDNS Server Administrator can no longer communicate with the server.  Any unsaved changes to your configuration will be lost, and the DDNS Server Administrator will exit now." },
        {"PROMPT_FOR_PASSWORD", "Enter your password."},
        {"INVALID_PASSWORD", "The password you typed was not valid.  If you have not yet run the TCP/IP Administrator Password program on the server you are trying to configure, you will need to do so before opening this program.  Otherwise, please enter the correct password. (Passwords are case sensitive.)"},
        {"NAME_FIELD_LABEL", "Host name:"},
        {"INVALID_HOST_NAME_TITLE", "Host name not valid"},
        {"INVALID_HOST_NAME_TEXT", "A host name is made up of one or more labels."
        + "  At least one label must contain a letter and may contain any series of digits, letters,"
        + " and hyphens up to 64 characters in length."
        + "  If there is more than one label, each label must be separated by a dot,"
        + " and the total length of all the labels must be less than 255 characters." },
        {"NSF_TABVIEW_WIDTH", "450" },
        {"NSF_TABVIEW_HEIGHT", "375" },
        {"NS_FRAME_NAME", "Domain Name Server" },
        {"NAME_SERVER_PANEL_LABEL", "Domain name server" },
        {"ROOT_SERVER_PANEL_LABEL", "Root server" },
        {"CACHE_FILE_LABEL", "Cache file" },
        {"BOOT_FILE_LABEL", "Boot file" },
        {"SLAVE_SERVER_LABEL", "Only query the forwarders and not the root servers" },
        {"FORWARD_SERVER_PANEL_LABEL", "Forwarder" },
        {"NSF_FILE_NAME_LABEL", "File name:  " },
        {"NAME_SERVER_TEXT", "Enter the host name and IP address of this name server.  "
        + "If there are multiple interfaces, you may enter multiple host names and IP addresses." },
        {"ROOT_SERVER_TEXT", "Enter the host name and IP address of each root server"
        + " used to find name servers for unknown domains." },
        {"FORWARDERS_TEXT", "Enter the IP address of each server to forward queries "
        + "to for host information this server does not have.  "
        + "These servers will be queried before the root servers are queried." },
        {"ETC_PATH_TEXT", "The boot file is located in:  {0}" },
        {"BOOT_FILE_TEXT", "The boot file stores information about what type of name"
        + " server this server is for each domain and points to each of the domain data files." },
        {"CACHE_FILE_TEXT", "The cache file contains root server information.  "
        + "To use an existing cache file, click Import." },
        {"IMPORT_BUTTON_TEXT", "Import" },
        {"TABVIEW_SERVERS_LABEL", "Server" },
        {"TABVIEW_LOGGING_LABEL", "Logging" },
        {"TABVIEW_FILES_LABEL", "Files" },
        {"TABVIEW_ROOTS_AND_FORWARDERS_LABEL", "Roots and Forwarders" },
        {"INVALID_LOG_FILE_SIZE_TEXT", "The log file size must be greater than or equal to 0." },
        {"INVALID_NUM_LOG_FILES_TEXT", "The number of log files must be greater than or equal to 0." },
        {"INVALID_LOG_FILE_NAME_TEXT", "The log file name must not contain the full path or file name extension." },
        {"INVALID_BOOT_FILE_NAME_TEXT", "The boot file name must contain only the file name and not the full path." },
        {"INVALID_CACHE_FILE_NAME_TEXT", "Enter the full path and file name of the cache file." },
        {"NSM_MSG_TITLE", "Please Note"},
        {"NSM_MSG_STRING", "You must configure a name server before doing anything else" },
        {"NSM_CACHE_FILE_IMPORT_TEXT", "Importing an existing cache file will overwrite"
        + " any root servers you have entered.  To continue, enter the full path and file name of the cache file to import." },
        {"NSM_NO_CACHE_DATA_FOUND_TEXT", "Either the cache file specified was not found, "
        + "or no root servers were listed in the file.  No change has been made to the list of root servers for this name server." },
        {"NOTIFY_SERVERS_TITLE", "Name servers to notify" },
        {"SERVER_LABEL", "Server name:  " },
        {"NOTIFY_SERVER_CHECKBOX_LABEL", "Notify the domain name servers listed below when the domain database serial number is updated." },
        {"RETRY_TIME_LABEL", "Time to wait between attempts to notify a particular server:" },
        {"NUM_RETRIES_LABEL", "Number of times to attempt notifying a server:" },
        {"DELAY_TIME_LABEL", "Time to wait between notifying different servers:" },
        {"PLATFORM_EXPLANATION_LABEL", "Enter the platform information (HINFO) about this host." },
        {"CPU_TYPE_LABEL", "CPU type:" },
        {"OP_SYS_LABEL", "Operating system:" },
        {"CPU_REQUIRED_TEXT", "Enter a CPU type." },
        {"OS_REQUIRED_TEXT", "Enter an operating system." },
        {"PDF_TABVIEW_WIDTH", "600" },
        {"PDF_TABVIEW_HEIGHT", "300" },
        {"PRIMARY_DOMAIN_FRAME_NAME", "Primary Domain" },
        {"NAME_SERVERS_TITLE", "Secondary name servers for this domain" },
        {"NAME_SERVERS_TEXT", "Enter the host name and IP address of the secondary name servers for this domain." },
        {"DOMAIN_FILE_EXPLANATION", "The domain data file stores all information about this domain." },
        {"DOMAIN_FILE_LABEL", "Domain data file name:" },
        {"SEPARATE_DATA_LABEL", "For dynamic domains, keep dynamic and static data for this domain in separate files." },
        {"STATIC_FILE_LABEL", "File name for static data:  " },
        {"PDF_TTL_EXPLANATION_LABEL", "For each of the records below, enter the maximum time that this"
        + " record should be cached by other name servers (TTL value)." },
        {"DOMAIN_DEFAULT_TTL_VALUE_LABEL", "The domain default cache time is {0,number,##########} seconds." },
        {"SOA_TTL_LABEL", "Start of Authority (SOA) cache time"},
        {"NS_TTL_LABEL", "Name server cache time"},
        {"MX_TTL_LABEL", "Mail exchange cache time"},
        {"TABVIEW_DOMAIN_CFG_LABEL", "Domain Configuration" },
        {"TABVIEW_NAME_SERVERS_LABEL", "Secondary Name Servers" },
        {"TABVIEW_NOTIFY_SERVERS_LABEL", "Notify Servers" },
        {"TABVIEW_CHILD_SERVERS_LABEL", "Child Domains" },
        {"TABVIEW_OPTIONS_LABEL", "Domain Options" },
        {"TABVIEW_MAIL_LABEL", "Mail Exchange" },
        {"PDF_TABVIEW_TTL_LABEL", "Cache Times" },
        {"REQUIRED_BOX_TEXT", "Enter a fully qualified domain name." },
        {"INVALID_DOMAIN_NAME_TEXT", "A domain name is made up of one or more labels.  "
        + "At least one label must contain a letter and may contain "
        + "any series of digits, letters, and hyphens up to 64 characters in length.  "
        + "If there is more than one label, each label must be separated by a dot, "
        + "and the total length of all the labels must be less than 255 characters."},
        {"INVALID_REFRESH_RATE_TEXT", "The refresh rate must be a whole number greater"
        + " than or equal to 0." },
        {"INVALID_RETRY_INTERVAL_TEXT", "The retry interval must be a whole number "
        + "greater than or equal to 0." },
        {"PDF_INVALID_EXPIRE_TIME_TEXT", "The expiration time must be a whole number"
        + " greater than or equal to 0." },
        {"INVALID_DEFAULT_TTL_TEXT", "The default cache time (TTL) must be a whole number"
        + " greater than or equal to 0." },
        {"INVALID_SOA_TTL_TEXT", "The SOA cache time (TTL) must be a whole number"
        + " greater than or equal to 0." },
        {"INVALID_NS_TTL_TEXT", "The name server cache time (TTL) must be a whole number"
        + " greater than or equal to 0." },
        {"INVALID_MX_TTL_TEXT", "The mail exchange cache time (TTL) must be a whole number"
        + " greater than or equal to 0." },
        {"INVALID_RETRY_TIME_TEXT", "The time to wait between attempts to notify a particular"
        + " server must be a whole number greater than or equal to 0." },
        {"INVALID_NUM_RETRIES_TEXT", "The number of times to attempt notifying a server must"
        + " be a whole number greater than or equal to 0." },
        {"INVALID_DELAY_TIME_TEXT", "The time to wait between notifying different "
        + "servers must be a whole number greater than or equal to 0." },
        {"INVALID_UPDATE_TIME_TEXT", "The dynamic domain serial number"
        + " update time must be less than one-third of the secondary name server"
        + " refresh rate specified in the Domain Options." },
        {"INVALID_UPDATE_COUNT_TEXT", "The maximum number of updates must be a whole"
        + " number greater than or equal to 0." },
        {"INVALID_DOMAIN_FILE_NAME_TEXT", "Enter a domain file name." },
        {"INVALID_STATIC_FILE_NAME_TEXT", "Enter a static file name." },
        {"DYNAMIC_SERIAL_NUMBER_LABEL", "For dynamic domains, increment the database serial number:  " },
        {"UPDATE_TIME_LABEL", "seconds after any update or after" },
        {"UPDATE_COUNT_LABEL", "updates are made (whichever is less)." },
        {"IMPORT_CACHE_FRAME_NAME", "Import Cache Data from File" },
        {"CACHE_FILE_NAME_REQUIRED_TEXT", "Enter the full path and file name of a cache file." },
        {"REINIT_FRAME_NAME", "Reinitialize the Name Server" },
        {"REINIT_EXPLANATION_LABEL", "Changes to the configuration will not be in "
        + "effect until the name server is reinitialized.  Reinitialize the name server now? " },
        {"RHF_TABVIEW_WIDTH", "400" },
        {"RHF_TABVIEW_HEIGHT", "250" },
        {"REVERSE_HOST_FRAME_NAME", "Reverse Mapping for Host" },
        {"RHF_ADDRESS_LABEL", "IP address:" },
        {"PTR_TTL_LABEL", "Reverse host (PTR) cache time" },
        {"RHF_TTL_EXPLANATION_LABEL", "Enter the maximum time that this record should be cached by other name servers (TTL value)." },
        {"RHF_COMMENTS_EXPLANATION_LABEL", "The comments for this reverse host are shown below." },
        {"RHF_SIG_KEY_EXPLANATION_LABEL", "The SIG and KEY records for this reverse host are shown below." },
        {"ADDRESS_REQUIRED_TEXT", "Enter an IP address on this panel." },
        {"INVALID_PTR_TTL_TEXT", "The PTR cache time (TTL) must be a whole number greater than or equal to 0." },
        {"TABVIEW_REVM_CFG_LABEL", "Reverse Mapping Configuration" },
        {"TABVIEW_RHF_TTL_LABEL", "Cache Time" },
        {"TABVIEW_RHF_COMMENTS_LABEL", "Comments" },
        {"TABVIEW_RHF_SIG_KEY_LABEL", "SIG and Key Records" },
        {"SDF_TABVIEW_WIDTH", "600" },
        {"SDF_TABVIEW_HEIGHT", "300" },
        {"SECONDARY_DOMAIN_FRAME_NAME", "Secondary Domain" },
        {"SDF_DOMAIN_CONFIGURATION_TEXT", "Enter the complete domain name for which this server will be the secondary domain name server." },
        {"MASTER_SERVERS_TITLE", "Master servers" },
        {"MASTER_SERVERS_TEXT", "Enter the IP address for each master server to contact for host information.  The master servers will be contacted in the order listed until the host information is received." },
        {"SEPARATE_DATA_FRAME_NAME", "Domain Data is Not Separated" },
        {"SEPARATE_DATA_EXPLANATION_LABEL", "To save any changes you make to domain data for the domains listed below,"
        + " the name server will have to be stopped and restarted.  To avoid this step in the future,"
        + " dynamic and static data in the domain should be separated.  Separate the data?" },
        {"SERVER_STATUS_FRAME_NAME", "Server Status" },
        {"SERVER_UP", "The name server is started." },
        {"SERVER_DOWN", "The name server is stopped."},
        {"STOP_SERVER", "Stop the name server"},
        {"START_SERVER", "Start the name server"},
        {"SNHF_TABVIEW_WIDTH", "400" },
        {"SNHF_TABVIEW_HEIGHT", "150" },
        {"SET_NO_HOSTS_FRAME_NAME", "Number of Hosts" },
        {"SET_NO_HOSTS_EXPLANATION_LABEL", "Enter the maximum number of hosts and aliases to retrieve when displaying data for a particular domain." },
        {"NUMBER_HOSTS_REQUIRED_TEXT", "Enter a whole number greater than 0." },
        {"NUMBER_HOSTS_INVALID_TEXT", "Enter a number between 1 and {0,number,##########}." },
        {"TABVIEW_NUMBER_HOSTS_LABEL", "Number" },
        {"PRIMARY_LABEL", "Primary Domains" },
        {"SECONDARY_LABEL", "Secondary Domains" },
        {"SPOPEDIT", "Server Parameters..." },
        {"SPOPMOD", "Modify..." },
        {"SPOPADDP", "Add Primary Domain..." },
        {"SPOPADDS", "Add Secondary Domain..." },
        {"SPOPVIEWREC", "View Domain Records" },
        {"SPOPDELETE", "Delete" },
        {"SPOPHELP", "Help" },
        {"SPOPBOOT", "View Boot File Data" },
        {"SCACHEALL", "View Root Server Data" },
        {"SPOPADDH", "Add Host..." },
        {"SPOPADDR", "Add Host..." },
        {"SPOPADDA", "Add Alias..." },
        {"SDELETEMSG","Deleting this domain will remove all data"
        + " associated with this domain from this name server, including hosts or aliases."
        + "  Delete this domain?" },
        {"SPOPEXPALL", "Expand All" },
        {"SPOPCOLALL", "Collapse All" },
        {"DOMAIN_DEFAULT_TTL_CHECKBOX_LABEL", "Use domain default cache time" },
        {"SECONDS_LABEL", "seconds" },
        {"ULP_DUPLICATE_TEXT", "This host name is already in the list." },
        {"ULP_STATIC_TEXT", "The host name is already statically defined in this domain." },
        {"ULP_OVERWRITE_TEXT", "The host name already has a key defined in this domain.  Overwrite the existing key?" }
     };
}
