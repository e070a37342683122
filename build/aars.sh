#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# and makes R classes and the resource apk with Debian's aapt (v1).
set -e
FRAMEWORK="$1"
T="${2:-target}"
mkdir -p $T/classes $T/aar-classes $T/test-classes $T/aars/x $T/generated-sources/r
RES=""; SUPPORT=""; PKGS=""
for kind in main test; do
  for aar in $T/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aars/x/$(basename "$aar" .aar)
    if [ ! -d "$d" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      out=$T/classes; [ $kind = test ] && out=$T/test-classes
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && [ $kind = main ] && unzip -q -o "$j" -d $T/aar-classes -x "META-INF/*"
        [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'
      done
      # aapt v1 does not know the aapt2 shorthand <id name="x"/>
      for f in "$d"/res/values*/*.xml; do
        [ -f "$f" ] && sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$f"
      done
      for f in "$d"/res/values*/*.xml; do
        [ -f "$f" ] && sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' "$f"
      done
      # the support library (uCrop's) defines again AndroidX's enum and flag attributes, which aapt v1 takes once only
      if grep -q 'package="android\.support' "$d/AndroidManifest.xml"; then
        for f in "$d"/res/values*/*.xml; do
          [ -f "$f" ] && perl -0pi -e 's#<attr (?:format="[^"]*" )?name="([^"]*)">(?:\s|<!--.*?-->|<(?:enum|flag) [^>]*/>)*</attr>#<attr name="$1"/>#gs' "$f"
        done
        # its layouts bear AndroidX's names but name its own widget classes: they stand as v7_*
        # (the R fix after aapt gives the support library's R.layout fields their ids)
        find "$d/res" -path '*/layout*/*.xml' | while read -r f; do mv "$f" "${f%/*}/v7_${f##*/}"; done
        find "$d/res" -name '*.xml' -exec sed -i 's#@layout/#@layout/v7_#g' {} +
      fi
      # aapt v1 does not take a forward @id reference: declare the layouts' ids first
      if [ -d "$d/res/layout" ]; then
        { echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d"/res/layout* | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$d/res/values/aapt1_ids.xml"
      fi
      touch "$d/.done"
    fi
    if [ $kind = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      # the support library (uCrop's) shares resource names with AndroidX: AndroidX's come first and win
      case "$p" in android.support.*) SUPPORT="$SUPPORT -S $d/res" ;; *) RES="$RES -S $d/res" ;; esac
      [ -n "$p" ] && PKGS="$PKGS:$p"
    fi
  done
done
# stand-in library packages whose R classes no jar holds
[ -f build/extra-packages ] && PKGS="$PKGS:$(grep -v '^#' build/extra-packages | paste -sd:)"
PKGS=${PKGS#:}
APK=$T/resources.ap_
if [ ! -f $APK ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml build -newer "$APK" -print -quit)" ]; then
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res $RES $SUPPORT \
    --extra-packages "$PKGS" -J $T/generated-sources/r -F $APK
  # the support library's R.layout.X is its own v7_X
  for r in $(find $T/generated-sources/r/android/support -name R.java); do
    perl -0pi -e 's{(class layout \{.*?\n    \})}{my $b = $1; my %v = $b =~ /int v7_(\w+)=(0x\w+);/g;
      my %own = map { $_ => 1 } $b =~ /int (?!v7_)(\w+)=/g; $b =~ s!int (\w+)=(0x\w+);!"int $1=" . ($v{$1} // $2) . ";"!ge;
      $b =~ s!int v7_(\w+)=!$own{$1} ? "int v7_$1=" : "int $1="!ge; $b}se' "$r"
  done
fi
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$(dirname "$APK")" && pwd)/$(basename "$APK")
android_custom_package=com.ralledor.app
P
