#!/bin/sh
# Unpacks the androidx AARs that Maven copied to target/aar: their classes join target/classes and
# their resources the aapt run that makes the R classes and the resource APK.
set -e
cd "$(dirname "$0")/target"
res="-S ../src/main/res -S ../stubs/res"
packages=com.cashfree.pg.core
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
  if [ -d "$dir/res" ]; then
    # Debian's aapt reads an id only as an item
    sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/values.xml
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
mkdir -p generated-sources/r
aapt package -f -m -J generated-sources/r -M ../src/main/AndroidManifest.xml $res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" -F app.ap_
