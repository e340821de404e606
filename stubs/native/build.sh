#!/usr/bin/env bash
# Builds each native stand-in stubs/native/<name>.c into <outdir>/lib<name>.so (JNI, the JDK's headers).
set -e
out=$1; jdk=$2
[ -f "$jdk/include/jni.h" ] || jdk=$(dirname "$jdk")
mkdir -p "$out"
for c in "$(dirname "$0")"/*.c; do
  [ -e "$c" ] || continue
  lib="$out/lib$(basename "$c" .c).so"
  [ "$lib" -nt "$c" ] && continue
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$lib" "$c"
done
