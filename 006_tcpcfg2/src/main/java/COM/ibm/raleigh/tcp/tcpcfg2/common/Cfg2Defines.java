/*
 * Shared constants kept in an interface, so each field is implicitly public static final and any
 * implementing class can use them unqualified. It holds numeric limits and defaults for route
 * metrics and MTU, labels for the LAN and loopback interfaces, daemon names, trace and status
 * texts, and notebook page titles.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

public interface Cfg2Defines {
   String cStmt1  = "(c) Copyright Sample Corp 1997. All rights reserved.\n";
   String GLO_EMPTY_STRING = "";
   /**
    * Metrics range from 1 to 15 and default to the maximum, 15. GLO_METRIC_DEFAULT_STR has to be
    * kept equal to the int form whenever either one changes.
    */
   int GLO_METRIC_MIN = 1;
   int GLO_METRIC_MAX = 15;
   int GLO_METRIC_DEFAULT = 15;
   String GLO_METRIC_DEFAULT_STR = "15";
   /**
    * MTU accepts 0 through 99999 with a default of 1500, again mirrored by a string constant that
    * has to match it.
    */
   int GLO_MTU_MIN = 0;
   int GLO_MTU_MAX = 99999;
   int GLO_MTU_DEFAULT = 1500;
   String GLO_MTU_DEFAULT_STR = "1500";
   int GLO_DEFAULT_MAX_LPD_PORTS = 8;
   /**
    * Built with new String, so this field and the other new String fields below are distinct
    * objects from equal literals. Compare them with equals, not ==.
    */
   String DEFAULT_LOCALE = new String("en_Us");

   String DEFAULT_LOCAL_REMOTE   = new String("local");
   String LAN0_tag = new String("LAN interface 0");
   String LAN1_tag = new String("LAN interface 1");
   String LAN2_tag = new String("LAN interface 2");
   String LAN3_tag = new String("LAN interface 3");
   String LAN4_tag = new String("LAN interface 4");
   String LAN5_tag = new String("LAN interface 5");
   String LAN6_tag = new String("LAN interface 6");
   String LAN7_tag = new String("LAN interface 7");
   String LOOPBACK_tag = new String("loopback interface");
   /**
    * Separator characters: tab, newline, carriage return, space and period.
    */
   String GLO_DELIMITERS = "\t\n\r .";
   String GLO_INETD =  "inetd";
   String GLO_TELNETD =  "telnetd";
   String GLO_FTPD =  "ftpd";
   String GLO_TFTPD =  "tftpd";
   String GLO_REXECD =  "rexecd";
   String GLO_TIMED =  "timed";
   String GLO_RSHD =  "rshd";
   String GLO_LPD =  "lpd";
   String GLO_LPRPORTD =  "lprportd";
   String GLO_ROUTED =  "routed";
   String GLO_PORTMAP =  "portmap";
   String GLO_SENDMAIL =  "sendmail";
   String GLO_TALKD =  "talkd";
   String GLO_RSVPD =  "rsvpd";
   String GLO_SYSLOGD =  "syslogd";
   String GLO_HTTPD =  "httpd";
   String GLO_NFSD =  "nfsd";
   String GLO_NFSSTART =  "nfsstart";
   String GLO_PMX =  "pmx";
   String PSC1_ANONYMOUS = "anonymous";
   String CHB_DEFAULT = "default";
   String CHB_NET = "net";
   String CHB_HOST = "host";
   int USER_LIST_MAX_COLUMNS = 2;
   String GLO_START_TRACE = "Start trace";
   String GLO_STOP_TRACE = "Stop trace";
   String GLO_HOST_CONFIGURED = "Configuring host";
   /**
    * Differs from GLO_DEFAULT_MAX_LPD_PORTS (2 versus 8). They are separate values, so changing
    * one leaves the other as it is.
    */
   int PP1_DEFAULT_MAX_LPD_PORTS = 2;
   int ROUTE_LIST_MAX_COLUMNS = 5;

   String NB_BASIC		    = "Basic";
   /**
    * Several page titles carry trailing spaces, so any code that matches titles must use them
    * exactly, padding included.
    */
   String NB_ADVANCED1	= "Advanced 1  ";
   String NB_ADVANCED2	= "Advanced 2  ";
   String NB_NAME_RES	  = "Name Resolution   ";
   String NB_HOSTS	 	= "Hosts";
   String NB_USER_ACCESS	= "User Access  ";
   String NB_RSH_ACCESS	= "RSHD";
   String NB_TFTP_ACCESS	= "TFTPD";
   String NB_FILE	 	 = "File";
   String NB_GGENERAL = "General";
   String NB_DEFAULTS = "Defaults";
   String NB_DIRECT_ROUTES = "Direct Routes  ";
   String NB_SSERVERS = "Servers ";
   String NB_PROFILES = "Profile";
   String NB_NETWORK	 = "Network";
   String NB_ROUTING =	 	"Routing";
   String NB_HOSTNAMES = "Host Names";
   String NB_AUTOSTART = "Autostart";
   String NB_SECURITY	 = "Security";
   String NB_PRINTING = "Printing";
   String NB_SOCKS = "SOCKS";
   String NB_PROFILE = "PROFIL  ";
   String NB_HOST = "HOST ";
   String NB_ACTIVE = "ACTIVE ";
}
