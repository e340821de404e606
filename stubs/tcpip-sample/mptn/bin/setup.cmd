# setup.cmd: network interfaces and routes (keyword form of the configuration engine stand-in)
lan_interface = "0" {
   enable_interface = "Y"
   auto_dhcp = "N"
   ip_addr = "127.0.0.2"
   netmask = "255.0.0.0"
}
loop_back = "" {
   enable_interface = "Y"
   ip_addr = "127.0.0.1"
}
default_route = "127.0.0.1" {
   metric_count = "1"
}
ip_forwarding = "N"
