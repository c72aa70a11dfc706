#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class path, res to aapt), packages the app's resources with
# Debian's aapt into target/resources.ap_, writes R and the name tables that read R, and the
# config with which Robolectric finds them.
set -e; shopt -s nullglob
t=target; mkdir -p $t/aar-x $t/classes $t/generated-sources/r
ress=(); pkgs=(com.melnevik.ec com.melnevik.yststore.ui com.torbeno.android.actionbar)
for a in $t/aar/*.aar; do
  n=$(basename $a .aar); d=$t/aar-x/$n
  if [ ! -d $d ]; then
    mkdir -p $d; unzip -q -o $a -d $d
    [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $t/classes -x 'META-INF/*' 2>/dev/null || true
  fi
  [ -d $d/res ] && ress+=(-S $d/res)
  pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
for a in $t/aar-classes/*.aar; do
  d=$t/aar-x/classes-$(basename $a .aar)
  if [ ! -d $d ]; then
    mkdir -p $d; unzip -q -o $a -d $d
    unzip -q -o $d/classes.jar -d $t/classes -x 'META-INF/*' 2>/dev/null || true
  fi
  pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
for a in $t/aar-test/*.aar; do
  d=$t/aar-x/test-$(basename $a .aar); mkdir -p $d $t/test-classes; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $t/test-classes -x 'META-INF/*' 2>/dev/null || true
done
mkdir -p $t/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $t/assets/
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${ress[@]}" -A $t/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages $(IFS=:; echo "${pkgs[*]}")
# The customer program's package: the same resources under its own manifest, with its own files
# (src/main/customer/res) in place of the store's of the same name.
aapt package -f --auto-add-overlay -M src/main/customer/AndroidManifest.xml -S src/main/customer/res -S src/main/res "${ress[@]}" -A $t/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/customer.ap_
# One R serves both packages, so their ids must agree (the customer's own files use @id/ names only).
cmp <(aapt dump resources $t/resources.ap_ | grep 'spec resource') <(aapt dump resources $t/customer.ap_ | grep 'spec resource')
# app.res.LayoutRes, ColorRes and StyleableIds are R.layout, R.color and R.styleable under the names the code reads.
r=$t/generated-sources/r/com/sybelix/customer/R.java; mkdir -p $t/generated-sources/r/app/res
for p in LayoutRes:layout ColorRes:color StyleableIds:styleable; do
  { echo "package app.res;"; echo "public final class ${p%%:*} {"
    awk -v c="${p#*:}" '$0 ~ "public static final class " c " \\{" {f=1; next} f && /^    }/ {f=0} f' $r; echo "}"; } \
    > $t/generated-sources/r/app/res/${p%%:*}.java
done
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/$t/assets
android_custom_package=com.sybelix.customer
P
mkdir -p $t/test-classes/customer
sed -e "s#src/main/AndroidManifest.xml#src/main/customer/AndroidManifest.xml#" -e "s#resources.ap_#customer.ap_#" \
  $t/test-classes/com/android/tools/test_config.properties > $t/test-classes/customer/test_config.properties
