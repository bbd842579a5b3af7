#!/bin/bash
# Unpacks the AARs (classes -> target/classes), compiles src/main/res with Debian's aapt v1 together with the
# AARs' res, writes R.java (app package and its --extra-packages, plus one small R per AAR package),
# target/app.ap_ and Robolectric's test_config.properties. $1: android-all jar (for the API 30-35 attrs).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
RES=(-S src/main/res)
LIBRES=()
AARDIRS=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    LIBRES+=("$d/res"); RES+=(-S "$d/res")
  fi
  AARDIRS+=("$d")
done
perl build/aapt1-compat.pl "${LIBRES[@]}"
# API 30-35 framework resources (android:lStar etc.) at their real ids, taken from android-all's android.R
bash build/gen-fw-ext.sh "$1"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I $FW -I $T/fw-ext.apk \
  -J $T/generated-sources/r \
  --extra-packages com.normelix.HelloFinSurv.bankmodule:za.co.normelix.bank:com.normelix.hellofin \
  --output-text-symbols $T -F $T/app.ap_
bash build/gen-lib-r.sh $T/R.txt $T/generated-sources/r "${AARDIRS[@]}"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.normelix.HelloFinSurv
P
