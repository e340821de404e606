/*
 * Runs the add-host wizard. It opens a wizard frame that lists every primary domain and lets the
 * user open a detail frame for one host row at a time. Each host edited there is queued in
 * hostsToAdd. On finish, an ADD request and then a LNK request go to the server for every row,
 * with reverse mapping first when the owning primary domain enables it. CreateNewHost must run
 * before the other frame methods, and doDetails must set aHost and detailedHostData before
 * SaveAndExit(Object) reads them. Every server request sends a string on the parent's dataOut and
 * reads its reply straight away, which keeps requests and replies paired.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.BusyWaitFrame;
import COM.ibm.raleigh.ddnssgui.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.DomainNameAndIpAddress;
import COM.ibm.raleigh.ddnssgui.common.DomainNameAndIpAddressList;
import COM.ibm.raleigh.ddnssgui.common.HostObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedObject;
import COM.ibm.raleigh.ddnssgui.common.PrimaryDomain;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.ReverseHost;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

public class AddHostMgr extends DDNSManager
{
   private final static String cStmt1="(c) Copyright IBM Corp 1997. All rights reserved.\n";

   /**
    * Client message bundle taken from the parent frame and used for titles, prompts and the
    * duplicate-host message.
    */
   private ResourceBundle resources;
   /**
    * Host being edited in the detail frame or, during SaveAllData, the host being sent;
    * saveDetailHostData clears it once it is queued.
    */
   private HostObject aHost; 
   /**
    * Wizard frame; isShowing treats a non-null value as showing, and SaveAndExit(list) and
    * CancelAndExit() reset it to null.
    */
   private AddHostFrame theWizPanel; 
   /**
    * Detail frame, set by doDetails and reset to null by either SaveAndExit(Object) or
    * CancelAndExit(Object).
    */
   private HostFrame aHostPanel;
   /**
    * Hosts saved from the detail frame; getHostObjFor looks them up by name so the detailed edits
    * are what SaveAllData sends.
    */
   private Vector hostsToAdd;
   /**
    * Fully qualified names of all primary domains, fetched once per wizard run and reused for the
    * detail frame's domain list.
    */
   private String[] domList;
   /**
    * Primary domain names gathered while saving, one per run of consecutive rows in the same
    * domain, so an ungrouped list can repeat a name.
    */
   private Vector owningDomainName;
   private String initialDomain;
   private PrimaryDomain pDom;

   /**
    * Wizard row opened in the detail frame; its address is brought in line with the detail edits
    * before it is put back in the list.
    */
   private DomainNameAndIpAddress detailedHostData;

   /**
    * Reverse domains that doReverseMapping records for answer code 2, shown to the user after all
    * hosts are sent.
    */
   private Vector newDomains;

   public AddHostMgr( MainFrame theFrame )
     {
        super( theFrame );

        // The collections below start empty and CreateNewHost empties them again, so one manager
        // can serve several wizard runs.
        this.resources=theFrame.clientResources;
        
        this.owningDomainName=new Vector();
        this.initialDomain=null;
        this.hostsToAdd=new Vector();

        this.newDomains=new Vector();
     }

   /**
    * Disposes the wizard frame and, if open, the host detail frame.
    */
   public void exit()
     {
        if (this.theWizPanel!=null)
          {
             this.theWizPanel.dispose();
             if (this.aHostPanel!=null)
               this.aHostPanel.dispose();
          }
     }

   /**
    * Determine if the add host wizard is being shown.
    *
    * @return boolean If the wizard frame is being shown.
    */
   public boolean isShowing()
     {
        // Reports whether the frame reference is set, not whether the window is visible.
        boolean rc=false;

        if( this.theWizPanel!=null)
          rc=true;

        return( rc );
     }

   /**
    * Surface the wizard frame.
    */
   public void requestFocus()
     {
        if (this.theWizPanel!=null)
          this.theWizPanel.requestFocus();
     }

   public void CreateNewHost()
     {
        // An empty name means no domain is preselected and no primary domain is fetched.
        String name="";
        this.CreateNewHost(name);
     }

   /**
    * Opens the add host wizard, preselecting the given domain if one is passed.
    */
   public void CreateNewHost(String domain)
     {
        this.initialDomain=new String(domain);
        // Cleared so that hosts and domains from an earlier run are not sent or reported again.
        this.hostsToAdd.removeAllElements();
        this.owningDomainName.removeAllElements();
        // The created-domains dialog lists only the reverse domains this wizard creates.
        this.newDomains.removeAllElements();
        // Only a non-empty domain is checked, and the server decides whether it is primary.
        if ((domain!=null)&&(!domain.equals("")))
          {
             Question ques=new Question(Question.q_DomainIsPrimary,domain);
             if (ques.getReturnedTrueOrFalse(MyParent.dataOut))
               {
                  // Requests are comma-separated tag=value pairs closed by an end tag, e.g. domain
                  // x.com gives "PDOM=GET,name=x.com,EPDOM,".
                  String cmd="PDOM=GET,";
                  cmd+="name="+domain+",";
                  cmd+="EPDOM"+",";
                  MyParent.dataOut.sendToServer(cmd);
                  DDNSNetworkStringParser parse=MyParent.dataOut.receiveFromServer();
                  this.pDom=new PrimaryDomain(parse.getParsed());
               }
        else
          this.pDom=null;
          }
        else
          this.pDom=null;

        // The frame must exist before InitWizardFrame fills and shows it.
        this.theWizPanel=new AddHostFrame(this);
        this.InitWizardFrame();
     } 

   /**
    * Returns true when the server confirms the name is unused in the zone; otherwise it shows a
    * message naming zone and host over the wizard and returns false.
    */
   public boolean isUniqueHost(String theZoneName,String name)
     {
        boolean rc=true;
        Question ques=new Question(Question.q_IsUniqueHostName,theZoneName,name);
        if (!ques.getReturnedTrueOrFalse(MyParent.dataOut))
          {
             // Argument order gives the pattern {0} as the zone and {1} as the host name.
             Object[] msgArgs={theZoneName,name};
             msgBox msg=new msgBox(this.resources,
                                   this.resources.getString("APP_TITLE"),
                                   (new MessageFormat(this.resources.getString("AHM_DUP_MSG"))).format(msgArgs),
                                    1,true,this.theWizPanel);
             rc=false;
          }
        return(rc);
     }

   private void  InitWizardFrame()
     {
        // Asks the server for the full list used by both the wizard and the detail frame.
        RequestList fqDomList=new RequestList(RequestList.rl_AllForPriDoms);
        this.domList=fqDomList.getReturnedList(this.resources,MyParent.dataOut);

        this.theWizPanel.setFullyQualifiedDomainNameList(domList);
        if (this.initialDomain!=null)
          this.theWizPanel.setFullyQualifiedDomainName(this.initialDomain);
        // Size is settled before the frame is made visible.
        this.theWizPanel.getMinSize();
        this.theWizPanel.setEnabled(true);
        this.theWizPanel.setVisible(true);
        this.theWizPanel.requestFocus();
     }

   /**
    * Copies every field of aHost into a new detail frame, so aHost must be set first, as doDetails
    * does.
    */
   private void InitHostFrame(String theFQDomainName)
     {
        this.aHostPanel=new HostFrame(this);

        this.aHostPanel.setFullyQualifiedDomainNameList(this.domList);
        this.aHostPanel.setFullyQualifiedDomainName(theFQDomainName);
        this.aHostPanel.setHostName(this.aHost.getHostName());
        this.aHostPanel.setIPAddrList(this.aHost.getAllIpAddresses());
        this.aHostPanel.setPlatformList(this.aHost.getCpuOpSys());
        this.aHostPanel.setMailList(this.aHost.getMailExchange());
        this.aHostPanel.setHostTextList(this.aHost.getTextEntry());

        // Separate TTLs for the A, PTR, MX, HINFO and TXT record sets.
        this.aHostPanel.setTTLForHostName(this.aHost.getATTL());
        this.aHostPanel.setTTLForIPAddr(this.aHost.getPTRTTL());
        this.aHostPanel.setTTLForMail(this.aHost.getMXTTL());
        this.aHostPanel.setTTLForPlatform(this.aHost.getHINFOTTL());
        this.aHostPanel.setTTLForText(this.aHost.getTXTTTL());

        String[] commentList=this.aHost.getComments();
        // Stored comments carry a leading ';' that is stripped for display, e.g. ";spare" shows as
        // "spare".
        commentList=this.makeCommentsDisplayable(commentList);
        this.aHostPanel.setComments(commentList);

        this.aHostPanel.setSigAndKeyRecords(this.aHost.getKeyAndSigRecs());
        this.aHostPanel.setOtherRecords(this.aHost.getOtherRecs()); 

        this.aHostPanel.getMinSize();
        this.aHostPanel.setEnabled(true);
        this.aHostPanel.setEnabledButtons(true);
        this.aHostPanel.setVisible(true);
        this.aHostPanel.requestFocus();
     }

   /**
    * Copies the detail frame's fields back into aHost, queues it, syncs the wizard row's address
    * and clears aHost; returns false when no host was being edited.
    */
   private boolean saveDetailHostData()
     {
        boolean rc=false;

        if (this.aHost!=null)
          {
             this.aHost.setHostName(this.aHostPanel.getHostName());
             String[] ipAddrs=this.aHostPanel.getIPAddrList();
             this.aHost.addAllIpAddresses(ipAddrs);
             this.aHost.setCpuOpSys(this.aHostPanel.getPlatformList());
             this.aHost.setMailExchange(this.aHostPanel.getMailList());
             this.aHost.setTextEntry(this.aHostPanel.getHostTextList());
             this.aHost.setATTL(this.aHostPanel.getTTLForHostName());
             this.aHost.setPTRTTL(this.aHostPanel.getTTLForIPAddr());
             this.aHost.setMXTTL(this.aHostPanel.getTTLForMail());
             this.aHost.setHINFOTTL(this.aHostPanel.getTTLForPlatform());
             this.aHost.setTXTTTL(this.aHostPanel.getTTLForText());
             // Puts back the ';' prefix removed for display, the reverse of
             // makeCommentsDisplayable.
             this.aHost.setComments(this.makeCommentsValid(this.aHostPanel.getComments()));
             this.aHost.setOtherRecs(this.aHostPanel.getOtherRecords());

             // A host saved more than once is queued more than once; getHostObjFor returns the
             // first match.
             this.hostsToAdd.addElement(this.aHost);

             if ((ipAddrs!=null)&&(ipAddrs.length!=0))
               {
                  if (!(this.detailedHostData.getIpAddress().equals(ipAddrs[0])))
                    {
                       this.detailedHostData.setIpAddress(ipAddrs[0]);
                    } 
               }
             else
               this.detailedHostData.setIpAddress("");
             // Cleared so a later call without a new doDetails returns false.
             this.aHost=null;

             rc=true;
          }

        return(rc);
     }

   /**
    * For each row, sends ADD then LNK for its host in the row's domain and fetches the primary
    * domain only when the domain changes. It then lists any newly named reverse domains.
    */
   private void SaveAllData(DomainNameAndIpAddressList list)
     {
        String currentZoneDomainName=null;
        String previousZoneDomainName=null;
        PrimaryDomain tmpPDom=null;
        Enumeration enum_=list.elements();

        // Shown for the length of the server traffic and disposed at the end.
        BusyWaitFrame pleaseWait=new BusyWaitFrame(
                        this.resources,this.resources.getString("AHM_WAIT_MESSAGE"));
        pleaseWait.setSize(300,75);
        pleaseWait.doLayout();
        pleaseWait.setVisible(true);
        pleaseWait.repaint();

        while (enum_.hasMoreElements())
          {
              DomainNameAndIpAddress address=(DomainNameAndIpAddress)enum_.nextElement();

              // The first row always fetches, since previous is null; rows a.x.com, b.x.com,
              // c.y.com cause two fetches.
              if (this.isNotSameDomain(previousZoneDomainName,address))
                {
                   
                   tmpPDom=this.getTheDomainObj(address);
                   this.owningDomainName.addElement(tmpPDom.getDomName());
                } 

              currentZoneDomainName=address.getDomainName();

              // Takes the host edited in detail if one is queued, otherwise builds one from the
              // row.
              this.aHost=this.getHostObjFor(address);

              // Reverse mapping runs before the ADD request and only when the row's primary domain
              // has it switched on.
              if (tmpPDom.getReverseMappingState())
                this.doReverseMapping(this.aHost,currentZoneDomainName);

              String cmd="ADD";
              String domName="dname="+currentZoneDomainName;
              MyParent.dataOut.sendToServer(this.aHost.toString(cmd,domName));
              // The reply is read to keep the connection's request and reply order aligned.
              DDNSNetworkStringParser parse=MyParent.dataOut.receiveFromServer();

              // LNK follows ADD for the same host and domain.
              cmd="LNK";
              domName="dname="+currentZoneDomainName;
              MyParent.dataOut.sendToServer(this.aHost.toString(cmd,domName));
              parse=MyParent.dataOut.receiveFromServer();

              // Kept for the next row's domain comparison.
              previousZoneDomainName=address.getDomainName();
          }

        // The dialog appears only when at least one reverse domain was recorded.
        if (!this.newDomains.isEmpty())
          {
             String[] domainList=new String[this.newDomains.size()];
             this.newDomains.copyInto(domainList);

             CreateDomainDialog DlgNoDomain=new CreateDomainDialog(MyParent,this.resources.getString("APP_TITLE"),domainList);
             DlgNoDomain.getMinSize();
             DlgNoDomain.setVisible(true);
          }

        pleaseWait.dispose();
     }

   /**
    * Opens the detail frame for one wizard row and disables the wizard until save or cancel
    * re-enables it.
    */
   public void doDetails(DomainNameAndIpAddress data)
     {
        this.aHost=this.getHostObjFor(data);
        this.InitHostFrame(data.getDomainName());
        this.theWizPanel.setEnabled(false);
        this.detailedHostData=data;
     }

   public void SaveAndExit(Object data)
     {
        this.aHostPanel.setEnabled(false);
        this.aHostPanel.setEnabledButtons(false);
        // Address captured before saving, because saveDetailHostData may rewrite the row's
        // address.
        String ipAddr=this.detailedHostData.getIpAddress();
        boolean rc=this.saveDetailHostData();
        this.aHostPanel.dispose();
        this.aHostPanel=null;
        this.theWizPanel.setEnabled(true);
        if (this.detailedHostData!=null)
          {
             // A row already in the wizard list is replaced; otherwise it is appended.
             if (this.theWizPanel.isInList(this.detailedHostData,1))
               {
                  if (!(ipAddr.equals(this.detailedHostData)))
                    {
                       this.theWizPanel.replaceHostInList(this.detailedHostData);
                    }
               }
             else
               {
                  this.theWizPanel.addToList(this.detailedHostData);
               }
             this.detailedHostData=null;
          }
     }

   /**
    * Closes the detail frame without copying its fields and re-enables the wizard.
    */
   public void CancelAndExit(Object data)
     {
        this.aHostPanel.setEnabled(false);
        this.aHostPanel.setEnabledButtons(false);
        this.aHostPanel.dispose();
        this.aHostPanel=null;
        this.detailedHostData=null; 
        this.theWizPanel.setEnabled(true);
     }

   /**
    * Sends every row, closes the wizard, then notifies the parent once per non-empty owning domain
    * name, or once in general when none was gathered.
    */
   public void SaveAndExit(DomainNameAndIpAddressList list)
     {
        this.theWizPanel.setEnabled(false);
        this.SaveAllData(list);
        this.theWizPanel.dispose();
        this.theWizPanel=null;
        this.aHost=null;

        if (!this.owningDomainName.isEmpty())
          {
             String[] domList=new String[ this.owningDomainName.size()];
             this.owningDomainName.copyInto(domList);
             for (int i=0;i<domList.length;i++)
               {
                  if ((domList[i]!=null)&&(!domList[i].equals("")))
                    MyParent.changed(this,domList[i]);
               }
          }
        else
          MyParent.changed(this);

        MyParent.requestFocus();
     }

   /**
    * Closes the wizard without sending anything; the parent still gets a general change notice,
    * and queued hosts stay until the next CreateNewHost.
    */
   public void CancelAndExit()
     {
        this.theWizPanel.setEnabled(false);
       
        this.theWizPanel.dispose();
        this.theWizPanel=null;

          {
             MyParent.changed(this);
          }
        MyParent.requestFocus();
     }

   /**
    * Matches a queued host whose name equals the row's fully qualified name, ignoring case; a new
    * host carries only that name and the row's single address.
    */
   private HostObject getHostObjFor(DomainNameAndIpAddress data)
     {
        HostObject rc=null;
        boolean found=false;
        if ((this.hostsToAdd!=null)&&(this.hostsToAdd.size()!=0))
          {
             Enumeration enum_=this.hostsToAdd.elements();
             while (enum_.hasMoreElements())
               {
                  HostObject obj=(HostObject)enum_.nextElement();
                  if (obj.getHostName().equalsIgnoreCase(data.getFqName()))
                    {
                       found=true;
                       rc=obj;
                       break;
                    }
               }
          }
        if (!found)
          {
             rc=new HostObject();
             rc.setHostName(data.getFqName());
             rc.setIpAddress(data.getIpAddress());
          }
        return(rc);
     }

   /**
    * Sends the same PDOM=GET request as CreateNewHost, for the row's domain, and builds the domain
    * from the reply.
    */
   private PrimaryDomain getTheDomainObj(DomainNameAndIpAddress data)
     {
        String cmd="PDOM=GET,";
        cmd+="name="+data.getDomainName()+",";
        cmd+="EPDOM"+",";
        MyParent.dataOut.sendToServer(cmd);
        DDNSNetworkStringParser parse=MyParent.dataOut.receiveFromServer();
        PrimaryDomain pDom=new PrimaryDomain(parse.getParsed());
        return(pDom);
     }

   /**
    * Asks the server how each address of the host should be reverse mapped
    * and sends the matching reverse mapping request.
    */
   private void doReverseMapping(HostObject tmpHost,String currentZoneDomainName)
     {
        String[] addrList=tmpHost.getAllIpAddresses();
        if (addrList!=null)
          {
             for (int i=0;i<addrList.length;i++)
               {
                  // The server answers each address with an integer code. Code 1 sends nothing;
                  // code 2 sends MAP with state 2 and records the derived reverse domain. Any
                  // other code sends MAP with state 0.
                  Question revQues=new Question(Question.q_ReverseDomainExists,addrList[i]);
                  int rc=revQues.getIntFromString(MyParent.dataOut);
                  switch (rc)
                    {
                       case 1:
                       {
                          break;
                       }
                       case 2:
                       {
                          // The reverse domain is derived from the address by
                          // ReverseHost.reverseDomainFromAddrClassC.
                          String revDomain=ReverseHost.reverseDomainFromAddrClassC(addrList[i]);
                          this.newDomains.addElement(revDomain);
                          String cmd=ReverseHost.REVH_tag+"=MAP,";
                          cmd+="addr="+addrList[i]+",";
                          cmd+="name="+tmpHost.getHostName()+",";
                          cmd+="state="+2+",";
                          cmd+="dname="+currentZoneDomainName+",";
                          cmd+="ptrttl="+tmpHost.getPTRTTL()+",";
                          cmd+=ReverseHost.EREVH_tag+",";
                          MyParent.dataOut.sendToServer(cmd);
                          DDNSNetworkStringParser tmpPrs=MyParent.dataOut.receiveFromServer();
                          revDomain=ReverseHost.reverseDomainFromAddrClassC(addrList[i]);
                          // The parent is told of the host and the reverse domain it now maps
                          // into.
                          MyParent.changed(this,tmpHost.getHostName(),revDomain);
                          break;
                       }
                       default:
                       {
                          String tmp="";
                          String cmd=ReverseHost.REVH_tag+"=MAP,";
                          cmd+="addr="+addrList[i]+",";
                          cmd+="name="+tmpHost.getHostName()+",";
                          cmd+="state="+0+",";
                          cmd+="dname="+currentZoneDomainName+",";
                          cmd+="ptrttl="+tmpHost.getPTRTTL()+",";
                          cmd+=ReverseHost.EREVH_tag+",";
                          MyParent.dataOut.sendToServer(cmd);
                          DDNSNetworkStringParser tmpPrs=MyParent.dataOut.receiveFromServer();
                          // A dname returned by the server is preferred; the derived name is the
                          // fallback.
                          ParsedObject obj=tmpPrs.getParsed().getElement("dname");
                          String revDomain=null;
                          if (obj!=null)
                            revDomain=new String((String) obj.getValue());
                          else
                            revDomain=ReverseHost.reverseDomainFromAddrClassC(addrList[i]);
                          if (tmp!=null)
                            MyParent.changed(this,tmpHost.getHostName(),revDomain);
                          break;
                       }
                    }  
               }
          }
     }

   /**
    * True for the first row, when no previous name exists, or when the names differ ignoring case.
    */
   private boolean isNotSameDomain(String lastDomainName,DomainNameAndIpAddress data)
     {
        boolean rc=true;
        if (lastDomainName!=null)
          {
             if (lastDomainName.equalsIgnoreCase(data.getDomainName()))
               {
                  rc=false;
               }
          }
        return(rc);
     }

            /**
             * Prefixes ';' where missing, e.g. "note" becomes ";note" and ";x" is left as is; null
             * or empty input gives null.
             */
            private String[] makeCommentsValid(String[] comments) 
              {
                 String[] rc=null;
                 if ((comments!=null)&&(comments.length>0))
                   {
                      rc=new String[comments.length];
                      for (int i=0;i<comments.length;i++)
                        {
                           if (!(comments[i].startsWith(";")))
                             {
                                String comment="";
                                comment+=";";
                                comment+=comments[i];
                                rc[i]=new String(comment);
                             }
                           else
                             rc[i]=comments[i];
                        }
                   }
                 return(rc);
              }

            /**
             * Removes one leading ';' only, e.g. ";;x" becomes ";x"; null or empty input gives
             * null.
             */
            private String[] makeCommentsDisplayable(String[] comments)
              {
                 String[] rc=null;
                 if ((comments!=null)&&(comments.length>0))
                   {
                      rc=new String[comments.length];
                      for (int i=0;i<comments.length;i++)
                        {
                           if (!(comments[i].startsWith(";")))
                             rc[i]=comments[i];
                           else
                             rc[i]=comments[i].substring(1);
                        }
                   }
                 return(rc);
              }
}
