package COM.ibm.raleigh.dadmgui;

import COM.ibm.raleigh.tcpauth.client_admin_auth;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

/*
 * Thread to handle communication of queries to server.  Many of the admin
 * routines spawn off requests to the server, and expect a reply.  Waiting on the
 * response blocks the user interface.  
 * Sockhandler is used by any routine that makes a request of a server, to handle it.
 *
 * Sockhandler uses dadminRequest as the parm block to denote the server
 * request (and reply) to make.  As coded, SockHandler only handles 1 active
 * request, since it does a wait on the server response.
 */
 class  SockHandler extends Thread {

private final static String copyright1 =
                  "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";
  static final int port = 942;  // fix port number for dadmin
  /**
   * This is static and shared by every SockHandler. Only the first run in the process gets a
   * second connect attempt; every later run tries once.
   */
  static boolean triedtwice;


  private String host;
  private DadminFrame frame;
  private dadminRequest adminRequest;  // this is the server request block;
  private String password;      // auth password
  /*
   * Constructor. 
   *
   *@parm frame  frame that displays the results
   *@parm host  server to contact
   *@parm adminRequest  request block to send
   *@parm password  auth password
   */
  public SockHandler(DadminFrame frame, String host, dadminRequest adminRequest, String password) {
    this.host = host;
    this.frame = frame;
    this.adminRequest = adminRequest;
    this.password = password;

  }

/* Thread method;  this does all the work;
	open a socket to the server
	build request from request block
   * write request to server
   * blocking read for response
   * parse response into result block & post results to display
   */
   public void run()  {
    DataOutputStream outb;
    Socket s = null;

    // For the first connection made, a failed attempt is
    // silently retried once below.
    if (!triedtwice) {
      // The flag is set before connecting, so the extra attempt is used up even when this attempt
      // fails.
      triedtwice = true;
      try {
        s = new Socket(this.host,port);
      } catch(IOException ce) {
        s = null;
      }
    }
    /* if couldn't connect the first time,
       try, try again 
    */
    if (s == null) {
      try { 
        s = new Socket(this.host,port); 
      } catch (IOException ce) {
        frame.displayText(DadminNLS.nls("s71",host));  //couldn't connect
        return;
      }
    }
    // connection made

    // see if we must authenticate
    if ( !s.getInetAddress().equals(s.getLocalAddress()) ) {
      // A null password or one shorter than 5 characters stops here, before anything is sent. The
      // user sees a message box instead of the status list.
      if (password == null || password.length() < 5) {
        // popup message box re: no password
        MessageBox mb = new MessageBox(frame, frame, frame.getTitle(), DadminNLS.nls("s74"));
        try {
          s.close();
        } catch (IOException ce) {}
        return;
      } else {
        // A 5-second read timeout bounds the authentication exchange. It is set back to 0 after it,
        // so the wait for the reply has no limit.
        try { s.setSoTimeout(5000); } catch(SocketException e) { }
        // A nonzero result closes the socket and reports the failure. No request is sent.
        if (client_admin_auth.auth(s,password) != 0) {
  	  try { s.close(); } catch (IOException ce) {}
	  frame.displayText(DadminNLS.nls("s75")+"\n");
	  return;
        }
        try { s.setSoTimeout(0); } catch(SocketException e) { }
      }
    }

    /* build the request, and send it straight away */
    try {
      outb = new DataOutputStream(s.getOutputStream());
    } catch (IOException ce) {
      frame.displayText(DadminNLS.nls("s72",host));  // Cant write
      try {
        s.close();
      } catch (IOException ce1) {}
      return;
    }

    try {
      // Any write failure closes the socket before returning, so no half-sent request is read
      // from.
      adminRequest.send(outb);
    } catch(IOException ie) {
      frame.displayText(DadminNLS.nls("s72",host));  // Cant write
      try {
        s.close();
      } catch (IOException io) {};
      return;
    }

    // okay, request is out the door  ...
    // get the input stream, and wait for a response from the server
    // build the result block, and download into it
 
  try {
      DataInputStream inb = new DataInputStream(s.getInputStream());
      dadminRequest adminReply = new dadminRequest(host,frame);
      // A return of 0 means a full reply was read. adminReply.rc() then holds the server's own
      // result.
      int rc = adminReply.ReadReply(inb);
      // if successful read, dump the response
      // if delete operation, pop it up.
      // then close the socket
      // we are done.
      if (rc == 0) {
        adminReply.displayString();
        if (adminReply.rc() == 0) {
          // The delete prompt appears only when the read succeeded, the server rc is 0 and the
          // transaction type is 49.
          if (adminReply.trans_type() == dadminRequest.RT_DELETEINFO_R) {
            frame.makeDeletePrompt(adminReply);
          }
        }
      } else
          frame.displayText(DadminNLS.nls("s73",host)); //cant read

      s.close();
    } catch (IOException ie) {
      frame.displayText(DadminNLS.nls("s41",host));  // Cant read
      try { s.close(); } catch (IOException io) {}
    };
  }


}
