#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied, puts their classes on the class path and
# compiles the resources with Debian's aapt: the app's res first, then every library's.
# Usage: android-res.sh <basedir> <build directory>
set -euo pipefail
base=$1 target=$2
aars=$target/aars
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

unpack() { # aar, destination of its classes
  local dir=$aars/unpacked/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      # Three things aapt2 writes that aapt 10 does not read.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -n "$jar" -d "$2"; fi
    done
  fi
}

for aar in "$aars"/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$aars"/test/*.aar; do unpack "$aar" "$target/test-classes"; done

res=(-S "$base/src/main/res") pkgs=()
for aar in "$aars"/main/*.aar; do
  dir=$aars/unpacked/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A "$base/src/main/assets" \
  --extra-packages "$extra" -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
# The app's R is src/main/java/com/project/earneazee/R.java; res/values/public.xml pins the same ids.
rm -f "$target/generated-sources/aapt/com/project/earneazee/R.java"
