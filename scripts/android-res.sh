#!/usr/bin/env bash
# Puts the AARs' classes on the class path and compiles the resources with Debian's aapt:
# app res first, then each AAR's res; R classes for the libraries go to target/generated-sources/r,
# the app keeps its committed R.java (ids pinned by res/values/public.xml).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-x" "$T/generated-sources/r"

unpack() { # $1 = aar, $2 = classes dir
  local name dir
  name=$(basename "$1" .aar); dir="$T/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 rejects three forms used in newer AARs; rewrite the unpacked copy.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
}
for aar in "$T"/aar/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar-test/*.aar; do
  [ -f "$T/aar/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

res_args=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/*.aar; do
  dir="$T/aar-x/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
rm -f "$T/generated-sources/r/cn/talnolor/imagecat/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=cn.talnolor.imagecat
PROPS
