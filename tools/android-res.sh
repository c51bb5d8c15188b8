#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project folder, after
# maven-dependency-plugin copied the AARs to target/aar-files (main) and target/aar-test-files (test).
#  1. unpack each AAR into target/aar/<name>; put its classes.jar (and libs/*.jar) contents into
#     target/classes (test AARs: target/test-classes), so javac, kotlinc and surefire see them;
#  2. make the AAR resources digestible for Debian's aapt v1 (it predates some aapt2 forms);
#  3. aapt v1: R.java for the app and every library package, and the resource apk;
#  4. com/android/tools/test_config.properties for Robolectric's binary resources mode.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# start clean: also drops library classes of AARs that are no longer dependencies
rm -rf "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_args=() ; extra_pkgs=()
unpack() { # $1 = aar file, $2 = class output folder
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 wants <item type="id"> for <id>, no format on redeclared android: attrs,
    # and @+id for ids referenced before they are declared in the same file.
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
      s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g;
      s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="$1"#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  # the AAR's classes refer to its own R class: generate one for every package that has symbols
  if [ -s "$d/R.txt" ]; then
    extra_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
shopt -s nullglob
for f in "$T"/aar-files/*.aar; do unpack "$f" "$T/classes"; done
for f in "$T"/aar-test-files/*.aar; do   # all AARs; only the test-scope ones are new here
  [ -e "$T/aar-files/$(basename "$f")" ] || unpack "$f" "$T/test-classes"
done

# SmartRefreshLayout's classes name the support library: point them at AndroidX
python3 tools/jetify.py "$T/classes/com/scwang"

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# the bundled web SDK (com.valvoza.shop.webcore) reads the app's resources through its own R
extra_pkgs+=(com.valvoza.shop.webcore)
pkgs=$(IFS=:; echo "${extra_pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S src/main/res "${res_args[@]}" "${assets[@]}" -I "$FW" \
  -J "$T/generated-sources/r" ${pkgs:+--extra-packages "$pkgs"} \
  -F "$T/resources.ap_"

# aapt v1 writes long javadoc into every R.java: strip it (58 MB -> 11 MB for the AndroidX set)
find "$T/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
EOF
