#!/bin/sh
# Stand-in for fhcenv.cmd of the family server installation, run by tcadmin (004_vatc) at start:
# prints the NAME=value environment of the installation. The installation is the stand-in data in
# stubs/tcadmin (admin directory nls/cfg/En_US, schema in nls/cfg); its programs are in stubs/bin.
bin=$(cd "$(dirname "$0")" && pwd)
home=$(cd "$bin/../tcadmin" && pwd)
echo "PATH=$bin:$PATH"
echo "TC_HOME=$home"
echo "TC_LANG=En_US"
echo "TC_ADMIN_DIR=$home/nls/cfg/En_US"
echo "TC_WWWPATH=$home/www"
echo "TC_USER=$(id -un)"
