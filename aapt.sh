#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aar
# (their classes into target/classes, test-only ones into target/test-classes) and runs Debian's
# aapt once, making R for the app, each AAR's package and the lib.core packages, and the resource
# apk that Robolectric loads.
set -euo pipefail
t=target
rm -rf $t/aar/unpacked $t/generated-sources/r
mkdir -p $t/aar/unpacked $t/generated-sources/r $t/classes $t/test-classes
res=() packages=lib.core.ads:lib.core.ads.rate:lib.core.dialog
for kind in main test; do
    for aar in $t/aar/$kind/*.aar; do
        d=$t/aar/unpacked/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$d"
        classes=$t/classes; [ $kind = test ] && classes=$t/test-classes
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $classes
        if [ $kind = main ] && [ -d "$d/res" ]; then
            # aapt v1 reads no aapt2-style <id name="x"/>.
            { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
            res+=(-S "$d/res")
            packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J $t/generated-sources/r --extra-packages "$packages" -F $t/app.ap_
