#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks each AAR that copy-dependencies put in
# target/aars (its classes into target/classes, its res kept), then runs Debian's aapt once to make
# R for the app and for every AAR package, and target/resources.ap_ for Robolectric. The AARs that
# only tests use (in target/test-aars) give their classes to target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$T/classes"
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$T/test-classes"
for aar in "$T"/test-aars/*.aar; do
  unzip -q -o -p "$aar" classes.jar > "$T/test-aar.jar"
  unzip -q -o "$T/test-aar.jar" -x 'META-INF/*' -d "$T/test-classes"
done
rm -f "$T/test-aar.jar"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
