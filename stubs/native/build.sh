#!/bin/sh
# Builds each JNI stand-in stubs/native/NAME.c into OUT/libNAME.so.
# usage: build.sh JAVA_HOME OUT
set -e
jh=$1; out=$2
mkdir -p "$out"
for c in "$(dirname "$0")"/*.c; do
  [ -f "$c" ] || continue
  n=$(basename "$c" .c)
  gcc -shared -fPIC -O -I"$jh/include" -I"$jh/include/linux" -o "$out/lib$n.so" "$c"
done
