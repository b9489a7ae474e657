#!/bin/bash
# Unpacks the served AARs (their classes.jar into the class output), then makes R and the resource APK
# with Debian's aapt from src/main/res and the AARs' res/; Robolectric finds the APK through test_config.properties.
set -e
cd "$(dirname "$0")"
rm -rf target/aar-x target/generated-sources/r; mkdir -p target/aar-x target/generated-sources/r target/classes src/main/assets
res=(); pk=()
for a in target/aars/*.aar; do n=$(basename "$a" .aar); d=target/aar-x/$n; mkdir -p "$d"; (cd "$d" && unzip -qo "../../../$a")
  out=target/classes; case $n in androidx.test.*) out=target/aar-test-classes; mkdir -p $out;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd $out && unzip -qo "../../$j" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]); done
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then res+=(-S "$d/res"); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")); fi
done
extra=$(IFS=:; echo "dalvevex.cn.activity.cn:qiso.czc.activity.czc_version10:${pk[*]}")
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=dalvevex.cn
P
