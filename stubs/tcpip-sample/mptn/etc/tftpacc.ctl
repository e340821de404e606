# tftpacc.ctl (keyword form of the configuration engine stand-in)
