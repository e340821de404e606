# tcpstart.cmd: servers started with TCP/IP (keyword form of the configuration engine stand-in)
inetd = "" {
   autostart = "Y"
   autostart_type = "DET"
   parameters = ""
}
telnetd = "" {
   autostart = "N"
   autostart_type = "INETD"
   parameters = ""
}
ftpd = "" {
   autostart = "N"
   autostart_type = "INETD"
   parameters = ""
}
tftpd = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
rexecd = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
rshd = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
lpd = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
lprportd = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
routed = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
talkd = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
portmap = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
sendmail = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = "-bd -q30m"
}
rsvpd = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
syslogd = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
timed = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
nfsd = "" {
   autostart = "N"
   autostart_type = "DET"
   parameters = ""
}
