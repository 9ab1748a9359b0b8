#!/usr/bin/env bash
# Unzips each AAR in target/aars: its classes.jar and libs/*.jar into target/classes, its res/ and
# AndroidManifest.xml into target/aar-res/<name>/ for aapt.
set -euo pipefail
target=$1
classes=$target/classes
mkdir -p "$classes" "$target/aar-res"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out=$target/aar-res/$name
  [ -f "$out/.done" ] && continue
  rm -rf "$out" && mkdir -p "$out"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$out" 2>/dev/null || true
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
    # the module files name the top-level functions (ktx extensions) that Kotlin can look up
    [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; }
  done
  rm -f "$out"/classes.jar && rm -rf "$out"/libs
  touch "$out/.done"
done
# Kotlin 1.7 can't read module files written by Kotlin 2 (androidx.test:monitor's)
find "$classes/META-INF" -name '*monitor*.kotlin_module' -delete 2>/dev/null || true
