#!/usr/bin/env bash
# Puts the AARs' classes on the class path and runs aapt over the app's and the AARs' resources:
# it writes R for the app and the libraries, and the resource apk that Robolectric loads.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar/x $T/generated-sources/r $T/res-apk

# Project R packages the code imports but the first commit lacks.
PACKAGES=(net.zenvevik.app net.zenvevik.fuse.databinding)
# R classes the first commit already holds: never generated again.
KEEP=(net.zenvevik.autobind net.zenvevik.ping.google net.zenvevik.ping.firebase)
RES_ARGS=(-S src/main/res)

unpack() { # aar, class output dir
    local aar=$1 out=$2 dir=$T/aar/x/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -qqo "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
        done
    fi
    UNPACKED=$dir
}

for aar in $T/aar/main/*.aar; do
    unpack "$aar" $T/classes
    if [ -d "$UNPACKED/res" ] && [ -n "$(ls -A "$UNPACKED/res")" ]; then
        RES_ARGS+=(-S "$UNPACKED/res")
    fi
    if [ -s "$UNPACKED/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$UNPACKED/AndroidManifest.xml" | head -1)
        [[ " ${KEEP[*]} " == *" $pkg "* ]] || PACKAGES+=("$pkg")
    fi
done
for aar in $T/aar/test/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" "${ASSETS[@]}" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
    -J $T/generated-sources/r -F $T/res-apk/resources.ap_
# The first commit holds net.zenvevik.howtoweb.Manifest; aapt writes it from the manifest too.
rm -f $T/generated-sources/r/net/zenvevik/howtoweb/Manifest.java

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/res-apk/resources.ap_
android_custom_package=net.zenvevik.howtoweb
PROPS
