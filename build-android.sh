#!/bin/sh
# Run by Maven (generate-sources): unpacks the support-library AARs that copy-dependencies put in
# target/aars (classes into target/classes) and Robolectric's test AARs (into target/test-classes),
# makes R for the app and every library package with Debian's aapt, the resource apk, and the
# test_config.properties that tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
unpack() { # $1: folder of .aar files, $2: where their classes go
    for f in "$1"/*.aar; do
        [ -e "$f" ] || continue
        d=${f%.aar}
        rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
        # unzip says 11 for a classes.jar that holds nothing but META-INF (support-v4's)
        if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
}
unpack "$T/aars" "$T/classes"
unpack "$T/test-aars" "$T/test-classes"
res="" packages=""
for d in "$T"/aars/*/; do
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    packages="$packages:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "${packages#:}" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.example.userone.asianconnections
EOF
