#!/usr/bin/env bash
# Unpacks target/aars (from copy-dependencies), fixes their resources for aapt v1, links resources
# into target/resources.ap_, compiles R and writes Robolectric's test_config.properties.
set -euo pipefail
T=target; G=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $G
res=() pkgs=com.dalbetra.bankxp.android.kyc:com.dalbetra.bankxp.android.nea:com.dalbetra.bankxp.android.card
pkgs+=:com.dalbetra.bankxp.android.fund_transfer:com.dalbetra.banksmart.android.core
for f in $T/aars/*/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
  case $f in */test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
  [ -d "$d/res" ] || continue
  find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name=("[^"]*")#<item type="id" name=\1#g;
    s#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
  find "$d"/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
rm -f $T/*classes/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA,*.EC}  # keep *.kotlin_module
app=(); [ -d src/main/res ] && app+=(-S src/main/res); [ -d src/main/assets ] && app+=(-A src/main/assets)
aapt package -f -m --non-constant-id --auto-add-overlay -M src/main/AndroidManifest.xml "${app[@]}" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $G --extra-packages "$pkgs" -F $T/resources.ap_
find $G -name '*.java' > $T/r-sources
javac -J-Xmx2g -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources
echo "android_resource_apk=$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
